/*
 * One gift record: a photo, a nickname, the gift's name, a number, an int amount and a long
 * createTime.
 */
package com.veldalin.sns.bean;

public class GiftCostBean {
    private String photo;
    private String nickname;
    private String giftName;
    private int number;
    private int amount;
    private long createTime;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getNumber() {
        return number;
    }

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
