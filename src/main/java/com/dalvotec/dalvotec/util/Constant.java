/*
 * The WeChat app id, with which MyApplication creates and registers its WeChat API.
 */
package com.dalvotec.dalvotec.util;

public class Constant {

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
}
