package com.veldalin.sns.bean;

public class BannerBean {
    private String bannerName;
    private String bannerUrl;
    private String jumpUrl;

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
