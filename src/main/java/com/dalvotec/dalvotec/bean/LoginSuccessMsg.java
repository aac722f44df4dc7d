/*
 * Holds one DataBean with head_ico, id, is_AndroidUser, mobile, user_id and username, all kept as
 * strings.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class LoginSuccessMsg implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This nested class is Serializable like the outer class, so a whole instance can be written
     * with Java serialization.
     */
    public static class DataBean implements Serializable {

        private String head_ico;
        /**
         * id and user_id are two distinct strings, and nothing in this class ties one to the
         * other.
         */
        private String id;
        private String is_AndroidUser;
        private String mobile;
        private String user_id;
        private String username;

        public String getHead_ico() {
            return head_ico;
        }

        public String getId() {
            return id;
        }

        public String getIs_AndroidUser() {
            return is_AndroidUser;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }
    }
}
