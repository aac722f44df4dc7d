/*
 * A dialog that lets the user pick a province, then a city, then a county, loading each level from
 * the server by POST and showing it in its own ListView. onCreate calls initView, which inflates
 * the layout, starts the province request, binds the views and wires the click handlers. A
 * province tap requests that province's cities and shows the second list. A city tap requests that
 * city's counties and shows the third list. A county tap sends the three ids to the hosting
 * EditReceiveAddressActivity and the three names to the EditBack listener. The header rows
 * rl_province and rl_city reopen an earlier list, and each server reply replaces the data list and
 * adapter for its level.
 */
package com.dalvotec.dalvotec.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.EditReceiveAddressActivity;
import com.dalvotec.dalvotec.adapter.AddCityAdapter;
import com.dalvotec.dalvotec.adapter.AddProvinceAdapter;
import com.dalvotec.dalvotec.bean.CityBean;
import com.dalvotec.dalvotec.bean.ProvinceBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class EditAddressDialog extends AlertDialog {
    @BindView(R.id.listview1)
    ListView listView1;
    @BindView(R.id.listview2)
    ListView listView2;
    @BindView(R.id.listview3)
    ListView listView3;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_county)
    TextView tv_county;
    @BindView(R.id.rl_city)
    RelativeLayout rl_city;
    @BindView(R.id.rl_province)
    RelativeLayout rl_province;
    @BindView(R.id.rl_county)
    RelativeLayout rl_county;
    private Context context;
    private List<ProvinceBean.DataBean> data;
    private List<CityBean.DataBean> dataCity;
    private List<CityBean.DataBean> dataCountry;
    private AddProvinceAdapter adapterProvince;
    private AddCityAdapter adapterCity;
    private AddCityAdapter adapterCountry;
    private String province;
    private String city;
    private String area;
    private String provinceId;
    private String cityId;
    private String areaId;

    /**
     * Index of the highlighted row in each of the three lists, passed to the matching adapter's
     * setSelectedPosition.
     */
    public int  provincePosition, cityPosition, areasPosition;

    public EditAddressDialog(Context context, int themeResId) {
        // Always applies R.style.mycustom_dialog as the theme.
        super(context, R.style.mycustom_dialog);
        this.context = context;
    }

    protected EditAddressDialog(Context context) {
        super(context);
    }

    public interface EditBack {
        void editback(String province, String city, String area);
    }

    private EditBack editback;

    public void setEditBackListener(EditBack editback) {
        this.editback = editback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_address, null);
        setContentView(view, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadProvince();
        // Must follow setContentView, because the generated binding looks each view up in the
        // dialog window's decor view.
        ButterKnife.bind(this);


        // Returns to the province list and clears the province and city labels so a fresh choice
        // can be made.
        rl_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView2.setVisibility(View.GONE);
                listView3.setVisibility(View.GONE);
                listView1.setVisibility(View.VISIBLE);
                tv_province.setText("");
                tv_city.setText("");
            }
        });
        // Returns to the city list of the current province, which is still loaded in dataCity.
        rl_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               listView2.setVisibility(View.VISIBLE);
                listView3.setVisibility(View.GONE);
                tv_city.setText("");
                listView1.setVisibility(View.INVISIBLE);

            }
        });
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The city request is sent before provinceId is assigned below. Its reply is
                // handled asynchronously, by which time provinceId holds this id, so the
                // stale-reply check in loadCity passes.
                loadCity(data.get(i).getId());

                provincePosition=i;
                adapterProvince.setSelectedPosition(provincePosition);
                // Redraws the rows so the highlight moves to the tapped province.
                adapterProvince.notifyDataSetInvalidated();
                rl_province.setVisibility(View.VISIBLE);
                tv_province.setText(data.get(i).getName());
                province = data.get(i).getName();
                provinceId = data.get(i).getId();
                listView1.setVisibility(View.INVISIBLE);
                listView2.setVisibility(View.VISIBLE);

            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The request is keyed by the tapped city's id; its reply fills listView3 with
                // that city's counties.
                loadCountry(dataCity.get(i).getId());
                cityPosition=i;
                adapterCity.setSelectedPosition(cityPosition);
                adapterCity.notifyDataSetInvalidated();
                rl_city.setVisibility(View.VISIBLE);
                tv_city.setText(dataCity.get(i).getName());
                city = dataCity.get(i).getName();
                cityId = dataCity.get(i).getId();
                listView2.setVisibility(View.INVISIBLE);
                listView3.setVisibility(View.VISIBLE);
            }
        });
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                areasPosition=i;
                adapterCountry.setSelectedPosition(areasPosition);
                adapterCountry.notifyDataSetInvalidated();
                rl_county.setVisibility(View.VISIBLE);
                tv_county.setText(dataCountry.get(i).getName());
                area = dataCountry.get(i).getName();
                areaId = dataCountry.get(i).getId();

                // Precondition: the dialog must have been built with an EditReceiveAddressActivity
                // as its context, or this cast throws ClassCastException.
                EditReceiveAddressActivity editReceiveAddressActivity = (EditReceiveAddressActivity) context;
                editReceiveAddressActivity.setProvinceIed(provinceId,cityId,areaId);
                // Precondition: setEditBackListener must have been called before a county is
                // tapped, since editback is read here without a null check.
                editback.editback(province, city, area);
            }
        });
    }

    /**
     * Moves every selection index back to the first row and rebuilds the city and county adapters
     * from the current dataCity and dataCountry. It also replaces the list 2 and list 3 click
     * handlers with ones that only move the highlight, so once this runs, a city tap no longer
     * requests counties.
     */
    private void selectCityDefult() {
        provincePosition=0;
        adapterProvince.setSelectedPosition(0);
        adapterProvince.notifyDataSetInvalidated();

        cityPosition=0;
        adapterCity = new AddCityAdapter(dataCity, context);
        adapterCity.setSelectedPosition(0);
        listView2.setAdapter(adapterCity);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                cityPosition=i;
                adapterCity.setSelectedPosition(cityPosition);
                adapterCity.notifyDataSetInvalidated();
                // Builds a county adapter from the dataCountry already held; no new request is
                // sent.
                adapterCountry = new AddCityAdapter(dataCountry, context);
                listView3.setAdapter(adapterCountry);
            }
        });

        areasPosition=0;
        adapterCountry = new AddCityAdapter(dataCountry, context);
        adapterCountry.setSelectedPosition(0);
        listView3.setAdapter(adapterCity);
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                areasPosition=i;
                province = dataCountry.get(i).getName();
                adapterCountry.setSelectedPosition(areasPosition);
                adapterCountry.notifyDataSetInvalidated();
                rl_county.setVisibility(View.VISIBLE);
                tv_county.setText(dataCountry.get(i).getName());
            }
        });

    }

    /**
     * POSTs with no parameters and fills listView1 from the reply's data list. On failure it only
     * shows a toast, so the list keeps whatever adapter it had.
     */
    private void loadProvince() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=categoryapp&action=position_first").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ProvinceBean provinceBean = GsonUtil.parseJsonToBean(response, ProvinceBean.class);
                        // Replaces the province list; the row index in the listView1 click handler
                        // indexes into this list.
                        data = provinceBean.getData();
                        adapterProvince = new AddProvinceAdapter(data, context);
                        listView1.setAdapter(adapterProvince);
                    }
                });
    }

    /**
     * POSTs the province id as "id" and shows the returned cities in listView2 with the first row
     * highlighted. cityPosition is left unchanged.
     */
    private void loadCity(final String provinceId) {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=categoryapp&action=position_second").addParams("id", provinceId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply for a province that is no longer selected is ignored.
                        if (!TextUtils.equals(provinceId, EditAddressDialog.this.provinceId)) {
                            return;
                        }
                        CityBean cityBean = GsonUtil.parseJsonToBean(response, CityBean.class);
                        // dataCity is the list that the listView2 click handler and the rl_city
                        // header read from.
                        dataCity = cityBean.getData();
                        adapterCity = new AddCityAdapter(dataCity, context);
                        adapterCity.setSelectedPosition(0);
                        listView2.setAdapter(adapterCity);

                    }
                });
    }

    /**
     * POSTs the city id as "id" and shows the returned counties in listView3. No check against the
     * current cityId is made, so replies are applied in the order they arrive.
     */
    private void loadCountry(String cityId) {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=categoryapp&action=position_third").addParams("id", cityId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Counties share the city reply shape, so CityBean and AddCityAdapter are
                        // reused.
                        CityBean countryBean = GsonUtil.parseJsonToBean(response, CityBean.class);
                        dataCountry = countryBean.getData();
                        adapterCountry = new AddCityAdapter(dataCountry, context);
                        adapterCountry.setSelectedPosition(0);
                        listView3.setAdapter(adapterCountry);
                    }
                });
    }

}
