package com.dalvotec.dalvotec.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AllGoodsActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.GuessActivity;
import com.dalvotec.dalvotec.activity.NewGoodsActivity;
import com.dalvotec.dalvotec.activity.RecommendActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Goods lists: the home's "more" (presell / now selling), guess-you-like, new goods, popular; carousel, pages, rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsListJobTest {

    static final List<String> PRESELL = Arrays.asList("阳光玫瑰葡萄", "攀枝花芒果", "薄皮核桃", "阳澄湖大闸蟹", "野生灵芝", "有机杂粮礼包");

    static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) {
                b.putInt((String) kv[i], (Integer) kv[i + 1]);
            } else if (kv[i + 1] instanceof Boolean) {
                b.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
            } else {
                b.putString((String) kv[i], (String) kv[i + 1]);
            }
        }
        return b;
    }

    /** The names the rows of a list show, top to bottom. */
    static List<String> names(Activity a, int list) {
        ViewGroup rv = (ViewGroup) a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, toY, 0));
        Jobs.settle();
    }

    /** Scrolls the list in the refresh layout to its end and pulls up there: the next page. */
    static void loadMore(Activity a) {
        ViewGroup refresh = (ViewGroup) a.findViewById(R.id.refresh);
        ((RecyclerView) refresh.getChildAt(0)).scrollBy(0, 100000);
        drag(refresh, refresh.getHeight() - 10, 10);
    }

    /** Taps the carousel's page on show. */
    static void tapCarousel(Activity a) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_fruit);
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (page.getLeft() == vp.getScrollX()) {
                long t = SystemClock.uptimeMillis();
                page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
                page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
                return;
            }
        }
        throw new AssertionError("no carousel page on show");
    }

    static String openedGoods(Activity from) {
        GoodsDetailActivity detail = (GoodsDetailActivity) Jobs.next(from, GoodsDetailActivity.class);
        return (detail.getIntent().getStringExtra("id") + " " + Jobs.text(detail, R.id.tv_goods_title)).trim();
    }

    @Test
    public void presellMoreListsThePresellGoodsOnlyAndEndsAfterThem() {
        AllGoodsActivity a = Jobs.start(AllGoodsActivity.class, extras("is_nowsell", 1));
        assertEquals(PRESELL, names(a, R.id.rv_goods));
        loadMore(a);
        assertEquals("没有更多数据了", Jobs.toast());
        assertEquals(6, names(a, R.id.rv_goods).size());
        Jobs.click(((ViewGroup) a.findViewById(R.id.rv_goods)).getChildAt(3));
        assertEquals("21 阳澄湖大闸蟹", openedGoods(a));
    }

    @Test
    public void nowSellingMoreLoadsItsNextPageBelowTheFirst() {
        AllGoodsActivity a = Jobs.start(AllGoodsActivity.class, extras("is_nowsell", 0));
        List<String> first = names(a, R.id.rv_goods);
        assertEquals(6, first.size());
        assertEquals("烟台红富士苹果", first.get(0));
        loadMore(a);
        List<String> both = names(a, R.id.rv_goods);
        assertEquals(12, both.size());
        assertEquals(first, both.subList(0, 6));
        for (String name : both) {
            assertFalse(name, PRESELL.contains(name));
        }
    }

    @Test
    public void guessYouLikeShowsItsCarouselAndGoodsAndOpensThem() {
        GuessActivity a = Jobs.start(GuessActivity.class);
        assertEquals(Arrays.asList("烟台红富士苹果", "海南香蕉", "库尔勒香梨", "有机西红柿", "手工牛肉干", "原味腰果"), names(a, R.id.rv_fruit));
        loadMore(a);
        assertEquals(12, names(a, R.id.rv_fruit).size());
        tapCarousel(a);
        String opened = openedGoods(a);
        assertTrue(opened, opened.equals("3 海南香蕉") || opened.equals("11 原味腰果"));
        Jobs.click(((ViewGroup) a.findViewById(R.id.rv_fruit)).getChildAt(4));
        assertEquals("9 手工牛肉干", openedGoods(a));
    }

    @Test
    public void newGoodsShowsTheSeasonalGoodsAndOpensThem() {
        NewGoodsActivity a = Jobs.start(NewGoodsActivity.class);
        List<String> names = names(a, R.id.rv_fruit);
        assertEquals(Arrays.asList("赣南脐橙", "阳光玫瑰葡萄", "攀枝花芒果", "丹东草莓", "薄皮核桃", "阳澄湖大闸蟹"), names);
        tapCarousel(a);
        String opened = openedGoods(a);
        assertTrue(opened, opened.equals("2 赣南脐橙") || opened.equals("21 阳澄湖大闸蟹"));
        Jobs.click(((ViewGroup) a.findViewById(R.id.rv_fruit)).getChildAt(0));
        assertEquals("2 赣南脐橙", openedGoods(a));
    }

    @Test
    public void popularRecommendationsShowTheHotGoodsAndOpenThem() {
        RecommendActivity a = Jobs.start(RecommendActivity.class);
        List<String> names = names(a, R.id.rv_fruit);
        assertEquals(Arrays.asList("烟台红富士苹果", "赣南脐橙", "丹东草莓", "手工牛肉干", "手工红薯干", "黑猪五花肉"), names);
        loadMore(a);
        assertTrue(names(a, R.id.rv_fruit).size() > 6);
        tapCarousel(a);
        String opened = openedGoods(a);
        assertTrue(opened, opened.equals("2 赣南脐橙") || opened.equals("17 黑猪五花肉"));
        Jobs.click(((ViewGroup) a.findViewById(R.id.rv_fruit)).getChildAt(2));
        assertEquals("7 丹东草莓", openedGoods(a));
    }
}
