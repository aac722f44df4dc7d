/*
 * Lists regions from the server, grouped under the keys of the response map, and lets the user
 * search them or open AreaActivity for a chosen region. onCreate reads the current address from
 * the intent, starts an unfiltered load and adds a header view holding the location text, a search
 * field and buttons. Each load response is flattened into a fresh list and handed to setListsData,
 * which calls parseData. parseData binds the header controls and puts a new adapter on the list.
 * parseData reads headerView, which initView sets during onCreate.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.CityListAdapter;
import com.dalvotec.dalvotec.bean.AreaBean;
import com.dalvotec.dalvotec.bean.AreaDataBean;
import com.dalvotec.dalvotec.bean.AreaListBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

/**
 * 地区列表
 */
public class SwitchCityActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.total_city_lv)
    ListView totalCityLv;
    @BindView(R.id.search_city_lv)
    ListView searchCityLv;
    @BindView(R.id.no_search_result_tv)
    TextView noSearchResultTv;
    private View headerView;
    /**
     * Replaced on each load, and row position p (counting the header as 0) reads lists.get(p-1).
     */
    private ArrayList<AreaListBean> lists;
    private ArrayList<AreaDataBean> list = new ArrayList<>();
    private HashMap<String ,ArrayList<AreaListBean>> map=new HashMap<String ,ArrayList<AreaListBean>>();
    private String searchText;
    private String address;
    /**
     * Stores the new list and rebuilds the header bindings and adapter, so every load, including a
     * search, replaces what is shown.
     */
    private void setListsData(ArrayList<AreaListBean> lists) {
        this.lists = lists;
        parseData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the header contains a
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_swtich_city);
        ButterKnife.bind(this);
        // Shown as the location in the header and passed to AreaActivity as "city" when the
        // location row is tapped.
        address = getIntent().getStringExtra("address");
        // An empty region_name asks for the full list; the search button later calls the same
        // method with the typed text.
        initLoadData("");
        initView();
    }

    private void initView() {
        headerView = View.inflate(this, R.layout.area_header, null);
        totalCityLv.addHeaderView(headerView);
    }
    private void initLoadData(String region_name) {
        // A new local list is made for each request, so the results of one load never mix with an
        // earlier one.
        final ArrayList<AreaListBean> lists = new ArrayList<>();
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=getGoodsRegion").addParams("region_name", region_name).build().execute(new StringCallback() {
            // A failed request leaves the screen as it was: no toast is shown and setListsData is
            // not called.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // If the response, its parse or its data map is null, lists stays empty and
                // setListsData still runs, so the shown list is cleared. A null data map also
                // toasts the server message.
                if (response!=null){
                    AreaBean areaBean = GsonUtil.parseJsonToBean(response, AreaBean.class);
                    if (areaBean != null) {
                        HashMap<String, ArrayList<AreaListBean>> map = areaBean.getData();
                        if (map != null) {
                            Iterator<Map.Entry<String, ArrayList<AreaListBean>>> iterator = map.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, ArrayList<AreaListBean>> entry = iterator.next();
                                // Each map key is stamped as the group on every entry under it
                                // before the entry is appended, so a map {A:[x,y]} adds x and y,
                                // both with group A. Null value lists are skipped, and group order
                                // follows HashMap iteration, which is unspecified.
                                String key = entry.getKey();
                                ArrayList<AreaListBean> cityData = entry.getValue();
                                if (cityData != null) {
                                    for (AreaListBean data: cityData) {
                                        data.setGroup(key);
                                        lists.add(data);
                                    }
                                }
                            }
                        }else {
                            ToastUtil.showToast(areaBean.getMassage());
                        }

                    }
                }

                setListsData(lists);
            }
        });
    }

    private void  parseData() {
        // Runs on each load. setOnClickListener replaces the previous click listeners, while each
        // call adds one more text watcher that writes the same searchText.
        TextView tvLocation = (TextView) headerView.findViewById(R.id.tv_location);
        tvLocation.setText(address);
        EditText editText = (EditText) headerView.findViewById(R.id.et_input);
        TextView ivSearch = (TextView) headerView.findViewById(R.id.iv_search);
        TextView country = (TextView) headerView.findViewById(R.id.tv_country);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // searchText stays null until the user types, and the search button sends whatever
                // it holds.
                searchText = s.toString();
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadData(searchText);
                closeKeyboard();
            }
        });
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AreaActivity without extras, whereas the location row below adds
                // isLocation 1 and the current address.
                Intent intent = new Intent(SwitchCityActivity.this, AreaActivity.class);
                startActivity(intent);

            }
        });
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SwitchCityActivity.this, AreaActivity.class);
                intent.putExtra("isLocation",1);
                intent.putExtra("city",address);
                startActivity(intent);

            }
        });
        // A new adapter over the latest lists replaces the previous one on each load.
        CityListAdapter adapter = new CityListAdapter(this, lists);
        totalCityLv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        totalCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第 0 项是头部视图
                if (position < 1) {
                    return;
                }
                // The header takes position 0, so tapping the first region row (position 1) reads
                // lists.get(0). That region's id, type and name go to AreaActivity, and this
                // screen finishes.
                Intent intent = new Intent(SwitchCityActivity.this, AreaActivity.class);
                intent.putExtra("region_id",lists.get(position-1).getRegionid());
                intent.putExtra("type",lists.get(position-1).getType());
                intent.putExtra("city",lists.get(position-1).getRegion_name());
                startActivity(intent);
                finish();

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void closeKeyboard() {
        // peekDecorView returns null if the window has no decor view yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
