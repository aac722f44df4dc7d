/*
 * Serializable holder for a reply carrying a code, a massage string and a DataBean with address,
 * receiver, counts, timing, a goods record and a list of users. Every nested class implements
 * Serializable too; Java serialization writes the whole object graph, so one non-serializable
 * member would make writing the object throw NotSerializableException.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class AssembleBalancePayBean implements Serializable {

    private int code;
    private DataBean data;
    private String massage;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public static class DataBean implements Serializable {

        private String address;
        private GoodsDataBean goods_data;
        /**
         * is_succees is an int while most other fields are strings, so numeric-looking values such
         * as people_num and residue_time need parsing before arithmetic.
         */
        private int is_succees;
        private String people_num;
        private String rb_id;
        private String receipt_name;
        private String residue_time;
        /**
         * Not initialised here, so it is null unless set; serializing it also needs the List
         * implementation itself to be serializable, as ArrayList is.
         */
        private List<UserDataBean> user_data;

        public String getAddress() {
            return address;
        }

        public GoodsDataBean getGoods_data() {
            return goods_data;
        }

        public int getIs_succees() {
            return is_succees;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getRb_id() {
            return rb_id;
        }

        public String getReceipt_name() {
            return receipt_name;
        }

        public String getResidue_time() {
            return residue_time;
        }

        public List<UserDataBean> getUser_data() {
            return user_data;
        }

        public static class GoodsDataBean implements Serializable {

            private String goods_img;
            private String goods_name;
            /**
             * is_assemble is a string here, unlike the int is_assemble in
             * AssembleFailedBean.DataBean, so comparisons use string equality.
             */
            private String is_assemble;
            private String regiment_price;
            private String sell_price;
            private String spell_num;

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getIs_assemble() {
                return is_assemble;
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

        /**
         * AssembleFailedBean reuses this type for its own user list.
         */
        public static class UserDataBean implements Serializable {

            private String head_icos;
            private String user_name;

            public String getHead_icos() {
                return head_icos;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
