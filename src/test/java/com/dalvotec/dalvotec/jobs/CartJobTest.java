/*
 * Robolectric scenarios for the shopping cart screen. Each test logs in, adds goods with
 * addFromDetail to the self tab (rb_self) or the send tab (rb_send), opens the cart, and checks
 * what the screen shows against prices, quantities and backend data. The static helpers read the
 * screen the way a user sees it. page() picks the fragment behind the pager's current tab, and
 * rows() walks that fragment's views for cart rows. cards() and held() scroll the outer list to a
 * recommendation block and read it; only held() scrolls back to the top, so rows() called after
 * cards() may see a scrolled list.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.addFromDetail;
import static com.dalvotec.dalvotec.Jobs.openCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.ShoppingCartDetailsActivity;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartJobTest {

    /** The cart rows (item_shopping_goods) of the page shown, in order. */
    static List<View> rows(Activity cart) {
        List<View> out = new ArrayList<>();
        // The search is depth-first, so rows come back in on-screen child order. Only the fragment
        // on the current tab is searched, so the other tab's rows never appear.
        collect(page(cart), out);
        return out;
    }

    static View page(Activity cart) {
        // Item 0 is backed by the field shoppingCartSelfFragment and any other item by
        // shoppingCartSendFragment. Both fields are read by reflection, so renaming them breaks
        // every helper here.
        boolean self = ((ViewPager) cart.findViewById(R.id.vp)).getCurrentItem() == 0;
        return ((Fragment) ReflectionHelpers.getField(cart, self ? "shoppingCartSelfFragment" : "shoppingCartSendFragment")).getView();
    }

    /** The goods cards of the recommendation row with the given heading (为你推荐, 猜你喜欢). */
    static List<TextView> cards(Activity cart, String heading) {
        RecyclerView outer = (RecyclerView) page(cart).findViewById(R.id.rv_cart_goods);
        // Position 1 is taken as the 为你推荐 block and 2 as 猜你喜欢. Scrolling first gets the block
        // attached as a child, since only attached children are scanned below.
        outer.scrollToPosition(heading.equals("猜你喜欢") ? 2 : 1);
        Jobs.settle();
        List<TextView> out = new ArrayList<>();
        for (int i = 0; i < outer.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) outer.getChildAt(i);
            // A block is recognised by a TextView first child whose text equals the heading; cart
            // rows and other rows without one are skipped.
            if (row.getChildAt(0) instanceof TextView && heading.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                RecyclerView rv = (RecyclerView) row.findViewById(R.id.rv_recommend_goods);
                // Only the inner cards currently attached are returned, not every item the adapter
                // holds; held() reads the adapter count instead.
                for (int j = 0; j < rv.getChildCount(); j++) out.add((TextView) rv.getChildAt(j).findViewById(R.id.tv_name));
            }
        }
        return out;
    }

    private static void collect(View v, List<View> out) {
        // A matched ll_cancel is not searched further, so an ll_cancel nested inside it would not
        // be added as a second row.
        if (v.getId() == R.id.ll_cancel) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_goodName)).getText().toString();
    }

    static String count(View row) {
        return ((TextView) row.findViewById(R.id.tv_count)).getText().toString();
    }

    private static String footer(Activity cart) {
        // Joins the total and the checkout button, e.g. "合计:¥ 59.80 去结算(2)", so one assertion
        // checks both.
        return Jobs.text(cart, R.id.tv_totalCount) + " " + Jobs.text(cart, R.id.tv_submitOrder);
    }

    @Test
    public void cartListsWhatWasAddedAndTotalsTheCheckedRows() {
        Jobs.login();
        // Goods 2 twice and goods 9 once go to the self tab, and goods 3 to the send tab; the
        // prices worked below follow from these counts.
        addFromDetail("2", 2, R.id.rb_self);
        addFromDetail("9", 1, R.id.rb_self);
        addFromDetail("3", 1, R.id.rb_send);
        ShoppingCartDetailsActivity cart = openCart();
        List<View> rows = rows(cart);
        assertEquals(2, rows.size());
        assertEquals("赣南脐橙", name(rows.get(0)));
        assertEquals("2", count(rows.get(0)));
        assertEquals("手工牛肉干", name(rows.get(1)));
        // Nothing is checked when the cart opens, so the total starts at zero.
        assertEquals("合计:¥ 0.00 去结算(0)", footer(cart));

        Jobs.click(rows.get(0).findViewById(R.id.cb_goods));
        // Checking row 0 (goods 2, count 2) gives 59.80, i.e. 29.90 each. The number in brackets
        // is the summed quantity, not the number of rows.
        assertEquals("合计:¥ 59.80 去结算(2)", footer(cart));
        Jobs.click(rows.get(0).findViewById(R.id.tv_plus));
        assertEquals("3", count(rows.get(0)));
        // 3 × 29.90 = 89.70, and the bracket follows the new quantity 3.
        assertEquals("合计:¥ 89.70 去结算(3)", footer(cart));
        Jobs.click(rows.get(0).findViewById(R.id.tv_minus));
        assertEquals("合计:¥ 59.80 去结算(2)", footer(cart));

        Jobs.click(cart, R.id.cb_amount);
        // Select all adds goods 9: 108.80 − 59.80 = 49.00 for its one piece, and the quantity
        // becomes 2 + 1 = 3.
        assertEquals("合计:¥ 108.80 去结算(3)", footer(cart));
        Jobs.click(cart, R.id.cb_amount);
        assertEquals("合计:¥ 0.00 去结算(0)", footer(cart));
        // Leaves only row 0 checked again, a state the tab switch below must keep.
        Jobs.click(rows(cart).get(0).findViewById(R.id.cb_goods));

        ((ViewPager) cart.findViewById(R.id.vp)).setCurrentItem(1);
        Jobs.settle();
        // On the send tab the name 域农礼包 is shown and only goods 3 is listed.
        assertEquals("域农礼包", Jobs.text(cart, R.id.tv_name));
        rows = rows(cart);
        assertEquals(1, rows.size());
        assertEquals("海南香蕉", name(rows.get(0)));

        // Select all here and go back: the row checked on the first tab stays checked and counted.
        Jobs.click(cart, R.id.cb_amount);
        ((ViewPager) cart.findViewById(R.id.vp)).setCurrentItem(0);
        Jobs.settle();
        // The footer still shows 59.80 (2), so selecting all on the send tab adds nothing to the
        // self tab's total.
        assertEquals("合计:¥ 59.80 去结算(2)", footer(cart));
        assertTrue(((CompoundButton) rows(cart).get(0).findViewById(R.id.cb_goods)).isChecked());
    }

    @Test
    public void editModeDeletesTheCheckedRowsAndNothingCheckedIsRefused() {
        String userId = Jobs.login();
        addFromDetail("2", 1, R.id.rb_self);
        addFromDetail("9", 1, R.id.rb_self);
        ShoppingCartDetailsActivity cart = openCart();
        // Checkout with nothing checked is refused with a toast, and delete in edit mode is
        // refused the same way.
        Jobs.click(cart, R.id.tv_submitOrder);
        assertEquals("您还未选择商品，请选择", Jobs.toast());
        Jobs.click(cart, R.id.tv_edit);
        // Edit mode changes the button label and shows the delete bar ll_edit.
        assertEquals("完成", Jobs.text(cart, R.id.tv_edit));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_edit).getVisibility());
        Jobs.click(cart, R.id.tv_delete);
        assertEquals("您还未选择商品，请选择", Jobs.toast());

        Jobs.click(rows(cart).get(0).findViewById(R.id.cb_goods));
        Jobs.click(cart, R.id.tv_delete);
        assertEquals("删除成功", Jobs.toast());
        List<View> rows = rows(cart);
        assertEquals(1, rows.size());
        assertEquals("手工牛肉干", name(rows.get(0)));
        // The backend's own list is read to show the delete reached the server, not just the
        // screen; goods 9 is the one left.
        JSONArray left = Jobs.backend("shopcartapp", "shopgoods_zy", "user_id", userId).optJSONArray("data");
        assertEquals(1, left.length());
        assertEquals(9, left.optJSONObject(0).optJSONArray("goods_data").optJSONObject(0).optInt("goods_id"));
    }

    /** How many goods the recommendation row with the given heading holds. */
    static int held(Activity cart, String heading) {
        RecyclerView outer = (RecyclerView) page(cart).findViewById(R.id.rv_cart_goods);
        outer.scrollToPosition(heading.equals("猜你喜欢") ? 2 : 1);
        Jobs.settle();
        for (int i = 0; i < outer.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) outer.getChildAt(i);
            if (row.getChildAt(0) instanceof TextView && heading.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                // The adapter count covers every recommended goods, including cards scrolled off
                // screen.
                int held = ((RecyclerView) row.findViewById(R.id.rv_recommend_goods)).getAdapter().getItemCount();
                // Scrolling back to the top brings the cart rows back into place for later rows()
                // calls.
                outer.scrollToPosition(0);
                Jobs.settle();
                return held;
            }
        }
        // -1 means no block with that heading was attached after scrolling, which fails the test's
        // comparisons.
        return -1;
    }

    @Test
    public void aCartReloadedAfterADeleteRecommendsEachGoodsOnce() {
        String userId = Jobs.login();
        // Two goods per tab, so a store on a tab has two rows and one checked row cannot check the
        // store.
        addFromDetail("2", 1, R.id.rb_self);
        addFromDetail("3", 1, R.id.rb_self);
        addFromDetail("4", 1, R.id.rb_send);
        addFromDetail("5", 1, R.id.rb_send);
        ShoppingCartDetailsActivity cart = openCart();
        assertTrue(held(cart, "为你推荐") > 0);
        Jobs.click(cart, R.id.tv_edit);
        Jobs.click(rows(cart).get(0).findViewById(R.id.cb_goods));
        // One checked item of a store's two leaves the store unchecked, on both tabs.
        assertFalse(((CompoundButton) rows(cart).get(0).findViewById(R.id.cb_company)).isChecked());
        ((ViewPager) cart.findViewById(R.id.vp)).setCurrentItem(1);
        Jobs.settle();
        Jobs.click(rows(cart).get(0).findViewById(R.id.cb_goods));
        assertFalse(((CompoundButton) rows(cart).get(0).findViewById(R.id.cb_company)).isChecked());
        Jobs.click(rows(cart).get(1).findViewById(R.id.cb_goods));
        assertTrue(((CompoundButton) rows(cart).get(0).findViewById(R.id.cb_company)).isChecked());
        ((ViewPager) cart.findViewById(R.id.vp)).setCurrentItem(0);
        Jobs.settle();
        // Delete on the self tab removes its checked row, leaving one row there.
        Jobs.click(cart, R.id.tv_delete);
        assertEquals("删除成功", Jobs.toast());
        assertEquals(1, rows(cart).size());
        String left = Jobs.backend("shopcartapp", "shopgoods_zy", "user_id", userId).optJSONArray("data").optJSONObject(0)
                .optJSONArray("goods_data").optJSONObject(0).optString("goods_id");
        // goshop_like for the remaining goods gives the backend's recommendation list. After the
        // reload the block must hold exactly that many goods, so a list filled twice would fail.
        int like = Jobs.backend("shopcartapp", "goshop_like", "goods_id", left).optJSONArray("data").length();
        assertTrue(like > 0);
        assertEquals(like, held(cart, "为你推荐"));
    }

    @Test
    public void recommendationsAndGuessYouLikeOpenTheGoodsDetail() {
        Jobs.login();
        addFromDetail("2", 1, R.id.rb_self);
        ShoppingCartDetailsActivity cart = openCart();
        List<TextView> recommended = cards(cart, "为你推荐");
        assertTrue(recommended.size() > 0);
        // Each recommended name must be in SAME_CATEGORY; the name itself is the failure message.
        for (TextView t : recommended) assertTrue(t.getText().toString(), SAME_CATEGORY.contains(t.getText().toString()));
        List<TextView> liked = cards(cart, "猜你喜欢");
        assertTrue(liked.size() > 0);
        assertEquals("烟台红富士苹果", liked.get(0).getText().toString());
        // The click goes to the card, which is the parent of its name view.
        Jobs.click((View) liked.get(0).getParent());
        Intent detail = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first 猜你喜欢 card is expected to open the detail page of goods id 1.
        assertEquals("1", detail.getStringExtra("id"));
    }

    /**
     * The names the 为你推荐 block may show for goods 2; only membership is checked, not order.
     */
    private static final List<String> SAME_CATEGORY = java.util.Arrays.asList("烟台红富士苹果", "海南香蕉", "阳光玫瑰葡萄", "库尔勒香梨", "攀枝花芒果", "丹东草莓", "有机西红柿");
}
