/*
 * Holds a long times value and one DataBean describing an item with ids, an image, a name, prices,
 * a number, a recommend string, a long kill_time and a double percentage.
 */
package com.dalvotec.dalvotec.bean;

public class LimitBuyBean {

    private DataBean data;
    /**
     * times is a long that defaults to zero; nothing in this class relates it to kill_time.
     */
    private long times;

    public DataBean getData() {
        return data;
    }

    public long getTimes() {
        return times;
    }

    public static class DataBean {

        private String f_id;
        private String goods_id;
        private String img;
        private long kill_time;
        private String name;
        private String number;
        private String original_price;
        /**
         * percentage is a double, so display needs formatting, and no range is enforced on it.
         */
        private double percentage;
        private String recommend;
        /**
         * Prices are strings, so comparing or subtracting sell_price and original_price requires
         * parsing first, which throws NumberFormatException on non-numeric text.
         */
        private String sell_price;

        public String getF_id() {
            return f_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getImg() {
            return img;
        }

        public long getKill_time() {
            return kill_time;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public double getPercentage() {
            return percentage;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getSell_price() {
            return sell_price;
        }
    }
}
