/*
 * Robolectric tests for the search screen opened from the main screen, for per-user search
 * history, and for the scan button. openSearch starts MainActivity afresh each time and follows it
 * to SearchActivity, and labels flattens the texts of every child of a flow layout. search types a
 * word into et_input and presses tv_search. Hot words and results are compared with Jobs.backend
 * replies rather than fixed lists, so the tests follow the backend's data.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.started;
import static com.dalvotec.dalvotec.Jobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.SearchActivity;
import com.dalvotec.dalvotec.activity.SwapActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private static Activity openSearch() {
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(main, R.id.search);
        return Jobs.next(main, SearchActivity.class);
    }

    private static List<String> labels(Activity search, int flow) {
        List<String> l = new ArrayList<>();
        ViewGroup g = search.findViewById(flow);
        // Each child's texts are appended in child order, so the label order is the on-screen
        // order.
        for (int i = 0; i < g.getChildCount(); i++) l.addAll(texts(g.getChildAt(i), View.NO_ID));
        return l;
    }

    private static void search(Activity search, String word) {
        Jobs.type(search, R.id.et_input, word);
        Jobs.click(search, R.id.tv_search);
    }

    @Test
    public void searchShowsHotWordsAndFindsGoodsThatOpenTheirDetail() throws Exception {
        Activity search = openSearch();
        JSONArray hot = Jobs.backend("goodsapp", "hotSearchWord").getJSONArray("data");
        List<String> words = labels(search, R.id.flow);
        assertEquals(hot.length(), words.size());
        for (int i = 0; i < hot.length(); i++) assertEquals(hot.getJSONObject(i).getString("keyword"), words.get(i));
        // Clicking the second hot word copies it into the input field.
        Jobs.click(((ViewGroup) search.findViewById(R.id.flow)).getChildAt(1));
        assertEquals(words.get(1), Jobs.text(search, R.id.et_input));

        search(search, "苹果");
        RecyclerView rv = search.findViewById(R.id.rv_search);
        assertTrue(rv.isShown());
        // The same goods_like query the screen sends gives the expected row count and the first
        // row's name and id.
        JSONArray found = Jobs.backend("goodsapp", "goods_like", "name", "苹果").getJSONArray("data");
        assertEquals(found.length(), rv.getAdapter().getItemCount());
        assertEquals(found.getJSONObject(0).getString("name"), texts(rv.getChildAt(0), R.id.store_name).get(0));
        Jobs.click(rv.getChildAt(0));
        assertEquals(found.getJSONObject(0).getString("id"), started(search, GoodsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void searchWantsAWordAndSaysWhenNothingIsFound() {
        Activity search = openSearch();
        // A word of only spaces counts as empty and is refused with a toast.
        search(search, "  ");
        assertEquals("请输入您需要的产品关键字", Jobs.toast());
        search(search, "火星石头");
        // A word with no match shows ll_search_goods and hides the results list. Cleaning then
        // empties the input and brings the history back.
        assertTrue(search.findViewById(R.id.ll_search_goods).isShown());
        assertEquals(View.GONE, search.findViewById(R.id.rv_search).getVisibility());
        Jobs.click(search, R.id.iv_clean);
        assertEquals("", Jobs.text(search, R.id.et_input));
        assertTrue(search.findViewById(R.id.ll_history).isShown());
    }

    @Test
    public void searchHistoryIsKeptForTheUserUntilDeleted() {
        Jobs.login();
        Activity search = openSearch();
        // A freshly logged-in user starts with no history.
        assertEquals(0, labels(search, R.id.flowed).size());
        search(search, "大米");
        search(search, "蜂蜜");
        search = openSearch();
        // On a new search screen the history lists the newest word first.
        assertEquals(Arrays.asList("蜂蜜", "大米"), labels(search, R.id.flowed));
        Jobs.click(search, R.id.iv_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the delete dialog clears the history. The section hides, and even a new
        // search screen shows none.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.settle();
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals(0, labels(openSearch(), R.id.flowed).size());
    }

    @Test
    public void scanOpensThePageTheCodeNamesAndRefusesAnUnknownCode() {
        MainActivity main = Jobs.start(MainActivity.class);
        // One code is a goods-detail URL on a known shop host, and the other is plain text that
        // names no page.
        String[] codes = {"https://www.shop.example/index.php?controller=goodsapp&action=goods_details&id=9", "hello"};
        for (String code : codes) {
            Jobs.click(main, R.id.swap);
            // peek reads the pending request without consuming it, so Jobs.next can still find
            // CaptureActivity, and the request can be answered later.
            Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
            Activity capture = Jobs.next(main, CaptureActivity.class);
            // The test types the code into the capture layout's child 1 and clicks child 2 to
            // finish with a result.
            ViewGroup root = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) root.getChildAt(1)).setText(code);
            Jobs.click(root.getChildAt(2));
            // The capture result is handed back to main by hand, so main goes on as if the scan
            // had returned to it.
            shadowOf(main).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
            Activity swap = Jobs.next(main, SwapActivity.class);
            assertEquals(code, swap.getIntent().getStringExtra("code"));
            String loaded = shadowOf((WebView) swap.findViewById(R.id.wv_show)).getLastLoadedUrl();
            if (code.equals(codes[0])) {
                // For the known code the web view loads the URL that the saosao backend call
                // returns for that code.
                assertEquals(Jobs.backend("goodsapp", "saosao", "code", code).optString("url"), loaded);
                assertTrue(loaded.endsWith("action=goods_details&id=9"));
            } else {
                // For the unknown code nothing is loaded and a toast says the code was not
                // recognized.
                assertEquals(null, loaded);
                assertEquals("无法识别的二维码", Jobs.toast());
            }
        }
    }
}
