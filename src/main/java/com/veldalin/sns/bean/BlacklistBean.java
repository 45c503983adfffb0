/*
 * One blacklisted member; blackMemberId identifies the entry and matches the parameter of
 * BlacklistContract.View.removeBlacklistSuccess.
 */
package com.veldalin.sns.bean;

public class BlacklistBean {
    private int blackMemberId;
    private String nickname;
    private String photo;

    public int getBlackMemberId() {
        return blackMemberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
