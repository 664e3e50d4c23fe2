package com.dalbemex.common.bean;

/** Takes no action on any result. */
public class EmptyCallback extends TaskCallback {
}
