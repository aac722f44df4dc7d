/*
 * The outer class has no members of its own and only scopes CartinfoBean, a value set once through
 * its constructor.
 */
package com.dalvotec.dalvotec.bean;

public class ShopCartDeleteBean {

    public static class CartinfoBean {

        private int id;
        private String type;
        private String status;

        /**
         * Stores id, type and status exactly as given, with no checks. Null strings are kept, and
         * with no setters an entry cannot change afterwards.
         */
        public CartinfoBean(int id, String type, String status) {
            this.id = id;
            this.type = type;
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }
    }
}
