package com.home.garbage.util;

/**
 * Shared keys and ids. The values must be replaced with real ones before the features that read
 * them will work.
 */
public class ConstantKey {

    //QQ 加群 key
    public static final String QQ_FADE_KEY = "YOUR_QQ_GROUP_KEY";
    //微信公众号
    public static final String WXID = "YOUR_WX_APP_ID";
    //bugly ID
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    //微信 密钥
    public static final String WXSec = "YOUR_WX_APP_SECRET";
}
