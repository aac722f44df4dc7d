/*
 * Lets the user pick a province from a fixed, sorted list and then a second-level city fetched
 * from the server for it, returning the chosen city to the caller as the activity result. A side
 * letter bar scrolls the province list to the first row whose pinyin starts with the touched
 * letter and shows that letter in an overlay. ProvinceAdapter reports a tapped province back
 * through getCity, which posts its id and name. A successful response replaces dates and refreshes
 * the city list in the drawer. Tapping a city reads the same dates by position, so the list and
 * adapter must stay in step.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.CitySelectAdapter;
import com.dalvotec.dalvotec.adapter.ProvinceAdapter;
import com.dalvotec.dalvotec.bean.LocationSecondCity;
import com.dalvotec.dalvotec.bean.Province;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.view.QuickIndexView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 选择省份和二级城市的
 */
public class AddressSelectActivity extends BaseAcitivity implements ProvinceAdapter.CallBack {
    /**
     * Filled once by initProvinceData and then sorted; row positions in lv are indexes into this
     * list, which the letter lookup relies on.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    private CitySelectAdapter cityAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.drawlayout)
    DrawerLayout drawlayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.elv_city)
    ListView elvCity;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Null until the first successful city response; each later response replaces it whole.
     */
    private List<LocationSecondCity.DataBean> dates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_copy);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // Looked up by hand rather than bound, so this must run after setContentView.
        quickIndexView = (QuickIndexView) findViewById(R.id.quickIndexView);
        quickIndexView.setOnLetterChangeListener(new QuickIndexView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Scans in list order and stops at the first match, so it jumps to the top of a
                // letter group; with no match the list does not move but the letter still shows.
                // Assumes every pinyin is non-empty, since charAt(0) is read unconditionally.
                for(int i=0;i<provinces.size();i++){
                    String initial=provinces.get(i).pinyin.charAt(0)+"";
                    if(initial.equals(letter)){
                        lv.setSelection(i);
                        break;
                    }
                }

                showCurrent(letter);
            }

            @Override
            public void onRelease() {
                // Hides the overlay that showCurrent made visible once the finger leaves the bar.
                tvCurrent.setVisibility(View.GONE);
            }
        });
        initProvinceData();
        // Sorting must come before the adapter is built so the shown rows and the indexes used by
        // the letter lookup agree.
        Collections.sort(provinces);
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(this, R.layout.adapter_province, provinces, drawlayout, this);
        lv.setAdapter(provinceAdapter);
        // Locked closed so a swipe cannot open the city drawer; it is closed in code by iv_close.
        drawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Built while dates may still be null; getFirstCity later hands the loaded list over
        // through refreshDate.
        cityAdapter = new CitySelectAdapter(this, dates);
        elvCity.setAdapter(cityAdapter);
        elvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The chosen city is sent as a Serializable extra under "location", so DataBean
                // must be serializable for the cast to succeed.
                intent.putExtra("location", (Serializable) dates.get(position));
                setResult(CALLBACK_RESULT, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Result code passed to setResult when a city is chosen; callers compare against 100.
     */
    public final int CALLBACK_RESULT = 100;
    private QuickIndexView quickIndexView;

    /**
     * Shows the touched letter in the centre overlay; onRelease hides it again.
     */
    private void showCurrent(String letter) {
        tvCurrent.setText(letter);
        tvCurrent.setVisibility(View.VISIBLE);
    }

    /**
     * Each entry pairs a six-digit code, later sent as the id parameter, with the display name
     * sent as name.
     */
    private void initProvinceData() {
        provinces.add(new Province("110100", "北京"));
        provinces.add(new Province("310100", "上海"));
        provinces.add(new Province("330000", "浙江"));
        provinces.add(new Province("340000", "安徽"));
        provinces.add(new Province("120100", "天津"));
        provinces.add(new Province("440000", "广东"));
        provinces.add(new Province("130000", "河北"));
        provinces.add(new Province("410000", "河南"));
        provinces.add(new Province("370000", "山东"));
        provinces.add(new Province("420000", "湖北"));
        provinces.add(new Province("430000", "湖南"));
        provinces.add(new Province("360000", "江西"));
        provinces.add(new Province("320000", "江苏"));
        provinces.add(new Province("350000", "福建"));
        provinces.add(new Province("510000", "四川"));
        provinces.add(new Province("500100", "重庆"));
        provinces.add(new Province("450000", "广西"));
        provinces.add(new Province("140000", "山西"));
        provinces.add(new Province("210000", "辽宁"));
        provinces.add(new Province("220000", "吉林"));
        provinces.add(new Province("230000", "黑龙江"));
        provinces.add(new Province("520000", "贵州"));
        provinces.add(new Province("610000", "陕西"));
        provinces.add(new Province("530000", "云南"));
        provinces.add(new Province("150000", "内蒙古"));
        provinces.add(new Province("620000", "甘肃"));
        provinces.add(new Province("630000", "青海"));
        provinces.add(new Province("640000", "宁夏"));
        provinces.add(new Province("650000", "新疆"));
        provinces.add(new Province("460000", "海南"));
        provinces.add(new Province("540000", "西藏"));
        provinces.add(new Province("810000", "香港"));
        provinces.add(new Province("820000", "澳门"));
        provinces.add(new Province("710000", "台湾"));
    }

    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                drawlayout.closeDrawer(Gravity.RIGHT);//关闭右边的侧滑栏
                break;
        }
    }

    //获取二级城市的
    public void getFirstCity(Province province) {
        // The dialog opened here is dismissed first thing in both callbacks, so it closes on
        // success, failure and server error alike.
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=position_second")
                .addParams("id", province.id)
                .addParams("name", province.name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // A body that does not parse gives null and falls to the generic failure
                        // toast; a parsed reply with a code other than 200 shows the server's
                        // message instead.
                        LocationSecondCity data = GsonUtil.parseJsonToBean(response, LocationSecondCity.class);
                        if (data != null) {
                            if (200 == data.getCode()) {
                                // dates is reassigned before the refresh so the click listener
                                // indexes the same list the adapter now shows.
                                dates = data.getData();
                                cityAdapter.refreshDate(dates);
                            } else
                                ToastUtil.showToast(data.getMessage());
                        } else
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                    }
                });
    }

    //获取的二级城市信息的
    @Override
    public void getCity(Province province) {
        // A null province is ignored, so no request and no progress dialog are started.
        if (province != null) {
            getFirstCity(province);
        }
    }
}
