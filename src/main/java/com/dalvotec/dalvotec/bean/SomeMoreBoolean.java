/*
 * Holds three independent private boolean flags, isDengLu, isFenXiang and isShowRed, each false
 * until its setter runs; getters and setters read and write them directly.
 */
package com.dalvotec.dalvotec.bean;

public class SomeMoreBoolean {

    private boolean isDengLu;
    private boolean isFenXiang;
    private boolean isShowRed;

    public void setIsShowRed(boolean isShowRed){
        this.isShowRed = isShowRed;
    }

    public boolean getIsShowRed(){
        return isShowRed;
    }


    public void setIsDengLu(boolean isDengLu){
        this.isDengLu = isDengLu;
    }

    public boolean getIsDengLu(){
        return isDengLu;
    }


    public void setIsFenXiang(boolean isFenXiang){
        this.isFenXiang = isFenXiang;
    }

    public boolean getIsFenXiang(){
        return isFenXiang;
    }

}
