/*
 * Serializable, so a call's roomId, nickname and photo can be handed between screens in an Intent.
 */
package com.veldalin.sns.bean;

import java.io.Serializable;

public class VideoCallBean implements Serializable {
    private int roomId;
    private int price;
    private String nickname;
    private String photo;

    public int getRoomId() {
        return roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
