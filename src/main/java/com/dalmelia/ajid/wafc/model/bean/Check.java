/*
 * Two read-only ints, first and second, each 0 when unset.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class Check {
    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

}
