/*
 * One comment record: the commenter's member id, nickname and photo, the comment text, a long
 * createTime and a video path, all read-only.
 */
package com.veldalin.sns.bean;

public class CommentRecordBean {
    private int commentMemberId;
    private String nickname;
    private String photo;
    private String content;
    private long createTime;
    private String videoPath;

    public int getCommentMemberId() {
        return commentMemberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
