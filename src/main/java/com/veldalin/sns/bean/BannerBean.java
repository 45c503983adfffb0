/*
 * One banner: a name, the image URL to show and a jump URL, all read-only.
 */
package com.veldalin.sns.bean;

public class BannerBean {
    private String bannerName;
    private String imageUrl;
    private String jumpUrl;

    public String getBannerName() {
        return bannerName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
