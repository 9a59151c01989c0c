/*
 * Like Result, with an added int total beside rows of type T. total reads 0 and success reads
 * false when unset.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class ResultTotal<T> {
    private boolean success;
    private String message;
    private int total;
    private T rows;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public T getRows() {
        return rows;
    }

}
