/*
 * A share payload of a url and its content text; being Serializable, it can travel in a Bundle.
 */
package com.veldalin.sns.bean;

import java.io.Serializable;

public class ShareVo implements Serializable {
    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
