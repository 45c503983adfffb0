package com.veldalin.sns.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String videoPath;
    /** a copy on this device, when there is one */
    private String localPath;
    private int likeTotal;

    public String getVideoPath() {
        return videoPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getLikeTotal() {
        return likeTotal;
    }
}
