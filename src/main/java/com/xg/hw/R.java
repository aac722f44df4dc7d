package com.xg.hw;

/**
 * 自动生成。读取文件中string 属性的值
 */ 
public final class R {
    public static final class string {
        public static final int app_name = 2131362113;
    }
}
