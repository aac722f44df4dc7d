/*
 * Holds only a single DataBean with add_time and event_content strings; no code or massage field.
 */
package com.dalvotec.dalvotec.bean;

public class PrivilegeInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * add_time is text, so date handling needs parsing.
         */
        private String add_time;
        private String event_content;

        public String getAdd_time() {
            return add_time;
        }

        public String getEvent_content() {
            return event_content;
        }
    }
}
