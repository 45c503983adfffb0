/*
 * The login answer: a token, the member id held as a String, nickname, sex, the account type
 * below, sig and photo. The type decides whether gender and nickname must still be given.
 */
package com.veldalin.sns.bean;

public class LoginInfoBean {
    private String token;
    private String id;
    private String nickname;
    private String sex;
    /** "0": a new account that still has to give gender and nickname; "1" user; "2" anchor */
    private String type;
    private String sig;
    private String photo;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }

    public String getSig() {
        return sig;
    }

    public String getPhoto() {
        return photo;
    }
}
