/*
 * Holds two lists, data entries with one keyword each and user_records entries with one records
 * string. Unlike most holders here, it has no code or message field, so success cannot be read
 * from it.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class SearchHistoryBean {

    private List<DataBean> data;
    private List<UserRecordsBean> user_records;

    public List<DataBean> getData() {
        return data;
    }

    public List<UserRecordsBean> getUser_records() {
        return user_records;
    }

    public static class DataBean {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }

    public static class UserRecordsBean {

        private String records;

        public String getRecords() {
            return records;
        }
    }
}
