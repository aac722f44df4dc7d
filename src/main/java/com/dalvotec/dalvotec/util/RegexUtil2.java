package com.dalvotec.dalvotec.util;

public class RegexUtil2 {

    public static boolean isMobile(String mobile) {
        return RegexUtil.checkMobile(mobile);
    }
}
