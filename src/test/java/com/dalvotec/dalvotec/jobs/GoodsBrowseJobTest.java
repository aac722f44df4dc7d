/*
 * Drives the app's browsing screens end to end under Robolectric. It checks what each list shows,
 * what a pull-up at the end adds, and which goods detail a tap opens. The helpers read a list by
 * binding every adapter position into a fresh holder, fake touch gestures for paging and
 * carousels, and find list rows by their text. Each test starts an activity through Jobs or hosts
 * a fragment in a bare activity, acts on it, and compares names and ids with fixed values or with
 * what Jobs.backend returns. Some tests first log in or change backend data so that per-user lists
 * apply. The fixed 360x1600dp screen decides which rows are laid out, and so which child indexes
 * the index-based taps can reach.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.extras;
import static com.dalvotec.dalvotec.Jobs.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AddressSelectActivity;
import com.dalvotec.dalvotec.activity.AllGoodsActivity;
import com.dalvotec.dalvotec.activity.AreaActivity;
import com.dalvotec.dalvotec.activity.FocusActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.GuessActivity;
import com.dalvotec.dalvotec.activity.IntroductionActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.NewGoodsActivity;
import com.dalvotec.dalvotec.activity.RecommendActivity;
import com.dalvotec.dalvotec.activity.SearchActivity;
import com.dalvotec.dalvotec.activity.SellerStoreActivity;
import com.dalvotec.dalvotec.activity.SimilarGoodsActivity;
import com.dalvotec.dalvotec.activity.SubjectActivity;
import com.dalvotec.dalvotec.activity.SwitchCityActivity;
import com.dalvotec.dalvotec.fragment.CategoryFragment;
import com.dalvotec.dalvotec.fragment.SaveGoodsFragment;
import com.dalvotec.dalvotec.fragment.SaveSubjectFragment;
import com.dalvotec.dalvotec.fragment.SubjectFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Goods lists (the home's "more", guess-you-like, new goods, popular), category browsing with its sorts and region filter,
 * the city pickers, topics, collections, followed stores, similar goods. The category, topic and collection pages have no
 * host in the app, so a bare activity holds them here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsBrowseJobTest {

    /**
     * The six presell names in first-page order. The now-selling test asserts that none of its
     * names appear here, so the two catalogues must stay disjoint.
     */
    static final List<String> PRESELL = Arrays.asList("阳光玫瑰葡萄", "攀枝花芒果", "薄皮核桃", "阳澄湖大闸蟹", "野生灵芝", "有机杂粮礼包");

    /** The names the rows of a list show, each row as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static List<String> names(Activity a, int list) {
        // Rows are built by calling the adapter directly rather than read from laid-out children.
        // The result covers every item, including rows scrolled out of view.
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
        List<String> out = new ArrayList<>();
        // A missing adapter ends the loop at once and yields an empty list, which is how the tests
        // assert that a list was emptied.
        for (int i = 0; ad != null && i < ad.getItemCount(); i++) {
            // Each position gets a holder of its own view type, so adapters with mixed row types
            // bind correctly. Every such row layout must contain a TextView with id tv_name, or
            // the cast or lookup throws.
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /**
     * Sends one MotionEvent at x=20, with down time and event time both now, straight to the view
     * and not through the window.
     */
    static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20, y, 0));
    }

    /** Scrolls the list of the refresh layout to its end and pulls up there: the next page. */
    static void loadMore(Activity a) {
        // Assumes the refresh layout's first child is the RecyclerView. Scrolling it by a large
        // amount puts it at its end so that the pull-up counts as load-more rather than refresh.
        ViewGroup refresh = (ViewGroup) a.findViewById(R.id.refresh);
        ((RecyclerView) refresh.getChildAt(0)).scrollBy(0, 100000);
        // Starts 10px above the bottom and moves up in 20px steps. With a height of 1000, moves go
        // to 970, 950 … 30 (48 moves) and the up lands at 10, a drag long enough to trigger the
        // load.
        touch(refresh, MotionEvent.ACTION_DOWN, refresh.getHeight() - 10);
        for (int y = refresh.getHeight() - 30; y > 10; y -= 20) {
            touch(refresh, MotionEvent.ACTION_MOVE, y);
        }
        touch(refresh, MotionEvent.ACTION_UP, 10);
        // Lets the page request and adapter update finish before the caller reads the rows.
        Jobs.settle();
    }

    /** Taps a carousel page; returns the goods the detail then opened shows ("id name"). */
    static String tapCarousel(Activity a, int pager) {
        // Takes the pager's first child, which need not be the page on show. That is why the
        // callers accept either of two goods.
        View page = ((ViewGroup) a.findViewById(pager)).getChildAt(0);
        // A down and an up at the same point with no move register as a tap.
        touch(page, MotionEvent.ACTION_DOWN, 10);
        touch(page, MotionEvent.ACTION_UP, 10);
        return opened(a);
    }

    /**
     * Reads the id extra and the title the detail screen shows. The trim drops the trailing space
     * when the title is blank, leaving just the id.
     */
    static String opened(Activity from) {
        Activity detail = Jobs.next(from, GoodsDetailActivity.class);
        return (detail.getIntent().getStringExtra("id") + " " + Jobs.text(detail, R.id.tv_goods_title)).trim();
    }

    static String tapRow(Activity a, int list, int i) {
        // The index is a laid-out child, not an adapter position, so only rows on screen at the
        // fixed size can be tapped.
        Jobs.click(((ViewGroup) a.findViewById(list)).getChildAt(i));
        return opened(a);
    }

    /** Scrolls the home feed until a view with this id is laid out. */
    static View inFeed(Activity main, int id) {
        // Walks the feed by adapter position. Because scrollToPosition only requests a layout, it
        // forces a measure and layout at the current size each time before looking for the view.
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rv_recommend);
        for (int p = 0; p < feed.getAdapter().getItemCount(); p++) {
            feed.scrollToPosition(p);
            feed.measure(View.MeasureSpec.makeMeasureSpec(feed.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(feed.getHeight(), View.MeasureSpec.EXACTLY));
            feed.layout(feed.getLeft(), feed.getTop(), feed.getRight(), feed.getBottom());
            View v = feed.findViewById(id);
            // isShown also requires every ancestor to be visible, so a view that is bound but
            // hidden is skipped.
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("not in the home feed");
    }

    @Test
    public void moreListsThePresellOrTheNowSellingGoodsPageByPage() {
        // With is_nowsell 1 the list holds exactly the six presell goods. A pull-up at the end
        // toasts and adds nothing, and row 3 opens goods 21.
        AllGoodsActivity pre = Jobs.start(AllGoodsActivity.class, extras("is_nowsell", 1));
        assertEquals(PRESELL, names(pre, R.id.rv_goods));
        loadMore(pre);
        assertEquals("没有更多数据了", Jobs.toast());
        assertEquals(6, names(pre, R.id.rv_goods).size());
        assertEquals("21 阳澄湖大闸蟹", tapRow(pre, R.id.rv_goods, 3));

        // With is_nowsell 0 the first page holds six rows. The second page must be appended after
        // them, not replace them, giving 12.
        AllGoodsActivity now = Jobs.start(AllGoodsActivity.class, extras("is_nowsell", 0));
        List<String> first = names(now, R.id.rv_goods);
        assertEquals("烟台红富士苹果", first.get(0));
        loadMore(now);
        List<String> both = names(now, R.id.rv_goods);
        assertEquals(first, both.subList(0, 6));
        assertEquals(12, both.size());
        for (String name : both) {
            assertFalse(name, PRESELL.contains(name));
        }
    }

    @Test
    public void guessYouLikeFromTheHomeFeedShowsItsCarouselAndPagedGoods() {
        Activity main = Jobs.start(MainActivity.class);
        // The guess screen is reached from the home feed's image rather than started directly, so
        // the feed's click wiring is covered too.
        Jobs.click(inFeed(main, R.id.iv_guess));
        Activity a = Jobs.next(main, GuessActivity.class);
        assertEquals(Arrays.asList("烟台红富士苹果", "海南香蕉", "库尔勒香梨"), names(a, R.id.rv_fruit).subList(0, 3));
        loadMore(a);
        assertEquals(12, names(a, R.id.rv_fruit).size());
        // Either carousel page may be the pager's first child, so both possible goods are
        // accepted.
        assertTrue(Arrays.asList("3 海南香蕉", "11 原味腰果").contains(tapCarousel(a, R.id.vp_fruit)));
        assertEquals("9 手工牛肉干", tapRow(a, R.id.rv_fruit, 4));
    }

    @Test
    public void newGoodsShowsTheSeasonalGoods() {
        NewGoodsActivity a = Jobs.start(NewGoodsActivity.class);
        assertEquals(Arrays.asList("赣南脐橙", "阳光玫瑰葡萄", "攀枝花芒果"), names(a, R.id.rv_fruit).subList(0, 3));
        assertTrue(Arrays.asList("2 赣南脐橙", "21 阳澄湖大闸蟹").contains(tapCarousel(a, R.id.vp_fruit)));
        assertEquals("7 丹东草莓", tapRow(a, R.id.rv_fruit, 3));
    }

    @Test
    public void popularRecommendationsShowTheHotGoods() {
        RecommendActivity a = Jobs.start(RecommendActivity.class);
        assertEquals(Arrays.asList("烟台红富士苹果", "赣南脐橙", "丹东草莓"), names(a, R.id.rv_fruit).subList(0, 3));
        loadMore(a);
        // Positions 6 and 7 are the first two rows of the second page.
        assertEquals(Arrays.asList("土鸡蛋30枚", "长白山椴树蜂蜜"), names(a, R.id.rv_fruit).subList(6, 8));
        assertTrue(Arrays.asList("2 赣南脐橙", "17 黑猪五花肉").contains(tapCarousel(a, R.id.vp_fruit)));
        assertEquals("9 手工牛肉干", tapRow(a, R.id.rv_fruit, 3));
    }

    /**
     * Returns the laid-out child at index i, not the adapter position.
     */
    static View row(Activity a, int list, int i) {
        return ((ViewGroup) a.findViewById(list)).getChildAt(i);
    }

    /** Taps the row of a list whose text (or its tv_name) reads text. */
    static void tapListRow(ListView list, String text) {
        // Builds each row with getView(i, null, list), so rows off screen are checked too. Rows
        // that are themselves a TextView are matched on their own text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView t = (TextView) (row instanceof TextView ? row : row.findViewById(R.id.tv_name));
            if (t.getText().toString().equals(text)) {
                // The click lands on the view that getView just built, not on an on-screen row. A
                // tv_name child is clicked directly, while a bare TextView row goes through
                // performItemClick with the position also passed as the row id.
                if (t != row) {
                    Jobs.click(t);
                } else {
                    list.performItemClick(row, i, i);
                    Jobs.settle();
                }
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void categorySortsBySalesGoodRatingAndPriceAndOpensTheBanner() {
        // The category fragment has no host activity in the app, so host wraps it in a bare
        // FragmentActivity.
        FragmentActivity a = host(new CategoryFragment());
        assertEquals("烟台红富士苹果", names(a, R.id.rv_category).get(0));
        Jobs.click(a, R.id.iv_ham);
        // The sort menu opens in a separate window, so it is looked up through Jobs.window. Its
        // container is taken as the parent of the quality entry and reused for the later choices.
        View menu = (View) Jobs.window(R.id.quanlity_first).findViewById(R.id.quanlity_first).getParent();
        Jobs.click(menu.findViewById(R.id.quanlity_first));
        // Picking a sort shows that sort's check mark.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_quanlity).getVisibility());
        assertEquals(Arrays.asList("五常稻花香大米", "五香瓜子", "手工牛肉干"), names(a, R.id.rv_category).subList(0, 3));
        // A sorted list keeps its sort when paging: one pull-up gives 12 rows.
        loadMore(a);
        assertEquals(12, names(a, R.id.rv_category).size());
        // The menu is opened again before each sort choice.
        Jobs.click(a, R.id.iv_ham);
        Jobs.click(menu.findViewById(R.id.price_first));
        assertEquals(Arrays.asList("老北京山楂条", "五香瓜子", "有机西红柿"), names(a, R.id.rv_category).subList(0, 3));
        Jobs.click(a, R.id.iv_ham);
        Jobs.click(menu.findViewById(R.id.good_first));
        // The good-rating order is compared item by item with the backend's own first page of that
        // sort, rather than with fixed names.
        org.json.JSONArray best = Jobs.backend("categoryapp", "classify_good_sort", "page", "1").optJSONArray("data");
        for (int i = 0; i < best.length(); i++) {
            assertEquals(best.optJSONObject(i).optString("name"), names(a, R.id.rv_category).get(i));
        }
        // The banner opens a goods detail and the search button opens the search screen.
        Jobs.click(a, R.id.theme_pic);
        Jobs.next(a, GoodsDetailActivity.class);
        Jobs.click(a, R.id.search);
        Jobs.next(a, SearchActivity.class);
    }

    @Test
    public void categoryGoodRatingAndPricePagesAppendWhereTheListWas() {
        FragmentActivity a = host(new CategoryFragment());
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_category);
        for (int sort : new int[]{R.id.good_first, R.id.price_first}) {
            Jobs.click(a, R.id.iv_ham);
            Jobs.click(Jobs.window(sort).findViewById(sort));
            // Right after a sort is chosen the list sits at its top and cannot scroll up.
            assertFalse(rv.canScrollVertically(-1));
            // Pages 2, 3 and 4 each add six rows (12, 18, 24). Afterwards the list can scroll up,
            // so each load kept the scroll position instead of jumping back to the top.
            for (int pages = 2; pages <= 4; pages++) {
                loadMore(a);
                assertEquals(6 * pages, names(a, R.id.rv_category).size());
            }
            assertTrue(rv.canScrollVertically(-1));
        }
    }

    /** Picks a city through the category's address button: AddressSelectActivity's provinces, then its cities drawer. */
    static void pickCity(FragmentActivity a, String province, String city) {
        // The category starts the picker for a result. The test builds the picker itself from that
        // intent, because Robolectric does not launch it.
        Jobs.click(a, R.id.tv_address);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, pick).setup().get();
        tapListRow((ListView) select.findViewById(R.id.lv), province);
        tapListRow((ListView) select.findViewById(R.id.elv_city), city);
        // The picker must finish once a city is tapped. Its result code and intent are then passed
        // back to the category as the activity result.
        assertTrue(select.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Jobs.settle();
    }

    @Test
    public void categoryRegionFilterListsTheGoodsOfThePickedCity() {
        FragmentActivity a = host(new CategoryFragment());
        pickCity(a, "山东", "烟台市");
        assertEquals("烟台市", Jobs.text(a, R.id.tv_address));
        List<String> names = names(a, R.id.rv_category);
        // The chosen city yields a single page of six goods, including some and excluding others
        // from the unfiltered list.
        assertEquals(6, names.size());
        assertTrue(names.contains("赣南脐橙") && !names.contains("手工牛肉干"));
        // A city with no goods toasts and empties the list rather than keeping the earlier city's
        // rows.
        pickCity(a, "广东", "深圳市");
        assertEquals("暂无数据", Jobs.toast());
        assertEquals(0, names(a, R.id.rv_category).size());
    }

    @Test
    public void switchCityListsAndSearchesTheRegionsAndOpensTheArea() {
        SwitchCityActivity s = Jobs.start(SwitchCityActivity.class, extras("address", "烟台市"));
        // The six regions plus one extra row.
        assertEquals(6 + 1, ((ListView) s.findViewById(R.id.total_city_lv)).getAdapter().getCount());
        assertEquals("烟台市", Jobs.text(s, R.id.tv_location));
        // The search narrows the list to two rows. Position 1 opens AreaActivity with that
        // region's id and city, and the switcher finishes.
        Jobs.type(s, R.id.et_input, "青");
        Jobs.click(s, R.id.iv_search);
        ListView list = (ListView) s.findViewById(R.id.total_city_lv);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent area = shadowOf(s).getNextStartedActivity();
        assertEquals(AreaActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("370200 青岛市", area.getStringExtra("region_id") + " " + area.getStringExtra("city"));
        assertTrue(s.isFinishing());

        // A search with no match still leaves one row, so the extra row is independent of the
        // search.
        SwitchCityActivity none = Jobs.start(SwitchCityActivity.class, extras("address", "烟台市"));
        Jobs.type(none, R.id.et_input, "拉萨");
        Jobs.click(none, R.id.iv_search);
        assertEquals(1, ((ListView) none.findViewById(R.id.total_city_lv)).getAdapter().getCount());
        // Tapping the location label sends isLocation 1 together with the address the switcher was
        // started with.
        Jobs.click(none, R.id.tv_location);
        Intent here = shadowOf(none).getNextStartedActivity();
        assertEquals("1 烟台市", here.getIntExtra("isLocation", 0) + " " + here.getStringExtra("city"));
    }

    @Test
    public void topicsListOpensATopicsGoodsAndItsPage() {
        FragmentActivity a = host(new SubjectFragment());
        // Three topics each appear twice. Row 1 opens that topic's four goods, and row 5 opens its
        // introduction page.
        assertEquals(Arrays.asList("应季鲜果", "草原牧场", "东北粮仓", "应季鲜果", "草原牧场", "东北粮仓"), names(a, R.id.rv_subject));
        Jobs.click(row(a, R.id.rv_subject, 1));
        Activity topic = Jobs.next(a, SubjectActivity.class);
        assertEquals(Arrays.asList("手工牛肉干", "散养土鸡", "黑猪五花肉", "草原羊排"), names(topic, R.id.rv_subject));
        Jobs.click(row(topic, R.id.rv_subject, 3));
        assertEquals("18", Jobs.next(topic, GoodsDetailActivity.class).getIntent().getStringExtra("id"));
        Jobs.click(row(a, R.id.rv_subject, 5));
        IntroductionActivity page = (IntroductionActivity) Jobs.next(a, IntroductionActivity.class);
        assertEquals("东北粮仓", Jobs.text(page, R.id.tv_title));
        // The introduction loads a web page whose URL ends with that topic's id.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.wb_desc)).getLastLoadedUrl().endsWith("special_detail&id=3"));
    }

    @Test
    public void collectedGoodsAndTopicsListAndFindSimilarGoods() {
        // Logs in through the login form so that the collected goods and topics belong to that
        // account.
        LoginActivity login = Jobs.start(LoginActivity.class);
        Jobs.type(login, R.id.et_name, "13800000000");
        Jobs.type(login, R.id.et_psd, "abc123");
        Jobs.click(login, R.id.confirm);
        FragmentActivity a = host(new SaveGoodsFragment());
        assertEquals(Arrays.asList("长白山椴树蜂蜜", "手工牛肉干", "赣南脐橙"), names(a, R.id.rv_save_goods));
        // The similar-goods button sits inside the row, and the tapped goods' name and price head
        // the similar screen.
        Jobs.click(row(a, R.id.rv_save_goods, 1).findViewById(R.id.tv_similar));
        SimilarGoodsActivity similar = (SimilarGoodsActivity) Jobs.next(a, SimilarGoodsActivity.class);
        assertEquals("手工牛肉干", Jobs.text(similar, R.id.tv_desc));
        assertEquals("¥ 49.00", Jobs.text(similar, R.id.tv_new_price));
        assertEquals(Arrays.asList("每日坚果礼盒", "原味腰果", "手工红薯干", "五香瓜子", "老北京山楂条", "薄皮核桃"), names(similar, R.id.rv_similar));
        Jobs.click(similar, R.id.ll_container);
        assertEquals("9", Jobs.next(similar, GoodsDetailActivity.class).getIntent().getStringExtra("id"));
        Jobs.click(row(a, R.id.rv_save_goods, 0));
        assertEquals("23", Jobs.next(a, GoodsDetailActivity.class).getIntent().getStringExtra("id"));

        FragmentActivity topics = host(new SaveSubjectFragment());
        assertEquals(Arrays.asList("应季鲜果"), names(topics, R.id.rv_save_subject));
        Jobs.click(row(topics, R.id.rv_save_subject, 0));
        assertEquals("应季鲜果", Jobs.text(Jobs.next(topics, IntroductionActivity.class), R.id.tv_title));

        // After Jobs.login the same fragment finds nothing and toasts, so the earlier rows depend
        // on the account logged in through the form.
        Jobs.login();
        host(new SaveGoodsFragment());
        assertEquals("暂无数据", Jobs.toast());
    }

    @Test
    public void followedStoresOpenTheStoreAndCanBeUnfollowed() {
        String userId = Jobs.login();
        // With no followed stores the list toasts. Follows for sellers 1 and 2 are then added
        // through the backend and the screen is started again.
        Jobs.start(FocusActivity.class);
        assertEquals("暂无数据", Jobs.toast());
        Jobs.backend("shopcartapp", "seller_follows", "user_id", userId, "seller_id", "1,2");
        FocusActivity focus = Jobs.start(FocusActivity.class);
        assertEquals(Arrays.asList("草原牧场", "烟台果园"), names(focus, R.id.rv_focus));
        Jobs.click(row(focus, R.id.rv_focus, 0).findViewById(R.id.ll_content));
        SellerStoreActivity store = (SellerStoreActivity) Jobs.next(focus, SellerStoreActivity.class);
        assertEquals("草原牧场", Jobs.text(store, R.id.tv_name));
        assertEquals(6, names(store, R.id.rv_seller).size());
        // The store's own goods list pages like the others: six rows, then two more after a
        // pull-up.
        loadMore(store);
        assertEquals(Arrays.asList("阳澄湖大闸蟹", "土鸡蛋30枚"), names(store, R.id.rv_seller).subList(6, 8));
        // Unfollowing row 1 removes it from the list in place, and the backend then reports one
        // follow left.
        Jobs.click(row(focus, R.id.rv_focus, 1).findViewById(R.id.tv_cancel));
        assertEquals("取消关注成功", Jobs.toast());
        assertEquals(Arrays.asList("草原牧场"), names(focus, R.id.rv_focus));
        assertEquals(1, Jobs.backend("myaccountapp", "myfollow", "user_id", userId).optJSONArray("data").length());
    }
}
