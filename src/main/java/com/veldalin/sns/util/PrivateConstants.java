package com.veldalin.sns.util;

/**
 * 私有常量
 */
public class PrivateConstants {
    /** 小米消息推送对应项目 app id */
    public static final String XM_PUSH_APPID = "";

    /** 小米消息推送对应项目 app key */
    public static final String XM_PUSH_APPKEY = "";

    /** 小米消息推送对应的业务id */
    public static final long XM_PUSH_BUZID = 0L;

    /** 华为消息推送对应项目 app id */
    public static final String HW_PUSH_APPID = "";

    /** 华为消息推送对应的业务id */
    public static final long HW_PUSH_BUZID = 0L;

    /** 魅族消息推送对应项目 app id */
    public static final String MZ_PUSH_APPID = "";

    /** 魅族消息推送对应项目 app key */
    public static final String MZ_PUSH_APPKEY = "";

    /** 魅族消息推送对应的业务id */
    public static final long MZ_PUSH_BUZID = 0L;

    /** bugly 应用 appid */
    public static final String BUGLY_APPID = "";

    /** google fcm 消息推送对应的业务id */
    public static final long GOOGLE_FCM_PUSH_BUZID = 0L;

    /** vivo 消息推送对应项目 app id */
    public static final String VIVO_PUSH_APPID = "";

    /** vivo 消息推送对应项目 app key */
    public static final String VIVO_PUSH_APPKEY = "";

    /** vivo 消息推送对应的业务id */
    public static final long VIVO_PUSH_BUZID = 0L;
}
