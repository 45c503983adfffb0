/*
 * A photo, a nickname and the TagBean labels of one evaluation; PersonalCenterBean carries a list
 * of these.
 */
package com.veldalin.sns.bean;

import java.util.List;

public class AnchorEvaluateBean {
    private String photo;
    private String nickname;
    private List<TagBean> evaluateLabelList;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public List<TagBean> getEvaluateLabelList() {
        return evaluateLabelList;
    }
}
