/*
 * Exercises the goods detail screen under Robolectric. It covers what the screen binds for
 * ordinary, presell and flash-sale goods, the area-then-spec sheet behind cart, buy now and gift
 * pack, the login gate, the WeChat share reward and reviews. open builds the launch extras,
 * tapText picks a labelled item in a grid or flow, and pickArea chooses a province in the area
 * window and returns the spec sheet window that follows. The flows run in a fixed order: tap an
 * action, choose an area, set spec, count and type on the sheet, then confirm. The tests then
 * assert toasts, started intents and backend state.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.extras;
import static com.dalvotec.dalvotec.Jobs.text;
import static com.dalvotec.dalvotec.Jobs.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.ConfirmOrderActivity;
import com.dalvotec.dalvotec.activity.GoodsActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.ImageLookActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.bean.GoodsDetailInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Goods detail: what it shows, the spec sheet after the delivery area, cart, buy now, gift pack, share, reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsDetailJobTest {

    static GoodsDetailActivity open(String id, Object... more) {
        // The extra pairs are bundled first and the id is put last, so an id among them is
        // overwritten.
        Bundle b = extras(more);
        b.putString("id", id);
        return Jobs.start(GoodsDetailActivity.class, b);
    }

    static boolean shown(Activity a, int id) {
        // isShown is true only when the view and all its ancestors are visible.
        return a.findViewById(id).isShown();
    }

    /** Taps the child of a grid or label flow that reads text. */
    static void tapText(ViewGroup in, String text) {
        // Every child must be a TextView or the cast throws.
        for (int i = 0; i < in.getChildCount(); i++) {
            if (((TextView) in.getChildAt(i)).getText().toString().equals(text)) {
                // Grid items also get performItemClick, so the grid's item listener fires as well
                // as any listener on the child itself.
                if (in instanceof GridView) {
                    ((GridView) in).performItemClick(in.getChildAt(i), i, i);
                }
                Jobs.click(in.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Picks a province in the delivery-area window that opens over the spec sheet; returns the sheet then on show. */
    static View pickArea(String province) {
        // The area grid opens in its own window. After a province is chosen, the window holding
        // tv_confirm is the spec sheet.
        tapText((ViewGroup) window(R.id.gv_list).findViewById(R.id.gv_list), province);
        return window(R.id.tv_confirm);
    }

    static void click(View in, int... ids) {
        for (int id : ids) {
            // Asserts that each control is shown before clicking it, so a hidden button fails the
            // test instead of firing silently.
            assertTrue(in.findViewById(id).isShown());
            Jobs.click(in.findViewById(id));
        }
    }

    static ViewGroup page(Activity d, int i, int id) {
        // Uses the pager's child order, which the tests take to match the page index: 1 is the
        // description and 2 the reviews.
        return (ViewGroup) ((ViewPager) d.findViewById(R.id.viewpager)).getChildAt(i).findViewById(id);
    }

    @Test
    public void detailShowsPriceServiceReviewsDescriptionAndRecommendedGoods() {
        GoodsDetailActivity d = open("1");
        assertEquals(Color.WHITE, ((GradientDrawable) d.findViewById(R.id.tv_goods).getBackground()).getColor().getDefaultColor());
        // At the fixed screen width the cart label must fit on one line.
        assertEquals(1, ((TextView) d.findViewById(R.id.tv_shoppingCart)).getLineCount());
        assertEquals("烟台红富士苹果 规格", Jobs.text(d, R.id.tv_goods_title));
        assertEquals("价格:39.90", Jobs.text(d, R.id.tv_presal_goodsNum));
        assertEquals("七天无理由退货", Jobs.text(d, R.id.tv_shop_tip));
        assertTrue(shown(d, R.id.ll_evaluate));
        assertEquals("2", Jobs.text(d, R.id.tv_evaluateCount));
        Jobs.click(d, R.id.tv_desc);
        // The description tab switches the pager to page 1, whose web view loads this goods'
        // details URL.
        assertEquals(1, ((ViewPager) d.findViewById(R.id.viewpager)).getCurrentItem());
        WebView desc = (WebView) ((ViewPager) d.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.wb_desc);
        assertTrue(shadowOf(desc).getLastLoadedUrl().endsWith("action=goods_details&id=1"));
        Jobs.click(d, R.id.tv_evaluate);
        ViewGroup reviews = page(d, 2, R.id.recycler_view);
        assertEquals(2, reviews.getChildCount());
        assertEquals("包装不错，个头均匀。", text(reviews.getChildAt(0), R.id.tv_contentValue));
        ViewGroup recommended = (ViewGroup) d.findViewById(R.id.ll_container);
        assertEquals(6, recommended.getChildCount());
        // Each of the six recommended goods opens its own detail; child 2 opens another goods.
        Jobs.click(recommended.getChildAt(2));
        assertEquals("丹东草莓", Jobs.text(Jobs.next(d, GoodsDetailActivity.class), R.id.tv_goods_title).trim());
    }

    @Test
    public void presellAndFlashSaleGoodsCountDown() {
        GoodsDetailActivity d = open("4");
        assertTrue(shown(d, R.id.rl_pre_sell));
        assertEquals("59.00", Jobs.text(d, R.id.tv_pre_price));
        assertEquals("2030-09-30 00:00:00", Jobs.text(d, R.id.tv_seller_recommend));
        // The presell countdown ends in days, and the seconds field must change within two
        // seconds, so a timer is running.
        assertTrue(Jobs.text(d, R.id.tv_pre_sell_time).endsWith("天"));
        String second = Jobs.text(d, R.id.tv_pre_second);
        Jobs.wait(2);
        assertFalse(second.equals(Jobs.text(d, R.id.tv_pre_second)));

        Jobs.login();
        // A flash sale needs the time_slot and flag extras. It hides the cart button and refuses
        // the gift pack.
        GoodsDetailActivity flash = open("18", "time_slot", "1", "flag", true);
        assertTrue(shown(flash, R.id.rl_limit));
        assertEquals("98.00", Jobs.text(flash, R.id.tv_good_price));
        assertEquals("128.00", Jobs.text(flash, R.id.tv_prime_price));
        assertFalse(shown(flash, R.id.tv_shoppingCart));
        Jobs.click(flash, R.id.tv_ynw_present);
        assertEquals("该商品不能加入礼包", Jobs.toast());
    }

    @Test
    public void addToCartAsksTheAreaThenSpecQuantityAndDeliveryAndCountsTheCart() {
        String userId = Jobs.login();
        GoodsDetailActivity d = open("1");
        Jobs.click(d, R.id.tv_shoppingCart);
        // A province outside the delivery area toasts and keeps the area window open, so the
        // second pick still finds it.
        tapText((ViewGroup) window(R.id.gv_list).findViewById(R.id.gv_list), "广东省");
        assertEquals("请选择配送区域", Jobs.toast());
        View sheet = pickArea("山东省");
        tapText((ViewGroup) sheet.findViewById(R.id.lv_container), "10斤装");
        // Choosing a spec updates the sheet's price and the name shown with the spec.
        assertEquals("¥69.90", text(sheet, R.id.tv_variable_price));
        assertEquals("烟台红富士苹果(10斤装)", text(sheet, R.id.tv_goods_price));
        // The count goes 1 → 2 → 3 → 2 → 3.
        click(sheet, R.id.tv_plus, R.id.tv_plus, R.id.tv_minus, R.id.tv_plus);
        assertEquals("3", text(sheet, R.id.tv_count));
        // Confirming without a purchase type toasts and adds nothing. The cart badge and the
        // backend then must both show 3 at the chosen spec's price.
        click(sheet, R.id.tv_confirm);
        assertEquals("请选择购物类型", Jobs.toast());
        click(sheet, R.id.rb_send, R.id.tv_confirm);
        assertEquals("加入购物车成功", Jobs.toast());
        assertEquals("3", Jobs.text(d, R.id.tv_goodsNum));
        assertEquals(3, Jobs.backend("shopcartapp", "goshop_num", "user_id", userId).optInt("sr_num"));
        String delivered = Jobs.backend("shopcartapp", "shopgoods_sr", "user_id", userId).toString();
        assertTrue(delivered, delivered.contains("\"count\":3") && delivered.contains("\"sell_price\":\"69.90\""));
    }

    @Test
    public void buyNowAndGiftPackGoToTheOrderWithTheChosenSpecAndNumber() {
        Jobs.login();
        GoodsDetailActivity d = open("28");
        Jobs.click(d, R.id.tv_buy);
        View sheet = pickArea("北京市");
        // Buy now hides the purchase-type group that the cart sheet requires.
        assertFalse(sheet.findViewById(R.id.rg_goodsType).isShown());
        tapText((ViewGroup) sheet.findViewById(R.id.lv_container), "10kg");
        // With one plus the order intent carries number 2. It also carries the spec's good_id and
        // the full detail info as a serializable extra.
        click(sheet, R.id.tv_plus, R.id.tv_confirm);
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("product 202 2 1", order.getStringExtra("good_type") + " " + order.getStringExtra("good_id") + " "
                + order.getIntExtra("number", 0) + " " + order.getIntExtra("position", 0));
        assertEquals("五常稻花香大米", ((GoodsDetailInfo) order.getSerializableExtra("goodsInfo")).getData().getName());

        GoodsDetailActivity plain = open("2");
        Jobs.click(plain, R.id.tv_ynw_present);
        View gift = pickArea("山东省");
        // The gift pack sheet hides its spec list and orders this goods by goods id with type
        // goods.
        assertFalse(gift.findViewById(R.id.sv_scroll).isShown());
        click(gift, R.id.tv_confirm);
        Activity confirm = Jobs.next(plain, ConfirmOrderActivity.class);
        assertEquals("goods 2", confirm.getIntent().getStringExtra("good_type") + " " + confirm.getIntent().getStringExtra("good_id"));
        assertTrue(shown(confirm, R.id.ll_other));
    }

    @Test
    public void loggedOutBuyingCartAndServiceAskForLoginAndSoldOutGoodsCannotBeBought() {
        GoodsDetailActivity d = open("1");
        // Logged out, buy, cart and service each toast and open the login screen.
        for (int id : new int[]{R.id.tv_buy, R.id.tv_shoppingCart, R.id.ll_service}) {
            Jobs.click(d, id);
            assertEquals("请先登录", Jobs.toast());
            Jobs.next(d, LoginActivity.class);
        }
        Jobs.login();
        GoodsDetailActivity soldOut = open("14");
        // Sold-out goods toast on buy. Customer service toasts that it is unavailable.
        Jobs.click(soldOut, R.id.tv_buy);
        assertEquals("库存数量不足，请重新选择", Jobs.toast());
        Jobs.click(soldOut, R.id.ll_service);
        assertEquals("Customer service chat is not available", Jobs.toast());
    }

    /** Shares on WeChat: the app goes to the background while WeChat shows, then WeChat answers through WXEntryActivity. */
    static void share(ActivityController<GoodsDetailActivity> c) {
        Jobs.click(c.get(), R.id.detail_shared);
        click(window(R.id.layout_share_wechat), R.id.layout_share_wechat);
        // Pausing and stopping the detail mimics the app going to the background while WeChat is
        // on show. The success reply is delivered while it is stopped.
        c.pause().stop();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Jobs.fromWeChat(resp);
        assertEquals("分享成功", Jobs.toast());
        // The activity is brought back to the front before the caller looks for the red envelope
        // window.
        c.restart().start().resume();
        Jobs.settle();
    }

    @Test
    public void sharingOnWeChatGrantsOneRedEnvelopeADay() {
        String userId = Jobs.login();
        // Built by hand rather than through Jobs.start, so the controller is kept for driving the
        // lifecycle in share.
        ActivityController<GoodsDetailActivity> c = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", "1")).setup();
        Jobs.settle();
        share(c);
        View envelope = window(R.id.open_red_envelopes);
        click(envelope, R.id.open_red_envelopes);
        assertEquals("红包领取成功", Jobs.toast());
        // Opening the envelope toasts, shows the opened state and adds one envelope in the
        // backend.
        assertTrue(envelope.findViewById(R.id.opening_red_envelopes).isShown());
        assertEquals(1, Jobs.backend("myaccountapp", "envelopes_list", "user_id", userId).optJSONArray("data").length());
        click(envelope, R.id.opening_red_envelopes_dismiss);

        // A second share on the same day toasts that today's envelope was already taken and adds
        // none.
        share(c);
        click(window(R.id.open_red_envelopes), R.id.open_red_envelopes);
        assertEquals("今天已经领过红包了，明天再来吧", Jobs.toast());
        assertEquals(1, Jobs.backend("myaccountapp", "envelopes_list", "user_id", userId).optJSONArray("data").length());
    }

    @Test
    public void aReviewPictureOpensLargeAndGoodsWithoutReviewsGoBackToTheGoods() {
        GoodsDetailActivity d = open("28");
        Jobs.click(d, R.id.tv_evaluate);
        Jobs.click(page(d, 2, R.id.recycler_view).getChildAt(0).findViewById(R.id.iv_image1));
        ImageLookActivity look = (ImageLookActivity) Jobs.next(d, ImageLookActivity.class);
        // A review picture opens the large view with that picture's URL, and tapping the image
        // closes it.
        assertTrue(look.getIntent().getStringExtra("url").endsWith("/upload/comment/4_1.png"));
        Jobs.click(look, R.id.iv_image);
        assertTrue(look.isFinishing());

        GoodsDetailActivity none = open("3");
        // Goods with no reviews toast and, two seconds later, the pager is back on page 0.
        Jobs.click(none, R.id.tv_evaluate);
        assertEquals("暂无评论，即将切换", Jobs.toast());
        Jobs.wait(2);
        assertEquals(0, ((ViewPager) none.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void theOtherGoodsPageShowsItsDescriptionOnDemand() {
        GoodsActivity g = Jobs.start(GoodsActivity.class);
        // This other goods page hides its description web view until the description tab is
        // tapped.
        assertEquals(5, ((ViewGroup) g.findViewById(R.id.ll_container)).getChildCount());
        assertFalse(shown(g, R.id.wb_desc));
        Jobs.click(g, R.id.tv_desc);
        assertTrue(shown(g, R.id.wb_desc));
    }
}
