/*
 * Holds two String picture fields, idcard_front_pic and idcard_side_pic, behind getters and
 * setters that store and return values unchanged; both start null.
 */
package com.dalvotec.dalvotec.bean;

public class IdcardBean {

    private String idcard_front_pic;
    private String idcard_side_pic;

    public String getIdcard_front_pic() {
        return idcard_front_pic;
    }

    public void setIdcard_front_pic(String idcard_front_pic) {
        this.idcard_front_pic = idcard_front_pic;
    }

    public String getIdcard_side_pic() {
        return idcard_side_pic;
    }

    public void setIdcard_side_pic(String idcard_side_pic) {
        this.idcard_side_pic = idcard_side_pic;
    }
}
