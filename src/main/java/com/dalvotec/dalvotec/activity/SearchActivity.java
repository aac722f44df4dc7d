/*
 * Drives a product search screen. On creation it fetches hot keywords and the user's past searches
 * into two flow layouts, fetches a recommended goods list, and attaches a text watcher to the
 * input. A search runs through LoadSearchData, reached from the search button or by tapping any
 * keyword label, and it fills rvSearch or shows the no-result layout llSearchGoods. The watcher
 * brings back the history area whenever the input is emptied. The delete icon asks for
 * confirmation before deleteHistory removes the history on the server.
 */
package com.dalvotec.dalvotec.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.nex3z.flowlayout.FlowLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MineHotGoodAdapter;
import com.dalvotec.dalvotec.adapter.SearchAdapter;
import com.dalvotec.dalvotec.bean.CallBackRes;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.SearchHistoryBean;
import com.dalvotec.dalvotec.bean.SearchHotWordBean;
import com.dalvotec.dalvotec.bean.SearchInfo;
import com.dalvotec.dalvotec.bean.SearchInfoBean;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.view.CustomLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.ll_search_goods)
    LinearLayout llSearchGoods;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.flowed)
    FlowLayout flowed;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Read once in onCreate with an empty-string default, so every request sends an empty user_id
     * when none is stored.
     */
    private String userId;
    private MineHotGoodAdapter adapter;
    private static final int PAGE_NO = 1;
    private List<SearchHistoryBean.UserRecordsBean> user_records;
    /**
     * One list reused for every search. Each successful reply clears and refills it, and every
     * SearchAdapter is given this same list.
     */
    private ArrayList<SearchInfo> searchInfoList = new ArrayList<>();
    /**
     * Recommended goods, filled by the one loadRecommendData call and shared with
     * MineHotGoodAdapter.
     */
    private ArrayList<ListInfo> listInfos = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        //获取用户id
        userId = SharePrefsHelper.getString("UserId", "");
        BackgroudUtil.hideSoftKeyboard(this);
        // Sets the clear icon from whatever text the field starts with, before the watcher is
        // attached.
        if (!TextUtils.isEmpty(etInput.getText().toString())) {
            ivClean.setVisibility(View.VISIBLE);
        } else {
            ivClean.setVisibility(View.GONE);
        }


        // Both requests are asynchronous, so their replies may arrive in either order and after
        // initEditText has attached the watcher.
        initLoadData();
        loadRecommendData();
        initEditText();
    }

    /**
     * Fetches page 1 of goods and only then builds the adapter and layout manager for rvOrder.
     * rvOrder has no adapter until the reply arrives, and it stays without one after a failure
     * because onError does nothing.
     */
    private void loadRecommendData() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=goods_commodity").addParams("page", "1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ListInfoBean recommendData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (recommendData != null) {
                    listInfos.addAll(recommendData.getData());
                    adapter = new MineHotGoodAdapter(SearchActivity.this, listInfos);
                    CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(SearchActivity.this, 2, GridLayoutManager.VERTICAL, false);
                    //设置recyclerView不可滑动
                    customLinearLayoutManager.setScrollEnabled(false);
                    rvOrder.setNestedScrollingEnabled(false);
                    rvOrder.setLayoutManager(customLinearLayoutManager);
                    rvOrder.setAdapter(adapter);

                }
            }
        });

    }

    /**
     * 搜索
     */
    private void initLoadData() {


        // One request serves both cases. The reply is first parsed as SearchHistoryBean, and only
        // if that yields null is the same text parsed again as SearchHotWordBean, with the history
        // area hidden. When the first parse works, hot keywords go into flow and past searches
        // into flowed.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=hotSearchWord")
                .addParams("user_id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SearchHistoryBean searchHistoryBean = GsonUtil.parseJsonToBean(response, SearchHistoryBean.class);
                        if (searchHistoryBean == null) {
                            llSearchHistory.setVisibility(View.GONE);
                            SearchHotWordBean searchHotWordBean = GsonUtil.parseJsonToBean(response, SearchHotWordBean.class);
                            if (searchHotWordBean != null) {
                                List<SearchHotWordBean.DataBean> data = searchHotWordBean.getData();
                                if (data != null) {
                                    showHotWordsWithoutHistory(data);
                                }
                            }
                        } else {
                            llSearchHistory.setVisibility(View.VISIBLE);
                            if (searchHistoryBean != null) {
                                List<SearchHistoryBean.DataBean> data = searchHistoryBean.getData();
                                showHotWords(data);
                                user_records = searchHistoryBean.getUser_records();
                                // user_records is null when the reply has no history, and
                                // showPastSearches calls size() on it, so it is skipped then.
                                if (user_records != null) {
                                    showPastSearches(user_records);
                                }

                            }
                        }


                    }

                });


    }

    /**
     * Appends one label per record to flowed without clearing it first; each initLoadData reply
     * calls it at most once.
     */
    private void showPastSearches(List<SearchHistoryBean.UserRecordsBean> user_records) {
        for (int i = 0; i < user_records.size(); i++) {
            TextView tv = buildLabel(user_records.get(i).getRecords());
            flowed.addView(tv);
        }
    }

    /**
     * 展示数据
     */
    private void showHotWords(List<SearchHistoryBean.DataBean> strList) {
        // Each keyword becomes a clickable label in flow that runs a search. strList must be
        // non-null, since size() is called on it.
        for (int i = 0; i < strList.size(); i++) {
            TextView tv = buildLabel(strList.get(i).getKeyword());
            flow.addView(tv);
        }
    }


    /**
     * 展示数据
     */
    private void showHotWordsWithoutHistory(List<SearchHotWordBean.DataBean> strList) {
        // Same as showHotWords for the other bean type; its caller checks data for null first.
        for (int i = 0; i < strList.size(); i++) {
            TextView tv = buildLabel(strList.get(i).getKeyword());
            flow.addView(tv);
        }
    }

    /**
     * The text is 16sp, with 12dp horizontal and 2dp vertical padding. The click puts the label
     * text in the input, hides llHistory and searches at once. setText also fires the watcher,
     * which leaves history hidden because the text is not empty.
     */
    private TextView buildLabel(final String text) {
        TextView tv = new TextView(SearchActivity.this);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setBackgroundResource(R.drawable.history_delete_bg);
        tv.setPadding((int) dpToPx(12), (int) dpToPx(2), (int) dpToPx(12), (int) dpToPx(2));

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llHistory.setVisibility(View.GONE);
                etInput.setText(text);
                LoadSearchData(text);
            }
        });
        return tv;
    }

    /**
     * Scales by the display density; at density 2.0, dpToPx(12) gives 24.0. The callers cast to
     * int, which drops any fraction, e.g. 2dp at density 1.75 gives 3.5 and becomes 3.
     */
    private float dpToPx(final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    private void initEditText() {
        // All three callbacks set the clear icon. afterTextChanged runs last and reads the field
        // itself, so the icon ends visible exactly when the field is not empty. beforeTextChanged
        // sees the old text, so its setting is always overwritten.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClean.setVisibility(View.VISIBLE);
                } else {
                    ivClean.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field, whether by typing or through iv_clean, hides both result
                // views and brings back the history area.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.GONE);
                    llSearchGoods.setVisibility(View.GONE);
                    llHistory.setVisibility(View.VISIBLE);

                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.et_input, R.id.tv_search, R.id.iv_clean, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.et_input:
                // The caret goes to the trimmed length. For example, "ab " has length 2 after
                // trim, so the caret sits after "b".
                String input = etInput.getText().toString().trim();

                if (!TextUtils.isEmpty(input)) {
                    etInput.setCursorVisible(true);
                    etInput.setSelection(input.length());
                } else {
                    etInput.setCursorVisible(true);
                    etInput.setSelection(0);
                }

                break;
            case R.id.iv_clean:
                // setText("") fires the watcher, which also restores the history area. The calls
                // after it keep the cursor shown with the caret at 0.
                if (!TextUtils.isEmpty(etInput.getText().toString())) {
                    etInput.setText("");
                    ivClean.setVisibility(View.GONE);
                    etInput.setCursorVisible(true);
                    etInput.setSelection(0);
                }
                break;
            case R.id.tv_search:
                // Trimmed, so an input of only spaces counts as empty in LoadSearchData.
                String goodsName = etInput.getText().toString().trim();
                llHistory.setVisibility(View.GONE);
                LoadSearchData(goodsName);
                break;
            case R.id.iv_delete:
                topDialog();
                break;
        }
    }

    /**
     * 搜索结果
     */
    private void LoadSearchData(String goodsName) {
        // Nothing is sent for empty input; a prompt toast is shown instead. Before sending, the
        // cursor and keyboard are hidden. The reply's code is compared as the string "200". A
        // success fills rvSearch, while a null parse or any other code shows llSearchGoods. A
        // network error is only logged, leaving the views as they were.
        if (!TextUtils.isEmpty(goodsName)) {
            etInput.setCursorVisible(false);
            BackgroudUtil.hideSoftKeyboard(SearchActivity.this);
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=goods_like")
                    .addParams("name", goodsName)
                    .addParams("user_id", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.d("数据请求失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            LogUtil.d("searchActivity数据请求成功response=====" + response);
                            SearchInfoBean searchInfoData = GsonUtil.parseJsonToBean(response, SearchInfoBean.class);

                            if (searchInfoData != null && TextUtils.equals(searchInfoData.code, "200")) {
                                rvSearch.setVisibility(View.VISIBLE);
                                llSearchGoods.setVisibility(View.GONE);
                                searchInfoList.clear();
                                searchInfoList.addAll(searchInfoData.data);
                                // Tells any adapter from an earlier search that the shared list
                                // changed. If the new list is empty, this is what empties the
                                // visible results, because no new adapter is set then.
                                if (rvSearch.getAdapter() != null) {
                                    rvSearch.getAdapter().notifyDataSetChanged();
                                }

                                if (searchInfoList != null && searchInfoList.size() > 0) {

                                    // A new adapter and layout manager are set on each non-empty
                                    // result, both over the same searchInfoList.
                                    SearchAdapter searchAdapter = new SearchAdapter(SearchActivity.this, searchInfoList);
                                    rvSearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
                                    rvSearch.setAdapter(searchAdapter);
                                }

                            } else {

                                rvSearch.setVisibility(View.GONE);
                                llSearchGoods.setVisibility(View.VISIBLE);

                            }
                        }
                    });
        } else {
            ToastUtil.showToast("请输入您需要的产品关键字");
        }
    }

    /**
     * 删除历史记录
     */
    private void deleteHistory(String del_mark, String del_type) {
        // Sends del_mark and del_type with the user id. A successful reply does not change the
        // view; callers update the screen themselves. A failed request shows history again.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=getDelKeyWord")
                .addParams("user_id", userId)
                .addParams("del_mark", del_mark)
                .addParams("del_type", del_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        llSearchHistory.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }


                    @Override
                    public void onResponse(String response, int id) {

                        CallBackRes callBackRes = GsonUtil.parseJsonToBean(response, CallBackRes.class);

                    }
                });
    }


    /**
     * The confirm button sends an empty del_mark with del_type "0" and hides the history area at
     * once, without waiting for the reply. deleteHistory's error callback shows it again. The
     * cancel button does nothing beyond the dialog's own dismissal.
     */
    private void topDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
        builder.setMessage("确定删除全部历史记录？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteHistory("", "0");
                llSearchHistory.setVisibility(View.GONE);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

}
