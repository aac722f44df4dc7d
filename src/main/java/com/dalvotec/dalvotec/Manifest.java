/*
 * Holds this package's custom permission name strings as constants, reached by callers as
 * Manifest.permission fields.
 */
package com.dalvotec.dalvotec;

/**
 * 清单文件权限设置
 */ 
public final class Manifest {
    
	
    public static final class permission {
        public static final String C2D_MESSAGE="com.dalvotec.dalvotec.permission.C2D_MESSAGE";
        public static final String MESSAGE="com.dalvotec.dalvotec.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.dalvotec.dalvotec.permission.MIPUSH_RECEIVE";
    }
}
