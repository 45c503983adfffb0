package com.veldalin.sns.bean;

public class SmsVerfiyCodeBean {
    /** seconds the code stays valid */
    private int expire;
}
