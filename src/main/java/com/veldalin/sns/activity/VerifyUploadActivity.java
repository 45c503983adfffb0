/*
 * An auth step screen titled 上传认证视频 (upload verification video); all other behaviour is inherited.
 */
package com.veldalin.sns.activity;

public class VerifyUploadActivity extends AuthStepActivity {

    public VerifyUploadActivity() {
        super("上传认证视频");
    }
}
