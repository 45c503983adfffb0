/*
 * A read-only record of one call: a member's id, nickname and photo, the durationTime, a
 * createTime held as a long, and an online status.
 */
package com.veldalin.sns.bean;

public class CallRecordBean {
    private int memberId;
    private String nickname;
    private String photo;
    private int durationTime;
    private long createTime;
    /** 0 offline, 1 online */
    private int status;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
