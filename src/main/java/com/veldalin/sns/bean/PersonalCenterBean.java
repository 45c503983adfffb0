/*
 * A member's profile page in one object: nickname, photo and city, plus photoList for
 * UserInfoPhotoAdapter, videoList of VideoBean and evaluateList of AnchorEvaluateBean.
 */
package com.veldalin.sns.bean;

import java.util.List;

public class PersonalCenterBean {
    private String nickname;
    private String photo;
    private String city;
    private List<PhotoBean> photoList;
    private List<VideoBean> videoList;
    private List<AnchorEvaluateBean> evaluateList;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCity() {
        return city;
    }

    public List<PhotoBean> getPhotoList() {
        return photoList;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    public List<AnchorEvaluateBean> getEvaluateList() {
        return evaluateList;
    }
}
