/*
 * Holds the single for-chat status value described below.
 */
package com.veldalin.sns.bean;

public class JoinChatResultBean {
    /** 1 = in for-chat, 0 = not */
    private int status;

    public int getStatus() {
        return status;
    }
}
