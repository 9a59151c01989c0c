/*
 * Pairs an integer id with an OkHttp MultipartBody, so both can be passed around as one mutable
 * bean.
 */
package com.dalmelia.ajid.wafc.model.bean;

import okhttp3.MultipartBody;

public class Suggest {
    private int id;
    private MultipartBody multipartBody;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MultipartBody getMultipartBody() {
        return multipartBody;
    }

    public void setMultipartBody(MultipartBody multipartBody) {
        this.multipartBody = multipartBody;
    }
}
