package com.veldalin.sns.bean;

/**
 * An IM custom message {"type", "body"}: type "22" = a user joined for-chat, "23" = left.
 */
public class IMBaseBean<T> {
    private String type;
    private T body;

    public String getType() {
        return type;
    }

    public T getBody() {
        return body;
    }
}
