/*
 * Holds a single token string, with no other login details.
 */
package com.veldalin.sns.bean;

public class QuickLoginResultBean {
    private String token;

    public String getToken() {
        return token;
    }
}
