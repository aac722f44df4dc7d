/*
 * Parses literal JSON replies into the app's response beans with GsonUtil.parseJsonToBean and
 * checks that each value lands where the getters or public fields read it, through nested lists
 * and objects. Every reply is written with single quotes and turned into JSON by q. Some tests
 * parse one reply into several bean classes, or parse a nested value a second time from its
 * toString or from a field that holds JSON text. Others turn beans back into outgoing JSON with
 * plain Gson, or pass them through Java serialization. The tests share no state.
 */
package com.dalvotec.dalvotec.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvotec.dalvotec.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import org.junit.Test;

/**
 * Replies shaped as the screens read them, parsed through the app's own GsonUtil into the beans.
 */
public class BeanParseTest {

    /**
     * Swaps every single quote for a double quote so JSON can be written in Java strings without
     * escaping, e.g. q("{'a':'b'}") gives {"a":"b"}; so no test value can hold an apostrophe,
     * while a backslash-apostrophe becomes an escaped double quote inside a JSON string.
     */
    private static String q(String json) {
        return json.replace('\'', '"');
    }

    @Test
    public void goodsListReplyKeepsStringCodeAndGoodsFields() {
        // The reply's code is the JSON number 200, yet the assertion below expects the String
        // "200", so this checks that ListInfoBean holds code as text and that Gson turns the
        // number into text for it.
        ListInfoBean bean = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'ok','data':[{'id':'7','name':'Apple',"
                + "'img':'goods/a.jpg','sell_price':'9.90','is_presell':'0'}]}"), ListInfoBean.class);
        assertEquals("200", bean.code);
        assertEquals("ok", bean.massage);
        assertEquals("Apple", bean.getData().get(0).name);
        assertEquals("9.90", bean.data.get(0).sell_price);

        // PresellAndAvailBean is read the other way: getCode() is compared with the int 200, so
        // the same numeric code parses into a number field here.
        PresellAndAvailBean avail = GsonUtil.parseJsonToBean(q("{'code':200,'data':[{'id':'3','name':'Tea',"
                + "'img':'t.jpg','sell_price':'5.00'}]}"), PresellAndAvailBean.class);
        assertEquals(200, avail.getCode());
        assertEquals("Tea", avail.getData().get(0).getName());
        assertEquals("3", avail.getData().get(0).getId());
    }

    @Test
    public void cartReplyAndCheckoutRequestUseTheCartKeys() {
        // Rows nest under data[].goods_data[]; id, goods_id and count are JSON numbers, while
        // status and store_nums are strings, and the getters below are checked against those
        // types.
        ShoppingCartSelfBean cart = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'','data':[{'seller_id':'2',"
                + "'seller_name':'Farm','goods_data':[{'id':11,'goods_id':5,'type':'goods','status':'0','count':3,"
                + "'store_nums':'20','is_del':'0','sell_price':'2.50','seller_id':'2','is_activity':'0'}]}]}"),
                ShoppingCartSelfBean.class);
        ShoppingCartSelfBean.DataBeanX.GoodsDataBean goods = cart.getData().get(0).getGoods_data().get(0);
        assertEquals(11, goods.getId());
        assertEquals(5, goods.getGoods_id());
        assertEquals(3, goods.getCount());
        assertEquals("goods", goods.getType());
        // store_nums arrives as the text "20", so readers must parse it; parsing it here proves
        // the text is numeric.
        assertEquals(20, Integer.parseInt(goods.getStore_nums()));
        // The checked flag is not in the reply, so after parsing it keeps its default of false.
        assertFalse(goods.isChecked());

        // Builds the checkout's cartinfo the way a caller would, one CartinfoBean copied from a
        // parsed cart row, then serialized as a JSON array with plain Gson.
        String cartinfo = new Gson().toJson(new GoShopCartBean.CartinfoBean[]{new GoShopCartBean.CartinfoBean(
                goods.getId(), goods.getGoods_id(), goods.getType(), goods.getStatus(), goods.getCount())});
        // Reads the first array element back to check the key names the request sends: id,
        // goods_id, type, status and count.
        JsonObject sent = new JsonParser().parse(cartinfo).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(11, sent.get("id").getAsInt());
        assertEquals(5, sent.get("goods_id").getAsInt());
        assertEquals("goods", sent.get("type").getAsString());
        assertEquals("0", sent.get("status").getAsString());
        assertEquals(3, sent.get("count").getAsInt());
    }

    @Test
    public void checkoutReplyGivesAddressAndInvoicesAsTheConfirmScreenReadsThem() {
        // This one reply holds address, invoice and added_invoice objects, with final_sum as a
        // number, so it can be parsed below into three different bean classes.
        String reply = q("{'code':200,'message':'ok','wtype':'0','final_sum':12.5,'balance':'100.00','coupon':'0',"
                + "'point':'10','address':{'id':'4','accept_name':'Li','address':'Road 1','mobile':'13800000000'},"
                + "'invoice':{'corporate_name':'Co','tax_number':'T1'},'added_invoice':{'id':'9','unit_name':'Unit',"
                + "'reviewed_status':'2','taxpayer':'TX'},'data':[{'name':'Rice','count':'2','is_show':0}]}");
        GoShopCarListBean cart = GsonUtil.parseJsonToBean(reply, GoShopCarListBean.class);
        assertEquals(12.5, cart.getFinal_sum(), 0.001);
        assertEquals("ok", cart.getMessage());
        // Only the invoice's toString is checked here; the typed tax_number is read through
        // MyGoShopCarListBean at the end of the test.
        assertFalse(cart.getInvoice().toString().isEmpty());
        // The address is parsed a second time from its toString into ConfirmOrder.AddressBean, so
        // that toString must give text GsonUtil can parse back.
        ConfirmOrder.AddressBean address = GsonUtil.parseJsonToBean(cart.getAddress().toString(),
                ConfirmOrder.AddressBean.class);
        assertEquals("Li", address.getAccept_name());
        assertEquals("4", address.getId());

        // Same reply text, different bean: added_invoice is read through MyAddGoShopCarListBean
        // and the plain invoice through MyGoShopCarListBean.
        MyAddGoShopCarListBean added = GsonUtil.parseJsonToBean(reply, MyAddGoShopCarListBean.class);
        assertEquals("Unit", added.getAdded_invoice().getUnit_name());
        assertEquals("2", added.getAdded_invoice().getReviewed_status());
        MyGoShopCarListBean plain = GsonUtil.parseJsonToBean(reply, MyGoShopCarListBean.class);
        assertEquals("T1", plain.getInvoice().getTax_number());
    }

    @Test
    public void orderListReplyCarriesGoodsArrayAsJsonText() {
        // goods_array is a JSON string whose content is itself a JSON object; after q, the
        // backslash-apostrophes become escaped double quotes, so the object stays one string
        // value.
        MineAllOrdersBeans orders = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'','data':[{'id':'21',"
                + "'order_no':'N1','status':'1','payable_amount':'30.00','goods_nums':'2','is_remind':1,"
                + "'goods_array':'{\\'name\\':\\'Rice\\',\\'value\\':\\'5kg\\'}'}]}"), MineAllOrdersBeans.class);
        MineAllOrdersBeans.DataBean order = orders.getData().get(0);
        assertEquals("N1", order.getOrder_no());
        assertEquals(1, order.getIs_remind());
        assertEquals(30.0, Double.parseDouble(order.getPayable_amount()), 0.001);
        // A second parse turns that goods_array text into a GoodsArray.
        assertEquals("Rice", GsonUtil.parseJsonToBean(order.getGoods_array(), GoodsArray.class).getName());
        assertTrue(order instanceof Serializable);
    }

    @Test
    public void loginAndUserInfoRepliesGiveWhatIsStored() {
        // The login reply gives id and user_id the same value; the test then checks that both
        // getters agree.
        LoginSuccessMsg login = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'ok','data':{'id':'8','user_id':'8',"
                + "'username':'ann','mobile':'13900000000','head_ico':'u/h.jpg','is_AndroidUser':'1'}}"),
                LoginSuccessMsg.class);
        assertEquals("8", login.getData().getUser_id());
        assertEquals(login.getData().getId(), login.getData().getUser_id());
        assertEquals("1", login.getData().getIs_AndroidUser());

        // Profile fields come under data, while the order counters come under a separate num
        // object.
        UserInfoMsg info = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'','data':{'username':'ann',"
                + "'head_ico':'u/h.jpg','balance':'8.00','point':'5','grade':'1'},'num':{'order_num':'3',"
                + "'deliver_num':'1','receipt_num':'0','comment_num':'2','presell_num':'4'}}"), UserInfoMsg.class);
        assertEquals("ann", info.getData().getUsername());
        assertEquals("3", info.getNum().getOrder_num());
        assertEquals("4", info.getNum().getPresell_num());
    }

    @Test
    public void couponRepliesJoinTheExistingCouponBean() {
        // immediate and price sit at the top level next to data.
        ExtractBean extract = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'','immediate':1,'price':'12.00',"
                + "'data':{'id':'6','presell_no':'P100','goods_id':'5'}}"), ExtractBean.class);
        assertEquals(1, extract.getImmediate());
        assertEquals("12.00", extract.getPrice());
        assertEquals("P100", extract.getData().getPresell_no());
        // getData() returns an Extract, whose goods_id is read as a public field.
        Extract couponData = extract.getData();
        assertEquals("5", couponData.goods_id);

        MyPurchasedTiketsBeans tickets = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'','data':[{'id':'1',"
                + "'presell_no':'P100','presell_pass':'123456','status':'0','price':'12.00'}]}"),
                MyPurchasedTiketsBeans.class);
        assertEquals("123456", tickets.getData().get(0).getPresell_pass());
        assertFalse(tickets.getData().get(0).isChecked());
    }

    @Test
    public void actionRepliesKeepTheirScalarData() {
        // Here data is the boolean true, read back through isData().
        CallBackResult done = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'saved','data':true}"),
                CallBackResult.class);
        assertEquals(200, done.getCode());
        assertTrue(done.isData());
        assertEquals("saved", done.getMassage());
        // Here data is an int count; zy_num and sr_num are parsed but not checked.
        CartNumBean num = GsonUtil.parseJsonToBean(q("{'code':200,'data':5,'zy_num':2,'sr_num':3}"), CartNumBean.class);
        assertEquals(5, num.getData());
        // The reply carries both message and massage keys; only getMessage() is checked.
        CallBackBean joined = GsonUtil.parseJsonToBean(q("{'code':200,'message':'added','massage':'added'}"),
                CallBackBean.class);
        assertEquals("added", joined.getMessage());
    }

    @Test
    public void goodsDetailReplyGivesCommentsImagesAndSpecs() {
        // The detail comes in data, with the sibling arrays imgs, comment_arr and goods_spec;
        // spec_array stays JSON text ('[]').
        GoodsDetailInfo detail = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'','comment_num':'1',"
                + "'data':{'id':'5','name':'Rice','sell_price':'3.00','store_nums':'9','kill_time':0},"
                + "'imgs':[{'img':'g/1.jpg'}],'comment_arr':[{'username':'bo','contents':'good','point':'5',"
                + "'img':'c/1.jpg'}],'goods_spec':[{'id':'2','spec_array':'[]'}]}"), GoodsDetailInfo.class);
        assertEquals("Rice", detail.getData().getName());
        assertEquals("g/1.jpg", detail.getImgs().get(0).getImg());
        assertEquals("good", detail.getComment_arr().get(0).getContents());
        assertEquals("2", detail.getGoods_spec().get(0).getId());

        TaxValueInfo tax = GsonUtil.parseJsonToBean(q("{'code':200,'massage':'','data':{'id':'1','unit_name':'U',"
                + "'back_user_remarks':'bad scan'}}"), TaxValueInfo.class);
        assertEquals("bad scan", tax.getData().getBack_user_remarks());
        assertEquals("U", tax.getData().getUnit_name());
    }

    @Test
    public void serializableRepliesSurviveTheCheckoutExtras() throws Exception {
        // Both beans are built from parsed replies with nested objects and lists, which
        // writeObject must be able to serialize along with them.
        GoShopCarListBean cart = GsonUtil.parseJsonToBean(q("{'code':200,'address':{'id':'4','accept_name':'Li'},"
                + "'data':[{'name':'Rice'}]}"), GoShopCarListBean.class);
        AssembleBalancePayBean pay = GsonUtil.parseJsonToBean(q("{'code':200,'data':{'goods_data':{'goods_name':'Tea'},"
                + "'user_data':[{'user_name':'a'}]}}"), AssembleBalancePayBean.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(cart);
        out.writeObject(pay);
        // Closing flushes the stream's buffer, so toByteArray holds both objects.
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // readObject returns objects in the order they were written, so the cart must be read
        // before the payment bean.
        assertEquals("Li", ((GoShopCarListBean) in.readObject()).getAddress().getAccept_name());
        assertEquals("a", ((AssembleBalancePayBean) in.readObject()).getData().getUser_data().get(0).getUser_name());
    }
}
