package com.veldalin.sns.bean;

/**
 * The custom data of an OpenInstall install: {"channelId": .., "uId": ..}.
 */
public class OpenInstallBean {
    private String channelId;
    private String uId;

    public String getChannelId() {
        return channelId;
    }

    public String getuId() {
        return uId;
    }
}
