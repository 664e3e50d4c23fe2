package com.dalbemex.tqapp.modules.im;

/**
 * AdviceRegistry binds this to the SDK global-config pointcut; the SDK defaults are kept.
 */
public class ImGlobalConfig
{
}
