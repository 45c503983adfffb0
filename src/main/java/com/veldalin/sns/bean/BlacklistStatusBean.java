package com.veldalin.sns.bean;

/**
 * The answer of blacklist/status: 1 when the caller has blacklisted the target, else 0.
 */
public class BlacklistStatusBean {
    private final int data;

    public BlacklistStatusBean(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }
}
