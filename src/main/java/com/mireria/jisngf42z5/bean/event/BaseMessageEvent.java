/*
 * Carries an outcome: a success flag, a typed DataResponse and a string result.
 */
package com.mireria.jisngf42z5.bean.event;

import com.mireria.jisngf42z5.net.DataResponse;

public class BaseMessageEvent<T> {
    public boolean success;
    public DataResponse<T> response;
    public String result;
}
