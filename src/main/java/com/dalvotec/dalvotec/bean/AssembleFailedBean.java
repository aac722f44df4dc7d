/*
 * Holds one DataBean with a g_id, a goods record, an is_assemble flag and a user list; there is no
 * code or massage field, so a reply's status is not kept here.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class AssembleFailedBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String g_id;
        private GoodsDataBean goods_data;
        private int is_assemble;
        /**
         * Reuses AssembleBalancePayBean.DataBean.UserDataBean, so both beans expose the same
         * head_icos and user_name getters.
         */
        private List<AssembleBalancePayBean.DataBean.UserDataBean> user_data;

        public String getG_id() {
            return g_id;
        }

        public GoodsDataBean getGoods_data() {
            return goods_data;
        }

        public int getIs_assemble() {
            return is_assemble;
        }

        public List<AssembleBalancePayBean.DataBean.UserDataBean> getUser_data() {
            return user_data;
        }

        /**
         * This GoodsDataBean names its image field img, not goods_img as in
         * AssembleBalancePayBean, and adds goods_id; the two are separate types and cannot be
         * assigned to each other.
         */
        public static class GoodsDataBean {

            private String goods_id;
            private String goods_name;
            private String img;
            private String regiment_price;
            private String sell_price;
            private String spell_num;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg() {
                return img;
            }

            public String getRegiment_price() {
                return regiment_price;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSpell_num() {
                return spell_num;
            }
        }
    }
}
