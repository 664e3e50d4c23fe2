package com.dalbemex.common.bean;

/**
 * Empty base of the app's beans and entities.
 */
public class BaseEmptyInfo {
}
