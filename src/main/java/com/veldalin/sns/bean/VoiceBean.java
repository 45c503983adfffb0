/*
 * One voice. MyRecordVoiceAdapter shows duration with a trailing double quote and formats
 * createTime as yyyy-MM-dd HH:mm, while photo feeds VoiceListAdapter's avatar and VoiceBgAdapter's
 * blurred background.
 */
package com.veldalin.sns.bean;

public class VoiceBean {
    private int id;
    private int memberId;
    private String photo;
    private String filePath;
    private int likeTotal;
    private int duration;
    private long createTime;

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public int getDuration() {
        return duration;
    }

    public long getCreateTime() {
        return createTime;
    }
}
