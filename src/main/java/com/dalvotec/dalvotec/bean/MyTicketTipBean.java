/*
 * Carries an int code, a massage string and a single nested DataBean of seven String fields, all
 * behind plain getters and setters. Both classes implement Serializable, so the payload travels
 * with the outer object through Java serialization. Nothing validates or converts values; each
 * field holds what was last set, or 0 or null by default.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class MyTicketTipBean implements Serializable {

    /**
     * code is an int here, while several other holders in this package declare code as a String.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers of getData must handle null.
     */
    private DataBean data;
    private String massage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All seven fields are Strings, including presell_end_time, so any date or time handling is
     * left to the caller.
     */
    public static class DataBean implements Serializable {

        private String gid;
        private String template_goods_name;
        private String presell_end_time;
        private String phone;
        private String presell_no;
        private String is_nowsell;
        private String presell_pass;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPresell_no() {
            return presell_no;
        }

        public void setPresell_no(String presell_no) {
            this.presell_no = presell_no;
        }

        public String getPresell_pass() {
            return presell_pass;
        }

        public void setPresell_pass(String presell_pass) {
            this.presell_pass = presell_pass;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getTemplate_goods_name() {
            return template_goods_name;
        }

        public void setTemplate_goods_name(String template_goods_name) {
            this.template_goods_name = template_goods_name;
        }

        public String getPresell_end_time() {
            return presell_end_time;
        }

        public void setPresell_end_time(String presell_end_time) {
            this.presell_end_time = presell_end_time;
        }

        public String getIs_nowsell() {
            return is_nowsell;
        }

        public void setIs_nowsell(String is_nowsell) {
            this.is_nowsell = is_nowsell;
        }
    }
}
