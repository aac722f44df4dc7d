/*
 * Mirrors a nested response: a top-level int code and a text value, one DataBean, one
 * RetCommentDataBean holding ComDataBean entries, and lists of GoodsImgsBean and ClusterDataBean.
 * The outer class and every nested class implement Serializable, so every class declared in this
 * object graph is Serializable. Each class only stores values behind getters and setters; nothing
 * validates, converts or relates them. Callers navigate down from the outer object through
 * getData, getRet_comment_data, getGoods_imgs and getCluster_data, and each of these can return
 * null.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拼单商品详情
 */

public class AssembleGoodsDeatailBean implements Serializable {

    /**
     * code : 1
     * massage : 拼单详情
     * data : {"r_id":"6","regiment_price":"//拼单价格(优惠价)","goods_id":"246","goods_name":"持续拼单测试...","cong_limit_num":0,"enough_price":"100.00","user_assemble_num":"//用户可以拼单的次数","goods_num":-1,"many_num":-1,"sell_price":"//原价","type":"拼单商品种类(如果是空的没有这个字段 1,持续拼单 2,定点拼单 3,定点持续拼单)","regiment_data":"{\"type\":\"1\",\"g_specs_value\":\"个\",\"num\":\"5\"}","collage_recomm":"chongqing/7ceae9dda896f5d7188cf2604b1d36b5.jpg"}
     * ret_comment_data : {"praise_rate":"99.2%","com_num":6,"com_data":[{"comment_time":"1556414163","contents":"了哥，放掉自信放光芒","recontents":"","point":"4","label":"[\"好吃的\"]","img":"","img_wx":""}]}
     * goods_imgs : [{"photo_id":64,"img":"chongqing/a36f6b253e151375a94801816386bddd.jpg"},{"photo_id":65,"img":"chongqing/c90e8442d4872906dfc13f553ead76fe.jpg"},{"photo_id":66,"img":"chongqing/46ddb3ccf2050778b3dd108fd87c7290.jpg"}]
     * cluster_data : [{"rg_id":"21","group_number":"1556260937321","end_time":"2019-04-25 17:29:06","surplus_time":10843,"differ_num":2,"parameter_data":"个"}]
     */

    private int code;
    /**
     * The getter and setter names follow this field's spelling, so renaming one means renaming all
     * three.
     */
    private String massage;
    /**
     * Null until set. Any chained call such as getData().getType() needs a null check first.
     */
    private DataBean data;
    private RetCommentDataBean ret_comment_data;
    /**
     * These lists stay null rather than empty when never set. Element order is kept exactly as
     * supplied.
     */
    private List<GoodsImgsBean> goods_imgs;
    private List<ClusterDataBean> cluster_data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public RetCommentDataBean getRet_comment_data() {
        return ret_comment_data;
    }

    public void setRet_comment_data(RetCommentDataBean ret_comment_data) {
        this.ret_comment_data = ret_comment_data;
    }

    public List<GoodsImgsBean> getGoods_imgs() {
        return goods_imgs;
    }

    public void setGoods_imgs(List<GoodsImgsBean> goods_imgs) {
        this.goods_imgs = goods_imgs;
    }

    public List<ClusterDataBean> getCluster_data() {
        return cluster_data;
    }

    public void setCluster_data(List<ClusterDataBean> cluster_data) {
        this.cluster_data = cluster_data;
    }

    /**
     * A static nested class, so it carries no reference to an outer instance and can be created on
     * its own.
     */
    public static class DataBean implements Serializable {
        /**
         * r_id : 6
         * regiment_price : //拼单价格(优惠价)
         * goods_id : 246
         * goods_name : 持续拼单测试...
         * cong_limit_num : 0
         * enough_price : 100.00
         * user_assemble_num : //用户可以拼单的次数
         * goods_num : -1
         * many_num : -1
         * sell_price : //原价
         * type : 拼单商品种类(如果是空的没有这个字段 1,持续拼单 2,定点拼单 3,定点持续拼单)
         * g_id 商品id
         * regiment_data : {"type":"1","g_specs_value":"个","num":"5"}
         * collage_recomm : chongqing/7ceae9dda896f5d7188cf2604b1d36b5.jpg
         */

        private String r_id;
        private String regiment_price;
        private String goods_id;
        private String goods_name;
        /**
         * Held as text, so any numeric limit check must parse it before comparing.
         */
        private String cong_limit_num;
        private String enough_price;
        /**
         * These three counts are ints. Unset ones read 0, and negatives such as the sample's -1
         * for goods_num and many_num are kept unchanged, so readers must handle values below zero.
         */
        private int user_assemble_num;
        private int goods_num;
        private int many_num;
        /**
         * Both prices are Strings, so decimals like 100.00 keep their trailing zeros. Arithmetic
         * on them needs parsing first.
         */
        private String sell_price;
        /**
         * type is a String, so checks must use equals against "1", "2" or "3", not ==. When it is
         * absent it stays null, so put the literal first, as in "1".equals(type).
         */
        private String type;
        /**
         * Holds JSON as text; even the count inside it is quoted. Its inner keys stay unparsed
         * until a caller decodes the string.
         */
        private String regiment_data;
        private String collage_recomm;
        /**
         * g_id is a separate field from goods_id, and nothing here keeps the two equal.
         */
        private String g_id;

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getR_id() {
            return r_id;
        }

        public void setR_id(String r_id) {
            this.r_id = r_id;
        }

        public String getRegiment_price() {
            return regiment_price;
        }

        public void setRegiment_price(String regiment_price) {
            this.regiment_price = regiment_price;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getCollage_recomm() {
            return collage_recomm;
        }

        public void setCollage_recomm(String collage_recomm) {
            this.collage_recomm = collage_recomm;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCong_limit_num() {
            return cong_limit_num;
        }

        public void setCong_limit_num(String cong_limit_num) {
            this.cong_limit_num = cong_limit_num;
        }

        public String getEnough_price() {
            return enough_price;
        }

        public void setEnough_price(String enough_price) {
            this.enough_price = enough_price;
        }

        public int getUser_assemble_num() {
            return user_assemble_num;
        }

        public void setUser_assemble_num(int user_assemble_num) {
            this.user_assemble_num = user_assemble_num;
        }

        public int getMany_num() {
            return many_num;
        }

        public void setMany_num(int many_num) {
            this.many_num = many_num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getRegiment_data() {
            return regiment_data;
        }

        public void setRegiment_data(String regiment_data) {
            this.regiment_data = regiment_data;
        }
    }

    /**
     * praise_rate keeps its percent sign (99.2%), so it is text. com_num is independent of
     * com_data: the sample has 6 against a list of one entry. Use com_data.size() for the number
     * of entries actually held.
     */
    public static class RetCommentDataBean implements Serializable {
        /**
         * praise_rate : 99.2%
         * com_num : 6
         * com_data : [{"comment_time":"1556414163","contents":"了哥，放掉自信放光芒","recontents":"","point":"4","label":"[\"好吃的\"]","img":"","img_wx":""}]
         */

        private String praise_rate;
        private int com_num;
        private List<ComDataBean> com_data;

        public String getPraise_rate() {
            return praise_rate;
        }

        public void setPraise_rate(String praise_rate) {
            this.praise_rate = praise_rate;
        }

        public int getCom_num() {
            return com_num;
        }

        public void setCom_num(int com_num) {
            this.com_num = com_num;
        }

        public List<ComDataBean> getCom_data() {
            return com_data;
        }

        public void setCom_data(List<ComDataBean> com_data) {
            this.com_data = com_data;
        }

        /**
         * label holds JSON text, in the sample an array inside quotes, and it stays one String
         * until a caller parses it.
         */
        public static class ComDataBean implements Serializable {
            /**
             * comment_time : 1556414163
             * contents : 了哥，放掉自信放光芒
             * recontents :
             * point : 4
             * label : ["好吃的"]
             * img :
             * img_wx :
             */

            private String username;
            private String comment_time;
            private String contents;
            /**
             * In the sample, recontents, img and img_wx arrive as empty strings rather than
             * absent. Check isEmpty() as well as null before displaying them.
             */
            private String recontents;
            /**
             * point is text such as "4", so scoring needs Integer.parseInt, which throws on empty
             * or non-digit input.
             */
            private String point;
            private String head_ico;
            private String label;
            private String img;
            private String img_wx;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public String getRecontents() {
                return recontents;
            }

            public void setRecontents(String recontents) {
                this.recontents = recontents;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getHead_ico() {
                return head_ico;
            }

            public void setHead_ico(String head_ico) {
                this.head_ico = head_ico;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg_wx() {
                return img_wx;
            }

            public void setImg_wx(String img_wx) {
                this.img_wx = img_wx;
            }
        }
    }

    /**
     * Both values are Strings, passed through with no parsing. In the sample, img is a relative
     * path.
     */
    public static class GoodsImgsBean implements Serializable {
        /**
         * photo_id : 64
         * img : chongqing/a36f6b253e151375a94801816386bddd.jpg
         */

        private String photo_id;
        private String img;

        public String getPhoto_id() {
            return photo_id;
        }

        public void setPhoto_id(String photo_id) {
            this.photo_id = photo_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * The sample's group_number 1556260937321 exceeds Integer.MAX_VALUE (2147483647), so it is
     * kept as a String rather than an int.
     */
    public static class ClusterDataBean implements Serializable {
        /**
         * rg_id : 21
         * group_number : 1556260937321
         * end_time : 2019-04-25 17:29:06
         * surplus_time : 10843
         * differ_num : 2
         * parameter_data : 个
         * is_group //用户是否已参与拼单(1,参与了拼单,0,不参与拼单)
         */

        private String rg_id;
        private String group_number;
        private String username;
        private String head_ico;
        /**
         * end_time is a String, and this sample holds a formatted date-time rather than digits.
         * Any parsing must accept whichever form is actually sent.
         */
        private String end_time;
        /**
         * surplus_time is a long, so 10843 and far larger values fit. Nothing here decreases it as
         * time passes.
         */
        private long surplus_time;
        private int differ_num;
        private String parameter_data;
        /**
         * is_group is an int, so an unset value reads 0, identical to an explicit 0.
         */
        private int is_group;
        /**
         * Kept as text with no default, so it may be null or an empty string.
         */
        private String group_head_ico;

        public String getRg_id() {
            return rg_id;
        }

        public void setRg_id(String rg_id) {
            this.rg_id = rg_id;
        }

        public String getGroup_number() {
            return group_number;
        }

        public void setGroup_number(String group_number) {
            this.group_number = group_number;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public long getSurplus_time() {
            return surplus_time;
        }

        public void setSurplus_time(long surplus_time) {
            this.surplus_time = surplus_time;
        }

        public int getDiffer_num() {
            return differ_num;
        }

        public void setDiffer_num(int differ_num) {
            this.differ_num = differ_num;
        }

        public int getIs_group() {
            return is_group;
        }

        public void setIs_group(int is_group) {
            this.is_group = is_group;
        }

        public String getGroup_head_ico() {
            return group_head_ico;
        }

        public void setGroup_head_ico(String group_head_ico) {
            this.group_head_ico = group_head_ico;
        }
        /**
         * Stored unchanged. In the sample it holds a short unit-like text.
         */
        public String getParameter_data() {
            return parameter_data;
        }

        public void setParameter_data(String parameter_data) {
            this.parameter_data = parameter_data;
        }
    }
}
