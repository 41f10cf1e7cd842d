package com.mireria.jisngf42z5.bean;

/**
 * Posted when location permission is granted, so the map screens locate the device again.
 */
public class RefreshPositionEvent {
}
