/*
 * An abstract class with no members or behaviour of its own.
 */
package com.dalbemex.tqapp.modules.api;

public abstract class ApiBase {
}
