/*
 * Robolectric tests that drive the presell and now-selling areas, both opened from home-screen
 * tiles. They check the tab titles, the goods names in each category page's list, paging by
 * pull-up, and which goods detail a row opens. names reads rows from a page, pullUp and drag fake
 * the gesture that asks for the next page, and clickTile starts from home and presses a tile. A
 * further test builds each area directly and destroys it right after asking for data.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.home;
import static com.dalvotec.dalvotec.Jobs.tabPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AreaActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.PresellActivity;
import com.dalvotec.dalvotec.activity.PresellFinesGoodsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PresellJobTest {

    /**
     * Walks getChildCount, so it only counts rows the RecyclerView has actually laid out, in child
     * order. A row without tv_name would throw a NullPointerException.
     */
    static List<String> names(View page, int list) {
        RecyclerView rv = (RecyclerView) page.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Scrolls the page to its end and drags it up, as a user asks for the next page. */
    static void pullUp(View page) {
        drag(page);
        Jobs.settle();
    }

    /** The drag of pullUp, without waiting for the reply. */
    static void drag(View page) {
        View refresh = page.findViewById(R.id.refresh);
        ((ViewGroup) refresh).getChildAt(0).scrollTo(0, 100000);
        // Every event shares down time t and is 50 ms after the last, so the four events form one
        // gesture.
        long t = SystemClock.uptimeMillis();
        // y goes 400, 300, 100 and lifts at 100, a 300 px upward drag at x = 100.
        float[] ys = {400, 300, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            // recycle hands each event back to MotionEvent's pool once it has been dispatched.
            e.recycle();
        }
    }

    @Test
    public void presellAreaShowsEachCategorysPresellGoodsAndOpensThem() {
        Activity presell = Jobs.next(clickTile(R.id.presell), PresellActivity.class);
        // Tab titles come back joined by bars, with a trailing bar after the last title.
        assertEquals("全部|果蔬|休闲食品|肉禽水产|粮油|营养杂粮|", Jobs.texts(presell, R.id.tabs));
        View all = tabPage(presell, 0);
        // The All tab's first page holds six goods, and its vp_fruit banner has at least one page.
        assertEquals(6, names(all, R.id.rv_fruit).size());
        assertTrue(((ViewGroup) all.findViewById(R.id.vp_fruit)).getChildCount() > 0);
        // expected[i] belongs to category tab i + 1, in tab order. Each category holds fewer goods
        // than the six of a full page.
        String[][] expected = {{"阳光玫瑰葡萄", "攀枝花芒果"}, {"薄皮核桃"}, {"阳澄湖大闸蟹"}, {"有机杂粮礼包"}, {"野生灵芝"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(Arrays.asList(expected[i]), names(tabPage(presell, i + 1), R.id.rv_fruit));
        }
        View fruit = tabPage(presell, 1);
        // The second fruit row is the mango, and its detail intent must carry id "6".
        Jobs.click(((RecyclerView) fruit.findViewById(R.id.rv_fruit)).getChildAt(1));
        Activity goods = Jobs.next(presell, GoodsDetailActivity.class);
        assertEquals("6", goods.getIntent().getStringExtra("id"));
    }

    @Test
    public void presellListLoadsTheNextPageOnPullUpAndSaysWhenThereIsNoMore() {
        Activity presell = Jobs.next(clickTile(R.id.presell), PresellActivity.class);
        View all = tabPage(presell, 0);
        List<String> first = names(all, R.id.rv_fruit);
        // Pulling up appends rather than replaces: the list goes from 6 to 12 rows, and the first
        // six keep their order at the front.
        pullUp(all);
        List<String> two = names(all, R.id.rv_fruit);
        assertEquals(12, two.size());
        assertEquals(first, two.subList(0, 6));
        // Tab 3 has a single goods, so a pull-up finds nothing more. The toast reports it and the
        // list keeps its one row.
        View meat = tabPage(presell, 3);
        pullUp(meat);
        assertEquals("没有更多数据了", Jobs.toast());
        assertEquals(Arrays.asList("阳澄湖大闸蟹"), names(meat, R.id.rv_fruit));
    }

    @Test
    public void nowSellingAreaShowsEachCategorysGoodsOnSaleAndOpensThem() {
        Activity area = Jobs.next(clickTile(R.id.available), AreaActivity.class);
        assertEquals("全部|果蔬|休闲食品|肉禽水产|粮油|营养杂粮|", Jobs.texts(area, R.id.tabs));
        View all = tabPage(area, 0);
        assertEquals(6, names(all, R.id.rv_fruit).size());
        // The now-selling All tab pages the same way, from 6 rows to 12.
        pullUp(all);
        assertEquals(12, names(all, R.id.rv_fruit).size());
        String[][] expected = {{"烟台红富士苹果", "赣南脐橙", "海南香蕉", "库尔勒香梨", "丹东草莓", "有机西红柿"},
                {"手工牛肉干", "每日坚果礼盒", "原味腰果", "手工红薯干", "五香瓜子", "老北京山楂条"},
                {"散养土鸡", "黑猪五花肉", "草原羊排", "大连海参", "舟山带鱼", "土鸡蛋30枚"},
                {"五常稻花香大米", "压榨花生油5L", "东北小米", "石磨全麦面粉", "野山茶油"},
                {"长白山椴树蜂蜜", "东北黑木耳", "宁夏枸杞", "新疆红枣礼盒"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(Arrays.asList(expected[i]), names(tabPage(area, i + 1), R.id.rv_fruit));
        }
        // Tab 4 has five goods, so pull-up gives the no-more toast, and its first row still opens
        // detail id "28".
        View oil = tabPage(area, 4);
        pullUp(oil);
        assertEquals("没有更多数据了", Jobs.toast());
        Jobs.click(((RecyclerView) oil.findViewById(R.id.rv_fruit)).getChildAt(0));
        Activity goods = Jobs.next(area, GoodsDetailActivity.class);
        assertEquals("28", goods.getIntent().getStringExtra("id"));
    }

    @Test
    public void leavingAnAreaBeforeItsBannersAndGoodsArriveKeepsTheAppRunning() {
        // Each area is built six times. Pass 0 drags the All tab to ask for a page, and passes 1
        // to 5 switch the pager to tab i. Each pass then destroys the activity at once, so replies
        // that arrive after destroy must not crash the app.
        for (Class<? extends Activity> area : Arrays.asList(PresellActivity.class, AreaActivity.class)) {
            for (int i = 0; i < 6; i++) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(area).setup();
                Jobs.settle();
                if (i == 0) {
                    drag(tabPage(controller.get(), 0));
                } else {
                    ((ViewPager) controller.get().findViewById(R.id.vp)).setCurrentItem(i);
                }
                controller.pause().stop().destroy();
                Jobs.settle();
            }
        }
    }

    @Test
    public void presellFinesGoodsShowsPresellGoodsAndTheGuessLikeGoodsOfTheHomePage() {
        home();
        // The activity is started directly, after home() has run. Both lists are read from the
        // decor view, because the finder searches the whole window.
        PresellFinesGoodsActivity fines = Jobs.start(PresellFinesGoodsActivity.class);
        View page = fines.getWindow().getDecorView();
        assertEquals(Arrays.asList("阳光玫瑰葡萄", "攀枝花芒果", "薄皮核桃", "阳澄湖大闸蟹", "野生灵芝", "有机杂粮礼包"), names(page, R.id.rv_fruit));
        // rv_guess shows home's guess-like goods, and its first row opens id "1".
        assertEquals(Arrays.asList("烟台红富士苹果", "海南香蕉", "库尔勒香梨", "有机西红柿", "手工牛肉干", "原味腰果"), names(page, R.id.rv_guess));
        Jobs.click(((RecyclerView) page.findViewById(R.id.rv_guess)).getChildAt(0));
        assertEquals("1", Jobs.next(fines, GoodsDetailActivity.class).getIntent().getStringExtra("id"));
    }

    /**
     * Returns the home activity, not the opened one, because the tests pass it to Jobs.next as the
     * activity that started the next screen.
     */
    private static Activity clickTile(int id) {
        Activity main = home();
        Jobs.click(main, id);
        return main;
    }
}
