/*
 * The success flag and message of an answer that has no rows. success is false when unset.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class ResultMessage {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
