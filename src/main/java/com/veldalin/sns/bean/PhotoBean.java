/*
 * Just a photo path, loaded into each UserInfoPhotoAdapter cell.
 */
package com.veldalin.sns.bean;

public class PhotoBean {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }
}
