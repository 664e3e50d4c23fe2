/*
 * Declares an empty final class with no members.
 */
package com.dalbemex.tqapp;

public final class Placeholders
{

}
