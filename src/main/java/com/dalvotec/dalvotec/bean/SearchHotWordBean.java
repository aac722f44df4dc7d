/*
 * Read-only holder of a list of entries, each carrying one keyword string, with no status code or
 * message.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class SearchHotWordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
