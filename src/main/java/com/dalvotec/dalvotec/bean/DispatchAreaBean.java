/*
 * Holds an integer code and a GoodsDataBean whose only value is the integer is_exist; both ints
 * default to zero when unassigned.
 */
package com.dalvotec.dalvotec.bean;

public class DispatchAreaBean {

    private int code;
    private GoodsDataBean goodsData;

    public int getCode() {
        return code;
    }

    public GoodsDataBean getGoodsData() {
        return goodsData;
    }

    public static class GoodsDataBean {

        private int is_exist;

        public int getIs_exist() {
            return is_exist;
        }
    }
}
