/*
 * A member's profile and account totals in one read-only object: identity, VIP state with dueTime,
 * verification status, fans and favorite counts, money and integral balances, and a promotion
 * share payload.
 */
package com.veldalin.sns.bean;

public class UserInfoBean {
    private int memberId;
    private String nickname;
    private String photo;
    private String sex;
    private String mobile;
    private String type;
    private String grade;
    /** "1" paying member, "2" membership expired, else none */
    private String isVip;
    private String dueTime;
    /**
     * price is kept as text, like dueTime and voiceFavoriteTotal, while fans, favorite, money and
     * integral are ints; callers must parse the strings themselves.
     */
    private String price;
    /** the verification status, as AuthStatusBean's */
    private int status;
    /**
     * status uses AuthStatusBean's codes: 0 under review, 1 passed, 2 refused, 3 not submitted.
     */
    private int fans;
    private int favorite;
    private String voiceFavoriteTotal;
    private int money;
    private int integral;
    /**
     * A nested ShareVo with url and content.
     */
    private ShareVo promotionShareVO;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public String getGrade() {
        return grade;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getDueTime() {
        return dueTime;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getFans() {
        return fans;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getVoiceFavoriteTotal() {
        return voiceFavoriteTotal;
    }

    public int getMoney() {
        return money;
    }

    public int getIntegral() {
        return integral;
    }

    public ShareVo getPromotionShareVO() {
        return promotionShareVO;
    }
}
