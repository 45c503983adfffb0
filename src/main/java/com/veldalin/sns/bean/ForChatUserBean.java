/*
 * The body of the for-chat IM messages that MyApplication's listener posts on EventBus as
 * IMBaseBean<ForChatUserBean>: the member who joined or left, with city, grade and price.
 */
package com.veldalin.sns.bean;

public class ForChatUserBean {
    private int memberId;
    private String nickname;
    private String photo;
    private String city;
    private String grade;
    /** the offered price, coins per minute */
    private int skingV;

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

    public String getGrade() {
        return grade;
    }

    public int getSkingV() {
        return skingV;
    }
}
