/*
 * Shows a three-step province, city and district picker in a dialog, filled from the server.
 * Picking a row in one list posts its id to fetch the next level, and the reply callback puts a
 * new adapter on the next list. The three tap handlers and three load methods share the row lists,
 * the adapters and the chosen names and ids held in fields. A district tap ends the flow: the
 * three ids go to the hosting NewAddressActivity and the three names go to the TextBack listener.
 * The dialog must therefore be built with that activity as its context and have a listener set
 * before then.
 */
package com.dalvotec.dalvotec.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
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
import com.dalvotec.dalvotec.activity.NewAddressActivity;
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

public class AddressDialog extends AlertDialog {

    @BindView(R.id.listview1)
    ListView listView1;
    @BindView(R.id.listview2)
    ListView listView2;
    @BindView(R.id.listview3)
    ListView listView3;
    @BindView(R.id.rl_province)
    RelativeLayout rl_province;
    @BindView(R.id.rl_city)
    RelativeLayout rl_city;
    @BindView(R.id.rl_county)
    RelativeLayout rl_county;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_county)
    TextView tv_county;

    /**
     * Used to inflate the layout and build adapters, and cast to NewAddressActivity on the final
     * pick.
     */
    private Context context;
    /**
     * Province rows from the latest province reply; a row's position in listView1 indexes this
     * list.
     */
    private List<ProvinceBean.DataBean> data;
    /**
     * City rows from the latest city reply, indexed by listView2 positions and replaced after each
     * province pick.
     */
    private List<CityBean.DataBean> dataCity;
    /**
     * District rows from the latest district reply, indexed by listView3 positions.
     */
    private List<CityBean.DataBean> dataCountry;
    private AddProvinceAdapter adapterProvince;
    private AddCityAdapter adapterCity;
    private AddCityAdapter adapterCountry;
    /**
     * The last tapped row at each level, handed to that level's adapter as the highlighted row.
     */
    public int provincePosition;
    public int cityPosition;
    public int areasPosition;
    /**
     * Names and ids of the current picks. The district handler reads all six, so it sends whatever
     * the last province and city taps stored.
     */
    private String province;
    private String city;
    private String area;
    private TextBack textBack;
    private String areaId;
    private String cityId;
    private String provinceId;

    public AddressDialog(Context context, int themeResId) {

        super(context, R.style.mycustom_dialog);
        this.context = context;
    }

    /**
     * Receives the three chosen names once a district row is tapped.
     */
    public interface TextBack {
        void textback(String province, String city, String area);
    }

    public void setTextBackListener(TextBack textBack) {
        this.textBack = textBack;
    }

    protected AddressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //完成对话框显示的初始化操作
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_address, null);

        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setContentView(contentView, layoutparams);


        // The request only starts here. Its reply, which uses listView1, is handled later, after
        // the bind call below has filled the view fields.
        loadProvince();

        // Must follow setContentView, since the bindings look the views up in the dialog window
        // and fail if they are not there yet.
        ButterKnife.bind(this);

        //省
        rl_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the province header steps back to the province list and clears the
                // province and city labels. The stored names and ids stay until a new tap
                // overwrites them.
                listView2.setVisibility(View.GONE);
                listView3.setVisibility(View.GONE);
                listView1.setVisibility(View.VISIBLE);
                tv_province.setText("");
                tv_city.setText("");
            }
        });

        //市
        rl_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the city header steps back to the city list, which still shows the rows
                // for the last chosen province.
                listView2.setVisibility(View.VISIBLE);
                listView3.setVisibility(View.GONE);
                tv_city.setText("");
                listView1.setVisibility(View.INVISIBLE);
            }
        });

        //省 listview
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The request starts first, but the reply arrives later. Until then listView2
                // shows no rows, so the previous province's cities cannot be tapped.
                loadCity(data.get(position).getId());
                listView2.setAdapter(null);
                // The adapter draws the highlight from the stored position, so the list is redrawn
                // right after the position is set.
                provincePosition = position;
                adapterProvince.setSelectedPosition(provincePosition);
                adapterProvince.notifyDataSetInvalidated();
                rl_province.setVisibility(View.VISIBLE);
                tv_province.setText(data.get(position).getName());
                province = data.get(position).getName();
                // Kept for the district step, which passes it to the activity together with the
                // city and district ids.
                provinceId = data.get(position).getId();
                // Hides the province list and shows the city list, which stays empty until the
                // city reply sets its adapter.
                listView1.setVisibility(View.INVISIBLE);
                listView2.setVisibility(View.VISIBLE);
            }
        });

        //市  listview
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern as the province list: listView3 shows no rows until the reply
                // arrives.
                loadCountry(dataCity.get(position).getId());
                listView3.setAdapter(null);
                // Mirrors the province step: it stores the city name and id for the final pick,
                // then swaps to the district list.
                cityPosition = position;
                adapterCity.setSelectedPosition(cityPosition);
                adapterCity.notifyDataSetInvalidated();
                rl_city.setVisibility(View.VISIBLE);
                tv_city.setText(dataCity.get(position).getName());
                city = dataCity.get(position).getName();
                cityId = dataCity.get(position).getId();
                listView2.setVisibility(View.INVISIBLE);
                listView3.setVisibility(View.VISIBLE);
            }
        });

        //区县  listview
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is the last step. It records the district, then hands the full pick to the
                // activity and the listener; nothing here dismisses the dialog.
                areasPosition = position;
                adapterCountry.setSelectedPosition(areasPosition);
                adapterCountry.notifyDataSetInvalidated();
                rl_county.setVisibility(View.VISIBLE);
                tv_county.setText(dataCountry.get(position).getName());
                area = dataCountry.get(position).getName();
                areaId = dataCountry.get(position).getId();
                //选完省市县后，把省市县的ID传给所在的activity
                NewAddressActivity newAddressActivity = (NewAddressActivity) context;
                newAddressActivity.setProvinceId(provinceId, cityId, areaId);
                // Called without a null check, so setTextBackListener must have been called before
                // a district can be tapped.
                textBack.textback(province, city, area);
            }
        });
    }

    private void selectCityDefult() {
        provincePosition = 0;
        adapterProvince.setSelectedPosition(0);
        adapterProvince.notifyDataSetInvalidated();


        cityPosition = 0;
        adapterCity = new AddCityAdapter(dataCity, context);
        adapterCity.setSelectedPosition(0);
        listView2.setAdapter(adapterCity);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityPosition = position;
                adapterCity.setSelectedPosition(cityPosition);
                adapterCity.notifyDataSetInvalidated();
                adapterCountry = new AddCityAdapter(dataCountry, context);
                listView3.setAdapter(adapterCountry);
            }
        });


        areasPosition = 0;
        adapterCountry = new AddCityAdapter(dataCountry, context);
        adapterCountry.setSelectedPosition(0);
        listView3.setAdapter(adapterCity);
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                areasPosition = position;
                province = dataCountry.get(position).getName();
                adapterCountry.setSelectedPosition(areasPosition);
                adapterCountry.notifyDataSetInvalidated();
                rl_county.setVisibility(View.VISIBLE);
                tv_county.setText(dataCountry.get(position).getName());
                textBack.textback(province, city, area);
            }
        });
    }


    /**
     * @method:省份信息加载
     */
    private void loadProvince() {
        // Posts with no parameters. On failure it only shows a toast with the exception message,
        // and listView1 stays without rows.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=position_first")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ProvinceBean provinceBean = GsonUtil.parseJsonToBean(response, ProvinceBean.class);
                        // The province tap handler indexes this list. It cannot run before this
                        // point, because listView1 has no adapter until the next lines.
                        data = provinceBean.getData();
                        adapterProvince = new AddProvinceAdapter(data, context);
                        listView1.setAdapter(adapterProvince);
                    }
                });
    }

    /**
     * @method:市信息加载
     */
    private void loadCity(String provinceId) {
        // Posts the chosen province id as the id parameter. The reply has the same shape as the
        // district reply, so both parse into CityBean.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=position_second")
                .addParams("id", provinceId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CityBean cityBean = GsonUtil.parseJsonToBean(response, CityBean.class);
                        // Replacing dataCity and adapterCity together keeps the city tap handler
                        // reading rows from the same reply the list shows.
                        dataCity = cityBean.getData();

                        adapterCity = new AddCityAdapter(dataCity, context);
                        // Highlights the first city as soon as the list appears, before any tap.
                        adapterCity.setSelectedPosition(0);
                        listView2.setAdapter(adapterCity);

                    }
                });
    }

    /**
     * @method:区县信息加载
     */
    private void loadCountry(String cityId) {
        // Same flow as loadCity one level down: the chosen city id is posted, and the reply
        // replaces dataCountry and adapterCountry, which the district tap handler reads.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=position_third")
                .addParams("id", cityId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CityBean countryBean = GsonUtil.parseJsonToBean(response, CityBean.class);
                        dataCountry = countryBean.getData();

                        adapterCountry = new AddCityAdapter(dataCountry, context);
                        // The first district shows as highlighted until a row is tapped.
                        adapterCountry.setSelectedPosition(0);
                        listView3.setAdapter(adapterCountry);
                    }
                });
    }
}
