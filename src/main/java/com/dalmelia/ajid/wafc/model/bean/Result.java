/*
 * A generic success, message and rows answer of type T, the same shape that getVersion in
 * UpdateService reads by hand.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class Result<T> {
    private boolean success;
    private String message;
    private T rows;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getRows() {
        return rows;
    }

}
