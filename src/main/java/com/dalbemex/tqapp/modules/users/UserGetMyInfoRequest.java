/*
 * Declares no members, so it carries exactly the fields of UserIdRequest.
 */
package com.dalbemex.tqapp.modules.users;

public class UserGetMyInfoRequest extends UserIdRequest {
}
