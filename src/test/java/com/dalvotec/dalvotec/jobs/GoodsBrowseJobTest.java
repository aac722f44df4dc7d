package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.jobs.GoodsListJobTest.extras;
import static com.dalvotec.dalvotec.jobs.GoodsListJobTest.loadMore;
import static com.dalvotec.dalvotec.jobs.GoodsListJobTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AddressSelectActivity;
import com.dalvotec.dalvotec.activity.AreaActivity;
import com.dalvotec.dalvotec.activity.FocusActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.IntroductionActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.SearchActivity;
import com.dalvotec.dalvotec.activity.SellerStoreActivity;
import com.dalvotec.dalvotec.activity.SimilarGoodsActivity;
import com.dalvotec.dalvotec.activity.SubjectActivity;
import com.dalvotec.dalvotec.activity.SwitchCityActivity;
import com.dalvotec.dalvotec.fragment.CategoryFragment;
import com.dalvotec.dalvotec.fragment.SaveGoodsFragment;
import com.dalvotec.dalvotec.fragment.SaveSubjectFragment;
import com.dalvotec.dalvotec.fragment.SubjectFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Category browsing with its sorts and region filter, the city pickers, topics, collections, followed stores, similar goods.
 * The category, topic and collection pages have no host in the app, so a bare activity holds them here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsBrowseJobTest {

    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Jobs.settle();
        return a;
    }

    static View row(Activity a, int list, int i) {
        return ((ViewGroup) a.findViewById(list)).getChildAt(i);
    }

    /** Taps the row of a ListView whose text view (or one inside it) reads text. */
    static void tapListRow(ListView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) (textId == 0 ? list.getChildAt(i) : list.getChildAt(i).findViewById(textId));
            if (t != null && t.getText().toString().equals(text)) {
                int position = list.getFirstVisiblePosition() + i;
                if (textId == R.id.tv_name) {
                    Jobs.click(t);
                } else {
                    list.performItemClick(list.getChildAt(i), position, position);
                    Jobs.settle();
                }
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void categorySortsBySalesGoodRatingAndPriceAndOpensTheBanner() {
        FragmentActivity a = host(new CategoryFragment());
        assertEquals("烟台红富士苹果", names(a, R.id.rv_category).get(0));
        Jobs.click(a, R.id.iv_ham);
        View menu = GoodsDetailJobTest.popup();
        Jobs.click(menu.findViewById(R.id.quanlity_first));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_quanlity).getVisibility());
        assertEquals(Arrays.asList("五常稻花香大米", "五香瓜子", "手工牛肉干"), names(a, R.id.rv_category).subList(0, 3));
        loadMore(a);
        assertEquals(12, names(a, R.id.rv_category).size());
        Jobs.click(a, R.id.iv_ham);
        Jobs.click(menu.findViewById(R.id.price_first));
        assertEquals(Arrays.asList("老北京山楂条", "五香瓜子", "有机西红柿"), names(a, R.id.rv_category).subList(0, 3));
        Jobs.click(a, R.id.iv_ham);
        Jobs.click(menu.findViewById(R.id.good_first));
        org.json.JSONArray best = Jobs.backend("categoryapp", "classify_good_sort", "page", "1").optJSONArray("data");
        for (int i = 0; i < best.length(); i++) {
            assertEquals(best.optJSONObject(i).optString("name"), names(a, R.id.rv_category).get(i));
        }
        Jobs.click(a, R.id.theme_pic);
        Jobs.next(a, GoodsDetailActivity.class);
        Jobs.click(a, R.id.search);
        Jobs.next(a, SearchActivity.class);
    }

    @Test
    public void categoryRegionFilterListsTheGoodsOfThePickedCity() {
        FragmentActivity a = host(new CategoryFragment());
        Jobs.click(a, R.id.tv_address);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, pick).setup().get();
        tapListRow((ListView) select.findViewById(R.id.lv), R.id.tv_name, "山东");
        Jobs.settle();
        ListView cities = (ListView) select.findViewById(R.id.elv_city);
        assertEquals(3, cities.getAdapter().getCount());
        tapListRow(cities, 0, "烟台市");
        assertTrue(select.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Jobs.settle();
        assertEquals("烟台市", Jobs.text(a, R.id.tv_address));
        List<String> names = names(a, R.id.rv_category);
        assertEquals(6, names.size());
        assertTrue(names.contains("丹东草莓") && !names.contains("手工牛肉干"));

        Jobs.click(a, R.id.tv_address);
        pick = shadowOf(a).getNextStartedActivityForResult().intent;
        select = Robolectric.buildActivity(AddressSelectActivity.class, pick).setup().get();
        tapListRow((ListView) select.findViewById(R.id.lv), R.id.tv_name, "广东");
        Jobs.settle();
        tapListRow((ListView) select.findViewById(R.id.elv_city), 0, "深圳市");
        shadowOf(a).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Jobs.settle();
        assertEquals("暂无数据", Jobs.toast());
        assertEquals(0, names(a, R.id.rv_category).size());
    }

    @Test
    public void switchCityListsAndSearchesTheRegionsAndOpensTheArea() {
        SwitchCityActivity s = Jobs.start(SwitchCityActivity.class, extras("address", "烟台市"));
        ListView list = (ListView) s.findViewById(R.id.total_city_lv);
        assertEquals(7 + 1, list.getAdapter().getCount());
        assertEquals("烟台市", Jobs.text(s, R.id.tv_location));
        Jobs.type(s, R.id.et_input, "青");
        Jobs.click(s, R.id.iv_search);
        list = (ListView) s.findViewById(R.id.total_city_lv);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent area = shadowOf(s).getNextStartedActivity();
        assertEquals(AreaActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("370200", area.getStringExtra("region_id"));
        assertEquals("青岛市", area.getStringExtra("city"));
        assertTrue(s.isFinishing());

        SwitchCityActivity none = Jobs.start(SwitchCityActivity.class, extras("address", "烟台市"));
        Jobs.type(none, R.id.et_input, "拉萨");
        Jobs.click(none, R.id.iv_search);
        assertEquals(1, ((ListView) none.findViewById(R.id.total_city_lv)).getAdapter().getCount());
        Jobs.click(none, R.id.tv_location);
        Intent here = shadowOf(none).getNextStartedActivity();
        assertEquals(1, here.getIntExtra("isLocation", 0));
        assertEquals("烟台市", here.getStringExtra("city"));
    }

    @Test
    public void topicsListOpensATopicsGoodsAndItsPage() {
        FragmentActivity a = host(new SubjectFragment());
        assertEquals(Arrays.asList("应季鲜果", "草原牧场", "东北粮仓", "应季鲜果", "草原牧场", "东北粮仓"), names(a, R.id.rv_subject));
        Jobs.click(row(a, R.id.rv_subject, 1));
        Activity topic = Jobs.next(a, SubjectActivity.class);
        assertEquals(Arrays.asList("手工牛肉干", "散养土鸡", "黑猪五花肉", "草原羊排"), names(topic, R.id.rv_subject));
        Jobs.click(row(topic, R.id.rv_subject, 3));
        assertEquals("18", Jobs.next(topic, GoodsDetailActivity.class).getIntent().getStringExtra("id"));
        Jobs.click(row(a, R.id.rv_subject, 5));
        IntroductionActivity page = (IntroductionActivity) Jobs.next(a, IntroductionActivity.class);
        assertEquals("东北粮仓", Jobs.text(page, R.id.tv_title));
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.wb_desc)).getLastLoadedUrl().endsWith("special_detail&id=3"));
    }

    @Test
    public void collectedGoodsAndTopicsListAndFindSimilarGoods() {
        LoginActivity login = Jobs.start(LoginActivity.class);
        Jobs.type(login, R.id.et_name, "13800000000");
        Jobs.type(login, R.id.et_psd, "123456");
        Jobs.click(login, R.id.confirm);
        FragmentActivity a = host(new SaveGoodsFragment());
        assertEquals(Arrays.asList("长白山椴树蜂蜜", "手工牛肉干", "赣南脐橙"), names(a, R.id.rv_save_goods));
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

        Jobs.login();
        host(new SaveGoodsFragment());
        assertEquals("暂无数据", Jobs.toast());
    }

    @Test
    public void followedStoresOpenTheStoreAndCanBeUnfollowed() {
        String userId = Jobs.login();
        FocusActivity none = Jobs.start(FocusActivity.class);
        assertEquals("暂无数据", Jobs.toast());
        Jobs.backend("shopcartapp", "seller_follows", "user_id", userId, "seller_id", "1,2");
        FocusActivity focus = Jobs.start(FocusActivity.class);
        assertEquals(Arrays.asList("草原牧场", "烟台果园"), names(focus, R.id.rv_focus));
        Jobs.click(row(focus, R.id.rv_focus, 0).findViewById(R.id.ll_content));
        SellerStoreActivity store = (SellerStoreActivity) Jobs.next(focus, SellerStoreActivity.class);
        assertEquals("草原牧场", Jobs.text(store, R.id.tv_name));
        assertEquals(6, names(store, R.id.rv_seller).size());
        loadMore(store);
        assertEquals(Arrays.asList("阳澄湖大闸蟹", "土鸡蛋30枚"), names(store, R.id.rv_seller).subList(6, 8));
        Jobs.click(row(focus, R.id.rv_focus, 1).findViewById(R.id.tv_cancel));
        assertEquals("取消关注成功", Jobs.toast());
        assertEquals(Arrays.asList("草原牧场"), names(focus, R.id.rv_focus));
        assertEquals(1, Jobs.backend("myaccountapp", "myfollow", "user_id", userId).optJSONArray("data").length());
    }
}
