/*
 * Mirrors a nested response: a top-level int code and a text value, one DataBean, one
 * RetCommentDataBean that holds a list of ComDataBean, a list of GoodsImgsBean and a list of
 * ClusterDataBean. Every class only stores values behind getters and setters; none computes,
 * checks or links them. All nested classes are static, so each can be built on its own without an
 * outer instance. Callers walk down from the outer object through getData, getRet_comment_data,
 * getGoods_imgs and getCluster_data, and any of these can return null.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拼单详情bean
 */

public class AssembleDetailBean implements Serializable {

    /**
     * code : 1
     * massage : 拼单详情
     * data : {"r_id":"3","regiment_price":"//对应goods的regiment_price","goods_id":"113","goods_name":"印度阿萨姆红茶","enough_price":"30.00","user_assemble_num":"//当前用户可参与拼单数量","many_num":"4","sell_price":"//对应goods的sell_price" ,"regiment_data":"{\"type\":\"1\",\"num\":0,\"num\":1,\"num\":3}","collage_recomm":"chongqing\/7ceae9dda896f5d7188cf2604b1d36b5.jpg"}
     * ret_comment_data : {"praise_rate":"98.8%","com_num":409,"com_data":[]}
     * goods_imgs : [{"photo_id":64,"img":"chongqing/a36f6b253e151375a94801816386bddd.jpg"},{"photo_id":65,"img":"chongqing/c90e8442d4872906dfc13f553ead76fe.jpg"}]
     * cluster_data : [{"rg_id":"26","group_number":"1556766411459","end_time":"1556938411","surplus_time":85202,"differ_num":2,"parameter_data":"印度阿萨姆红茶"}]
     */

    private int code;
    /**
     * The getter and setter names follow this field's spelling, so keep all three in step if
     * anything maps by name.
     */
    private String massage;
    /**
     * This single nested object is null until set. Calling getData().getGoods_id() without a null
     * check throws NullPointerException when no data was stored.
     */
    private DataBean data;
    private RetCommentDataBean ret_comment_data;
    /**
     * These lists stay null, not empty, when never set, so check for null before iterating.
     * Element order is kept exactly as supplied.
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

    public static class DataBean {
        /**
         * r_id : 3
         * regiment_price : //对应goods的regiment_price
         * goods_id : 113
         * goods_name : 印度阿萨姆红茶
         * enough_price : 30.00
         * user_assemble_num : //当前用户可参与拼单数量
         * many_num : 4
         * sell_price : //对应goods的sell_price
         * regiment_data : {"type":"1","num":0,"num":1,"num":3}
         * collage_recomm : chongqing/7ceae9dda896f5d7188cf2604b1d36b5.jpg
         */

        private String r_id;
        /**
         * Prices are Strings, so a value like 30.00 keeps its two decimals as text. Parsing it to
         * double and printing it back gives 30.0 and loses that display form.
         */
        private String regiment_price;
        private String goods_id;
        private String goods_name;
        private String enough_price;
        /**
         * Both counts are int, so a missing value reads 0 and cannot be told apart from an
         * explicit zero.
         */
        private int user_assemble_num;
        private int many_num;
        private String sell_price;
        /**
         * Holds JSON as text; the sample shows an escaped object. Its inner keys are not bound to
         * any field, so a caller must parse the string separately to read them.
         */
        private String regiment_data;
        /**
         * The sample holds a relative path with no host. Joining it to any base location is left
         * to the caller.
         */
        private String collage_recomm;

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

        public String getRegiment_data() {
            return regiment_data;
        }

        public void setRegiment_data(String regiment_data) {
            this.regiment_data = regiment_data;
        }
    }

    /**
     * praise_rate keeps its percent sign, for example 98.8%, so it is text and not a number.
     * com_num is a separate int that nothing ties to com_data: the sample has 409 against an empty
     * list. Use com_data.size() for the number of entries actually held.
     */
    public static class RetCommentDataBean {
        /**
         * praise_rate : 98.8%
         * com_num : 409
         * com_data : []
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
         * Every value of a review entry is a String, including point and comment_time. Sorting or
         * averaging by them needs explicit parsing first.
         */
        public static class ComDataBean {
            private String username;
            private String comment_time;
            private String contents;
            private String recontents;
            private String point;
            private String head_ico;
            /**
             * label is held as one String. Any list encoded inside it stays unparsed here.
             */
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
     * Both photo_id and img are Strings, passed through with no parsing. In the sample, img is a
     * relative path.
     */
    public static class GoodsImgsBean {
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
     * The sample's group_number 1556766411459 is larger than Integer.MAX_VALUE (2147483647), so it
     * fits only in a String or a long; here it is a String. surplus_time is a long, so 85202 and
     * much larger values fit without overflow.
     */
    public static class ClusterDataBean {
        /**
         * rg_id : 26
         * group_number : 1556766411459
         * end_time : 1556938411
         * surplus_time : 85202
         * differ_num : 2
         * parameter_data : 印度阿萨姆红茶
         */

        private String rg_id;
        private String group_number;
        /**
         * username and head_ico appear in no sample above but are still ordinary fields. They stay
         * null unless set.
         */
        private String username;
        private String head_ico;
        /**
         * end_time is text, so nothing here compares it or counts it down; surplus_time is the
         * numeric value.
         */
        private String end_time;
        private long surplus_time;
        /**
         * differ_num is an int, so a missing value reads 0.
         */
        private int differ_num;
        private String parameter_data;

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

        /**
         * Returned exactly as stored. Nothing here decreases it over time, so a countdown must
         * track elapsed time on its own.
         */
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

        public String getParameter_data() {
            return parameter_data;
        }

        /**
         * Stored unchanged. In the sample it repeats a name-like text, but nothing here links it
         * to any other field.
         */
        public void setParameter_data(String parameter_data) {
            this.parameter_data = parameter_data;
        }
    }
}
