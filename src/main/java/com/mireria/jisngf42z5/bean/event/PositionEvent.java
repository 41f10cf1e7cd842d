/*
 * Has no fields, so an instance signals only by its type.
 */
package com.mireria.jisngf42z5.bean.event;

public class PositionEvent {
}
