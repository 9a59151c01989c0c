/*
 * Generic holder that wraps a single rows value of type T.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class ResultRow<T> {
    private T rows;

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }
}
