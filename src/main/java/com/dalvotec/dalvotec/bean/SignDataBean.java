/*
 * Read-only holder of sign-in data: a list of strings, an int is_sign, and point, serial_day_num,
 * sign_day and username as strings. It has no code or message field, and is_sign reads 0 when the
 * response leaves it out.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class SignDataBean {

    private List<String> data;
    private int is_sign;
    private String point;
    private String serial_day_num;
    private String sign_day;
    private String username;

    public List<String> getData() {
        return data;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public String getPoint() {
        return point;
    }

    public String getSerial_day_num() {
        return serial_day_num;
    }

    public String getSign_day() {
        return sign_day;
    }

    public String getUsername() {
        return username;
    }
}
