/*
 * Mirrors a nested response: a top-level int code and a text value, one DataBean, one
 * RetCommentDataBean, and lists of GoodsImgsBean and ClusterDataBean. The outer class and every
 * nested class implement Serializable, and every nested class is static. Each class only stores
 * values behind getters and setters, with no checks or conversions. RetCommentDataBean keeps its
 * entries in a wildcard list, so this class fixes no element type for them.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class AssembleGoodsDeatailBean1 implements Serializable {

    /**
     * code : 1
     * massage : 拼单详情
     * data : {"r_id":"5","regiment_price":"//拼单价格(优惠价)","goods_id":"249","goods_name":"拼团无库存拼团测试...","cong_limit_num":0,"enough_price":"100.00","user_assemble_num":"//用户可以拼单的次数","goods_num":-1,"many_num":-1,"sell_price":"//原价","type":"拼单商品种类(如果是空的没有这个字段 1,持续拼单 2,定点拼单 3,定点持续拼单)","regiment_data":"{\"type\":\"1\",\"g_specs_value\":\"个\",\"num\":\"50\"}","collage_recomm":"chongqing/d507f46507160f4b0995bfa91759260d.jpg"}
     * ret_comment_data : {"praise_rate":"97%","com_num":69,"com_data":[]}
     * goods_imgs : [{"photo_id":76,"img":"chongqing/d507f46507160f4b0995bfa91759260d.jpg"},{"photo_id":77,"img":"chongqing/a6bc030d5722e1a6b079c2b2f031ca2d.png"}]
     * cluster_data : [{"rg_id":"25","group_number":"1556777931471","end_time":"1556950731","surplus_time":508290,"differ_num":2,"parameter_data":"个","is_group":0,"group_head_ico":""}]
     */

    private int code;
    /**
     * The getter and setter names follow this field's spelling, so keep all three in step.
     */
    private String massage;
    /**
     * Null until set, so check it before reading any DataBean value.
     */
    private DataBean data;
    private RetCommentDataBean ret_comment_data;
    private List<GoodsImgsBean> goods_imgs;
    /**
     * These lists are null, not empty, when never set, and keep the order they were given.
     */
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

    public static class DataBean implements Serializable {
        /**
         * r_id : 5
         * regiment_price : //拼单价格(优惠价)
         * goods_id : 249
         * goods_name : 拼团无库存拼团测试...
         * cong_limit_num : 0
         * enough_price : 100.00
         * user_assemble_num : //用户可以拼单的次数
         * goods_num : -1
         * many_num : -1
         * sell_price : //原价
         * type : 拼单商品种类(如果是空的没有这个字段 1,持续拼单 2,定点拼单 3,定点持续拼单)
         * regiment_data : {"type":"1","g_specs_value":"个","num":"50"}
         * collage_recomm : chongqing/d507f46507160f4b0995bfa91759260d.jpg
         */

        private String r_id;
        private String regiment_price;
        private String goods_id;
        private String goods_name;
        /**
         * Held as text, so numeric limit checks must parse it first.
         */
        private String cong_limit_num;
        private String enough_price;
        /**
         * Ints default to 0 when unset, and negatives such as the sample's -1 for goods_num and
         * many_num pass through unchanged.
         */
        private int user_assemble_num;
        private int goods_num;
        private int many_num;
        private String sell_price;
        /**
         * A String code compared with equals. When the key is absent it stays null, so
         * "2".equals(type) is the null-safe form.
         */
        private String type;
        /**
         * JSON kept as text; even the count 50 inside it is a quoted string. A caller must parse
         * the string to read its keys.
         */
        private String regiment_data;
        /**
         * The sample holds a relative image path with no host, stored as given.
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
     * com_num is independent of the list: the sample has 69 against an empty com_data. Use
     * com_data.size() for the entries actually held.
     */
    public static class RetCommentDataBean implements Serializable {
        /**
         * praise_rate : 97%
         * com_num : 69
         * com_data : []
         */

        private String praise_rate;
        private int com_num;
        /**
         * List<?> accepts any list, but its elements come back as Object. Nothing except null can
         * be added through this type, so callers must cast each element they read.
         */
        private List<?> com_data;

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

        public List<?> getCom_data() {
            return com_data;
        }

        public void setCom_data(List<?> com_data) {
            this.com_data = com_data;
        }
    }

    /**
     * Both values are Strings with no parsing; img is a relative path in the sample.
     */
    public static class GoodsImgsBean implements Serializable {
        /**
         * photo_id : 76
         * img : chongqing/d507f46507160f4b0995bfa91759260d.jpg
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
     * The sample's group_number 1556777931471 exceeds the int maximum of 2147483647, so it is kept
     * as a String. surplus_time is a long, so 508290 fits with wide headroom.
     */
    public static class ClusterDataBean implements Serializable {
        /**
         * rg_id : 25
         * group_number : 1556777931471
         * end_time : 1556950731
         * surplus_time : 508290
         * differ_num : 2
         * parameter_data : 个
         * is_group : 0
         * group_head_ico :
         */

        private String rg_id;
        private String group_number;
        private String username;
        private String head_ico;
        /**
         * The sample's end_time is all digits but is held as text, so it needs parsing before any
         * arithmetic or comparison.
         */
        private String end_time;
        private long surplus_time;
        private int differ_num;
        private String parameter_data;
        /**
         * is_group is an int, so an unset value reads 0, the same as an explicit 0.
         */
        private int is_group;
        /**
         * The sample sends an empty string here, so check isEmpty() as well as null before using
         * it.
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

        /**
         * Returned exactly as stored. A countdown shown from it must subtract elapsed time on its
         * own.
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
        public String getParameter_data() {
            return parameter_data;
        }

        public void setParameter_data(String parameter_data) {
            this.parameter_data = parameter_data;
        }
    }
}
