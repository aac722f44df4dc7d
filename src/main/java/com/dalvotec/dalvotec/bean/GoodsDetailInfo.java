/*
 * Holds a detailed item record: a code and massage, comment count and point strings, a comment
 * list, a main DataBean, spec, image and value lists, an is_show int and a shar_links string. All
 * five nested types implement Serializable alongside the outer class. The whole graph can
 * therefore go through Java serialization, provided the fields inherited by CommentArrBean are
 * serializable too. Fields are read only through getters, and unassigned lists and data stay null,
 * so callers should check them before iterating or dereferencing.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailInfo implements Serializable {

    private int code;
    private List<CommentArrBean> comment_arr;
    private String comment_num;
    private String comment_point;
    private DataBean data;
    private List<GoodsSpecBean> goods_spec;
    /**
     * Imgs is a nested type that holds one img string per entry.
     */
    private List<Imgs> imgs;
    /**
     * is_show is an int flag that defaults to zero, unlike the string flags inside DataBean.
     */
    private int is_show;
    private String massage;
    private String shar_links;
    private List<ValueBean> value;

    public int getCode() {
        return code;
    }

    public List<CommentArrBean> getComment_arr() {
        return comment_arr;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getComment_point() {
        return comment_point;
    }

    public DataBean getData() {
        return data;
    }

    public List<GoodsSpecBean> getGoods_spec() {
        return goods_spec;
    }

    public List<Imgs> getImgs() {
        return imgs;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getMassage() {
        return massage;
    }

    public String getShar_links() {
        return shar_links;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    /**
     * Reuses the comment shape of AssembleDetailBean.RetCommentDataBean.ComDataBean and only adds
     * Serializable, so all its fields come from that type.
     */
    public static class CommentArrBean extends AssembleDetailBean.RetCommentDataBean.ComDataBean implements Serializable {
    }

    public static class DataBean implements Serializable {

        private String after_policy;
        private String buy_two;
        private String buying_price;
        private String end_time;
        private String id;
        private String img;
        /**
         * is_nowsell and is_presell are strings rather than booleans, so tests must compare their
         * text.
         */
        private String is_nowsell;
        private String is_presell;
        /**
         * kill_time is the only numeric field in DataBean, a long that defaults to zero; the rest,
         * including prices and store_nums, are strings that need parsing before arithmetic.
         */
        private long kill_time;
        private String merchant_recom;
        private String name;
        private String original_price;
        private String preSale;
        private String sell_price;
        private String spec_str;
        private String store_nums;
        private String territory;
        private String ys_endtime;

        public String getAfter_policy() {
            return after_policy;
        }

        public String getBuy_two() {
            return buy_two;
        }

        public String getBuying_price() {
            return buying_price;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIs_nowsell() {
            return is_nowsell;
        }

        public String getIs_presell() {
            return is_presell;
        }

        public long getKill_time() {
            return kill_time;
        }

        public String getMerchant_recom() {
            return merchant_recom;
        }

        public String getName() {
            return name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPreSale() {
            return preSale;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getSpec_str() {
            return spec_str;
        }

        public String getStore_nums() {
            return store_nums;
        }

        public String getTerritory() {
            return territory;
        }

        public String getYs_endtime() {
            return ys_endtime;
        }
    }

    public static class GoodsSpecBean implements Serializable {

        private String id;
        /**
         * spec_array is one string, not a list, so its entries must be parsed by the caller.
         */
        private String spec_array;

        public String getId() {
            return id;
        }

        public String getSpec_array() {
            return spec_array;
        }
    }

    public static class Imgs implements Serializable {

        private String img;

        public String getImg() {
            return img;
        }
    }

    public static class ValueBean implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
