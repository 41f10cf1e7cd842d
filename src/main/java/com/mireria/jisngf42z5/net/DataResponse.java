package com.mireria.jisngf42z5.net;

/**
 * The backend's reply envelope: code 0 is success, msg tells why not, data is the payload.
 */
public class DataResponse<T> {
    /**
     * -1 until a code is read, so a reply without a code, and every fail(), counts as a failure.
     */
    private int code = -1;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * A failed reply, for a call that did not reach the backend or could not read its answer.
     */
    static <T> DataResponse<T> fail(String msg) {
        DataResponse<T> response = new DataResponse<>();
        // data stays null, so callers must check isSuccess before getData.
        response.msg = msg;
        return response;
    }
}
