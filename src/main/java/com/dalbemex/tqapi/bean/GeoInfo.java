package com.dalbemex.tqapi.bean;

/**
 * Location of a received tweet.
 */
public class GeoInfo extends GeoBaseInfo
{
}
