/*
 * One recommended member. RecomendAdapter shows its photo, nickname and city, but not memberId.
 */
package com.veldalin.sns.bean;

public class RecomendBean {
    private int memberId;
    private String nickname;
    private String photo;
    private String city;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCity() {
        return city;
    }
}
