/*
 * One entry of a fans or attention list: member id, photo, nickname, city and grade. isFavorite is
 * the only field with a setter, so a shown item can be flipped in place.
 */
package com.veldalin.sns.bean;

public class FansBean {
    private int memberId;
    private String photo;
    private String nickname;
    private String city;
    private String grade;
    /** 1 when the user attends this member */
    private int isFavorite;

    public int getMemberId() {
        return memberId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getGrade() {
        return grade;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}
