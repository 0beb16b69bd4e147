/*
 * Envelope that Gson fills from every server reply; the presenter reads data only when code is
 * SUCCESS, and message otherwise.
 */
package com.app.lezhuanjianzhi.models;

/**
 * The server's answer: code SUCCESS with data, or another code with a message.
 */
public class BaseModel<T> {

    /**
     * Compared with the code field in the JSON body, not with the HTTP status line.
     */
    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
