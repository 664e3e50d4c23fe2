package com.dalbemex.tqapi.bean;

/**
 * Location sent with a new tweet; no location fields are filled.
 */
public class GeoBaseInfo
{
}
