/*
 * Drives MainActivity's home screen under Robolectric and checks each feed section and category
 * tab against what Jobs.backend returns for the same controller and action. The static helpers
 * hold the gestures and lookups the tests share: tap and pull send synthetic touch sequences, tab
 * and rows reach a category page and its list size, shown finds the visible pager page by scroll
 * offset, and section scrolls the recommend list so a row is attached before it is read. Most
 * tests start through home so the feed has had its wait before reading. Clicks are judged by the
 * Intent of the next started activity, compared with ids read from the backend reply in the same
 * row order.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.names;
import static com.dalvotec.dalvotec.Jobs.started;
import static com.dalvotec.dalvotec.Jobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AllGoodsActivity;
import com.dalvotec.dalvotec.activity.AreaActivity;
import com.dalvotec.dalvotec.activity.AssembleActivity;
import com.dalvotec.dalvotec.activity.ExtractActivty;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.GuessActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.PresellActivity;
import com.dalvotec.dalvotec.activity.PresentGuideActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A tall screen lays out every section of the feed before the first replies arrive. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HomeJobTest {

    /** Home on a first start (nothing cached): the feed shows the backend's replies. */
    static MainActivity home() {
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.wait(1);
        return main;
    }

    /** A tap on a carousel picture (they react to touches, not clicks). */
    static void tap(View v) {
        // Both events share down time t and the point (1,1), and the up comes 50 ms after the
        // down, so the view gets a short press with no movement rather than a drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling the main looper runs the work the touch posted, so callers can check started
        // activities straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a tab's list down by dy px from its top (refresh), or up from its bottom when dy is negative (more). */
    static void pull(View page, int dy) {
        View refresh = page.findViewById(R.id.refresh);
        // Starts 10 px inside the top edge for a refresh, or 10 px above the bottom edge for more;
        // e.g. dy = -600 on a 1000 px view starts at y 990 and ends at 390.
        float y = dy > 0 ? 10 : refresh.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Ten moves spread dy evenly, so dy 600 goes 60, 120 … 600 px past the start; the float
        // divisor keeps fractional steps when dy is not a multiple of 10.
        for (int i = 1; i <= 10; i++) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 20, y + dy * i / 10f, 0));
        // The up lands at the full offset, and the looper is not idled here, so every caller
        // follows with Jobs.settle.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 20, y + dy, 0));
    }

    /**
     * Takes the fragment for position i straight from the adapter and returns its view; the tests
     * use positions 1 to 5 for the category lists.
     */
    static View tab(MainActivity main, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp)).getAdapter()).getItem(i).getView();
    }

    /**
     * Counts adapter items, not attached children, so rows scrolled off screen still count.
     */
    static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.rv_fruit)).getAdapter().getItemCount();
    }

    /** The page shown by a pager. */
    static View shown(ViewPager vp) {
        // A ViewPager lays its pages side by side, so the shown page is the child whose left edge
        // equals the scroll offset; e.g. with 360 px pages and scrollX 720 it is the child whose
        // left is 720.
        for (int i = 0; i < vp.getChildCount(); i++) if (vp.getChildAt(i).getLeft() == vp.getScrollX()) return vp.getChildAt(i);
        throw new AssertionError("no page shown");
    }

    /** The section at pos of the recommend feed, scrolled into view. */
    static View section(MainActivity main, int pos) {
        RecyclerView rv = main.findViewById(R.id.rv_recommend);
        // scrollToPosition only requests a layout; idling the looper performs it so the wanted row
        // is attached.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        // Children are matched by adapter position because, once scrolled, child index i no longer
        // equals feed position.
        for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAdapterPosition(rv.getChildAt(i)) == pos) return rv.getChildAt(i);
        throw new AssertionError("no section " + pos);
    }

    /** Clicks row i of a list and gives the goods id the goods detail was opened with. */
    static String openRow(MainActivity main, RecyclerView rv, int i) {
        // Uses child index i, so the row must be attached and i counts from the first visible row.
        Jobs.click(rv.getChildAt(i));
        return started(main, GoodsDetailActivity.class).getStringExtra("id");
    }

    /**
     * Reads data[i].id from the same reply the screen listed, so the expected id follows row
     * order; optString gives an empty string when the id key is absent.
     */
    static String id(String controller, String action, int i) {
        return Jobs.backend(controller, action).optJSONArray("data").optJSONObject(i).optString("id");
    }

    @Test
    public void homeTabsAreTitledByTheNavigationAndEachCategoryTabListsItsGoods() {
        // Started without home's wait; the tab titles are compared in order, one tab per
        // navigation entry.
        MainActivity main = Jobs.start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabs);
        List<String> nav = names("siteapp", "index_navigation");
        assertEquals(nav.size(), tabs.getTabCount());
        for (int i = 0; i < nav.size(); i++) assertEquals(nav.get(i), tabs.getTabAt(i).getText().toString());
        ViewPager vp = main.findViewById(R.id.vp);
        // Pages 1 to 5 of the pager map to these lists in this order; page 0 is not checked here.
        String[] lists = {"fruitgoods_list", "leisuregoods_list", "aquaticgoods_list", "graingoods_list", "nutritiongoods_list"};
        for (int i = 1; i <= lists.length; i++) {
            View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
            List<String> goods = names("goodsapp", lists[i - 1]);
            RecyclerView rv = page.findViewById(R.id.rv_fruit);
            assertEquals(goods.size(), rv.getAdapter().getItemCount());
            // Only the first two names are compared, and the list name is the failure message so
            // it shows which tab broke.
            assertEquals(lists[i - 1], goods.subList(0, 2), texts(page, R.id.tv_name).subList(0, 2));
            // Opening row 1 must pass the backend's second id for that list.
            assertEquals(id("goodsapp", lists[i - 1], 1), openRow(main, rv, 1));
            // Each category page has its own carousel vp_fruit; whichever picture is shown,
            // tapping it must open a goods detail with an all-digit id.
            tap(shown((ViewPager) page.findViewById(R.id.vp_fruit)));
            assertTrue(started(main, GoodsDetailActivity.class).getStringExtra("id").matches("\\d+"));
        }
    }

    @Test
    public void aTabPagesOnWithMoreAndStartsAgainOnRefresh() {
        MainActivity main = home();
        // Position 3 is the aquaticgoods_list tab, by the order of the lists array in the first
        // test.
        View meat = tab(main, 3);
        int first = names("goodsapp", "aquaticgoods_list").size();
        assertEquals(first, rows(meat));
        // Pulling up from the bottom loads page 2, so the count grows by the length of page 2's
        // data, asked of the backend with page=2.
        pull(meat, -600);
        Jobs.settle();
        assertEquals(first + Jobs.backend("goodsapp", "aquaticgoods_list", "page", "2").optJSONArray("data").length(), rows(meat));
        // Pulling down then brings the count back to page 1 alone, so a refresh replaces the rows
        // instead of appending.
        pull(meat, 600);
        Jobs.settle();
        assertEquals(first, rows(meat));
    }

    @Test
    public void aFailedMoreOfATabCanBePulledAgainForTheSamePage() {
        MainActivity main = home();
        View fruit = tab(main, 1);
        int first = names("goodsapp", "fruitgoods_list").size();
        pull(fruit, -600);
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll(); // the connection drops: the page's request fails
        Jobs.settle();
        // The failed request adds no rows.
        assertEquals(first, rows(fruit));
        // The second pull must ask for page 2 again, not page 3, for the count to equal the first
        // page plus page 2.
        pull(fruit, -600);
        Jobs.settle();
        assertEquals(first + Jobs.backend("goodsapp", "fruitgoods_list", "page", "2").optJSONArray("data").length(), rows(fruit));
    }

    @Test
    public void carouselAndFlashSaleOpenTheirGoods() throws Exception {
        MainActivity main = home();
        View header = section(main, 0);
        ViewPager vp = header.findViewById(R.id.vp_header);
        JSONArray banners = Jobs.backend("siteapp", "site_carousel").getJSONArray("data");
        // One indicator dot per banner in the carousel reply.
        assertEquals(banners.length(), ((ViewGroup) header.findViewById(R.id.ll_point_container)).getChildCount());
        tap(shown(vp));
        // The current item is reduced modulo the banner count, so an index past the last banner
        // maps back; e.g. item 7 with 3 banners picks banner 1.
        String expected = banners.getJSONObject(vp.getCurrentItem() % banners.length()).getString("goods_id");
        assertEquals(expected, started(main, GoodsDetailActivity.class).getStringExtra("id"));

        // Section 1 is checked against secondkill_app/SingleGoodskill: name, sell price and a
        // two-digit seconds countdown.
        JSONObject kill = Jobs.backend("secondkill_app", "SingleGoodskill").getJSONObject("data");
        RecyclerView limit = (RecyclerView) section(main, 1).findViewById(R.id.rv_limit);
        assertEquals(View.VISIBLE, limit.getVisibility());
        assertEquals(kill.getString("name"), Jobs.text(main, R.id.tv_good_name));
        assertEquals(kill.getString("sell_price"), Jobs.text(main, R.id.tv_good_price));
        assertTrue(Jobs.text(main, R.id.tv_miaosha_second).matches("\\d\\d"));
        Jobs.click(limit.getChildAt(0));
        Intent intent = started(main, GoodsDetailActivity.class);
        assertEquals(kill.getString("goods_id"), intent.getStringExtra("id"));
        // Only the flash sale detail is also checked for f_id as time_slot and flag true.
        assertEquals(kill.getString("f_id"), intent.getStringExtra("time_slot"));
        assertTrue(intent.getBooleanExtra("flag", false));
    }

    @Test
    public void entryTilesCarryTheirTitlesAndOpenTheirAreas() {
        MainActivity main = home();
        View header = section(main, 0);
        // Five titles are checked but only four tiles loop below; the area tile opens a guide
        // screen that needs its own steps.
        int[] titles = {R.id.tv_presell, R.id.tv_assemble, R.id.tv_available, R.id.tv_area, R.id.tv_company};
        List<String> expected = names("siteapp", "index_navigation_next");
        for (int i = 0; i < titles.length; i++) assertEquals(expected.get(i), ((TextView) header.findViewById(titles[i])).getText().toString());
        int[] tiles = {R.id.presell, R.id.assemble, R.id.available, R.id.company};
        // The company tile opens LoginActivity here because no one is logged in yet; after
        // Jobs.login at the end the same tile opens ExtractActivty.
        Class<?>[] opens = {PresellActivity.class, AssembleActivity.class, AreaActivity.class, LoginActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            Jobs.click(header.findViewById(tiles[i]));
            started(main, opens[i]);
        }
        Jobs.click(header.findViewById(R.id.area));
        // The guide is taken as a running activity so its web view and button can be used; its
        // loaded URL must contain action=show_detail.
        Activity guide = Jobs.next(main, PresentGuideActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) guide.findViewById(R.id.wb_desc)).getLastLoadedUrl().contains("action=show_detail"));
        Jobs.click(guide, R.id.btn_click);
        // The guide's button returns to MainActivity with int extra main = 1; the default 0 would
        // reveal a missing extra.
        assertEquals(1, started(guide, MainActivity.class).getIntExtra("main", 0));

        Jobs.login();
        Jobs.click(header.findViewById(R.id.company));
        started(main, ExtractActivty.class);
    }

    @Test
    public void nowSellingAndPresellRowsOpenTheirGoodsAndMoreOpensAllGoods() {
        MainActivity main = home();
        // Section 2 holds one list, rv_pre, which shows now-selling goods first; clicking pre_ll
        // switches the same list to presell goods.
        View section = section(main, 2);
        RecyclerView rv = (RecyclerView) section.findViewById(R.id.rv_pre);
        assertEquals(names("goodsapp", "boutique_nowsell"), texts(rv, R.id.tv_name));
        assertEquals(id("goodsapp", "boutique_nowsell", 0), openRow(main, rv, 0));
        Jobs.click(section.findViewById(R.id.tv_more));
        // tv_more passes is_nowsell 0 for now selling and 1 after the switch to presell; the
        // default -1 would reveal a missing extra.
        assertEquals(0, started(main, AllGoodsActivity.class).getIntExtra("is_nowsell", -1));

        Jobs.click(section.findViewById(R.id.pre_ll));
        assertEquals(names("goodsapp", "boutique_presell"), texts(rv, R.id.tv_name));
        assertEquals(id("goodsapp", "boutique_presell", 1), openRow(main, rv, 1));
        Jobs.click(section.findViewById(R.id.tv_more));
        assertEquals(1, started(main, AllGoodsActivity.class).getIntExtra("is_nowsell", -1));
    }

    @Test
    public void seasonPopularAndGuessRowsOpenTheirGoods() {
        MainActivity main = home();
        // Sections 3 and 4 both use the view id rv_newgoods, so each is looked up inside its own
        // section view rather than through the activity.
        RecyclerView season = (RecyclerView) section(main, 3).findViewById(R.id.rv_newgoods);
        assertEquals(names("goodsapp", "season_goods"), texts(season, R.id.tv_name));
        assertEquals(id("goodsapp", "season_goods", 0), openRow(main, season, 0));
        RecyclerView hot = (RecyclerView) section(main, 4).findViewById(R.id.rv_newgoods);
        assertEquals(names("secondkill_app", "recommendation"), texts(hot, R.id.tv_name));
        assertEquals(id("secondkill_app", "recommendation", 2), openRow(main, hot, 2));
        View guess = section(main, 5);
        assertEquals(names("goodsapp", "guesslike_list"), texts(guess, R.id.tv_name));
        assertEquals(id("goodsapp", "guesslike_list", 1), openRow(main, (RecyclerView) guess.findViewById(R.id.rv_guess), 1));
        // The iv_guess image in the guess section opens GuessActivity.
        Jobs.click(guess.findViewById(R.id.iv_guess));
        started(main, GuessActivity.class);
    }
}
