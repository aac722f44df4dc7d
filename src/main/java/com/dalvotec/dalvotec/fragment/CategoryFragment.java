/*
 * Shows a paged product list with a tappable top banner, fetched over HTTP and drawn through
 * CategoryAdapter, and lets the user switch the list source between a default order, three sort
 * orders picked from a drop-down popup, and a city chosen on another screen. Every loader feeds
 * parseListData, which appends to the shared categoryLists or first clears it when isRefresh is
 * set. Each source keeps its own page counter and installs its own pull-to-refresh listener, so
 * pulls go to the source chosen last. Views are bound in onCreateView, the list is prepared in
 * onActivityCreated, and the first network load runs on first visibility.
 */
package com.dalvotec.dalvotec.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AddressSelectActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.SearchActivity;
import com.dalvotec.dalvotec.adapter.CategoryAdapter;
import com.dalvotec.dalvotec.bean.CategoryPicture;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.LocationSecondCity;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 分类Fragment
 */
public class CategoryFragment extends BaseFragment {


    /**
     * Request code sent with the coarse-location permission request in initPermission.
     */
    private static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
    @BindView(R.id.rv_category) RecyclerView rvCategory;
    @BindView(R.id.refresh) XRefreshLayout refresh;
    @BindView(R.id.search) RelativeLayout search;
    @BindView(R.id.theme_pic) ImageView themePic;
    Unbinder unbinder;
    @BindView(R.id.iv_ham) ImageView ivHam;
    @BindView(R.id.ll_container) LinearLayout llContainer;
    @BindView(R.id.tv_address) TextView tvAddress;


    /**
     * Page number sent by both the default list and the city list, since the two share this
     * counter; their error handlers step it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Counters for the sales, good-review and price sorts; each is reset to 1 when its option is
     * picked or the list is pulled down, and advanced by its own load-more.
     */
    private int salePage = 1;
    private int commendPage = 1;
    private int pricePage = 1;
    /**
     * Page value sent with the distance-sorted request.
     */
    private int locationPage = 1;

    private CategoryAdapter categoryAdapter;
    private ArrayList<CategoryPicture.DataBean> picList;

    /**
     * Rows shown by the adapter; loaders append each page here, and the list is emptied first when
     * isRefresh is set, so load-more pages accumulate in this one instance.
     */
    private ArrayList<ListInfo> categoryLists = new ArrayList<>();

    /**
     * Drop-down with the three sort options, built once in initMoreSeleteWindow; the image views
     * mark the chosen option and the layouts are the tap targets.
     */
    private PopupWindow popupWindow;
    private ImageView ivQuanlity;
    private ImageView ivGood;
    private ImageView ivPrice;
    private ImageView ivDistance;
    private LinearLayout quanlityFirst;
    private LinearLayout goodFirst;
    private LinearLayout priceFirst;
    private BDLocation currentLocation;

    /**
     * Request code for the address-selection screen, matched again in onActivityResult.
     */
    public final int CALLBACK_RESULT = 100;
    public LocationClient mLocationClient = null;
    private boolean isLoadDate = false;
    private boolean isHand = false;
    /**
     * When true, the next successful parse replaces categoryLists instead of appending;
     * pull-to-refresh and picking a new source set it, load-more clears it, and successful default
     * and sort loads reset it to false so later pages append.
     */
    private boolean isRefresh=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_category, null);
        unbinder = ButterKnife.bind(this, view);
        // Must come before initBaiDuSDK, which builds the location client from mActivity.
        mActivity = getActivity();
        initBaiDuSDK();
        // A running client is stopped first so that start begins a new session with the options
        // just set in initBaiDuSDK.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        mLocationClient.start();
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // First visibility loads page 1 of the default list together with the banner; later pages
        // come through the pull listener set in onActivityCreated.
        page = 1;
        loadListData();
    }

    /**
     * Asks for the location permission, then creates the client from mActivity and applies the
     * option set, so the start call in onCreateView uses these options.
     */
    private void initBaiDuSDK() {
        initPermission();
        mLocationClient = new LocationClient(mActivity);
        LocationClientOption option = new LocationClientOption();
//可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);
//可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
//可选，设置定位优先级
//Priority.GpsFirst：gps only；
//Priority.Battery：电池优先
//Priority.Locationonly：定位优先
        option.setPriority(1);
//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
//可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
//可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);
//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    private void initPermission() {
        // From API 23 on, location access is granted at run time, so the request is made only when
        // coarse location is not yet held; earlier versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                }
                ActivityCompat.requestPermissions(getActivity(), new String[]
                        {Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_ACCESS_COARSE_LOCATION);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvCategory.setFocusableInTouchMode(false);
        rvCategory.requestFocus();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        rvCategory.setLayoutManager(manager);
        rvCategory.setHasFixedSize(true);
        rvCategory.setNestedScrollingEnabled(false);
        // The adapter lives as long as the fragment instance, so when the view is rebuilt the same
        // adapter and its rows are attached to the new RecyclerView.
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(getActivity());
        }
        rvCategory.setAdapter(categoryAdapter);
        // The popup must exist before showPopWindow runs, since that method only wires listeners
        // onto the views found here.
        initMoreSeleteWindow();
        String url = "https://www.shop.example/index.php?controller=categoryapp&action=classify_sort";
        // Reads a stored string for the default-list endpoint and, if it parses, shows those rows
        // before any network call; a null or unparsable string is skipped and the list stays
        // empty.
        String listData = BackgroudUtil.getStringData(getActivity(), url, "");
        if (listData != null) {
            ListInfoBean cachedList = GsonUtil.parseJsonToBean(listData, ListInfoBean.class);
            if (cachedList != null) {
                parseListData(cachedList,false);
            }
        }
        // Set after the stored rows are shown, so the first network page replaces them instead of
        // being appended after them.
        isRefresh = true;
        setRefreshListener();
    }

    /**
     * 加载分类页面顶部数据
     */
    public void loadListData() {
        // Both requests go out together; only the list request's callbacks close the progress
        // dialog and end the pull animation, and the banner callbacks touch neither.
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=goodsapp&action=category_carousel")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("分类页面顶部图片数据请求成功response=====" + response);
                        CategoryPicture data = GsonUtil.parseJsonToBean(response, CategoryPicture.class);
                        if (data != null) {
                            if (200 == data.getCode()) {
                                // Only a body whose numeric code is 200 is stored under its
                                // endpoint string and drawn; any other code shows the server's
                                // message.
                                BackgroudUtil.saveStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=category_carousel", response);
                                parsePicData(data);
                            } else {
                                ToastUtil.showToast(data.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=classify_sort")
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        dismissProgressDialog();
                        // A failed load-more undoes its increment so the next pull asks for the
                        // same page: page 3 fails, page drops back to 2, and the next onLoadMore
                        // requests 3 again. A failed refresh leaves page at 1.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        completeRefreshIfBound();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        ListInfoBean categoryData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        // Success here needs a parsed body whose code field is the string "200",
                        // whereas the banner response compares a numeric code.
                        if (categoryData != null && TextUtils.equals("200", categoryData.code)) {
                            parseListData(categoryData,false);
                            // Reset only after parsing, so a refresh page has already replaced the
                            // list; later load-more pages append.
                            isRefresh=false;
                        } else {
                            ToastUtil.showToast(categoryData != null ? categoryData.massage : getString(R.string.app_request_failure));
                        }
                        completeRefreshIfBound();
                    }
                });
    }

    /**
     * 加在手动选择城市的数据
     */
    public void loadCityListData(LocationSecondCity.DataBean data) {
        isHand = true;
        showProgressDialog();
        // Sends the page counter shared with the default list plus the chosen city's id and name;
        // onActivityResult resets page to 1 before the first city request.
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=position_current_list")
                .addParams("page", "" + page)
                .addParams("id",data.getId())
                .addParams("name",data.getName())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        // Same step-back rule as the default list, so a failed city load-more
                        // retries the same page next time.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        completeRefreshIfBound();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        ListInfoBean categoryData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (categoryData != null) {
                            if (TextUtils.equals("200", categoryData.code)) {
                                parseListData(categoryData,false);
                            } else {
                                ToastUtil.showToast(categoryData.massage);
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        completeRefreshIfBound();
                    }
                });
    }

    /**
     * 加载区域数据
     */
    public void loadLocationData(final BDLocation data) {
        // Uses the other progress-dialog variant and its own locationPage; the fix's longitude and
        // latitude are sent as decimal strings, and the read timeout is raised to 50 000 ms for
        // this call.
        showProgressDialogNew();
        isHand = false;
        isLoadDate = false;
        String lng = data.getLongitude() + "";
        String lat = data.getLatitude() + "";
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=classify_distance_sort")
                .addParams("page", "" + locationPage)
                .addParams("lng", data.getLongitude() + "")
                .addParams("lat", data.getLatitude() + "")
                .build()
                .readTimeOut(50000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        ListInfoBean categoryData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (categoryData != null) {
                            if ("200".equals(categoryData.code)) {
                                // Passes isDistance true so the adapter is told this list is
                                // distance-sorted; after a successful parse the raw response is
                                // stored under the endpoint string.
                                parseListData(categoryData,true);
                                SharePrefsHelper.putString("https://www.shop.example/index.php?controller=categoryapp&action=classify_distance_sort", response);
                            } else {
                                ToastUtil.showToast(categoryData.massage);
                            }
                        } else {
                            ToastUtil.showToast("暂无数据");
                        }
                        completeRefreshIfBound();
                    }
                });
    }

    /**
     * Only the first banner entry is used: its image path is appended to the site root and loaded
     * into the header, and a tap opens its goods detail. Returns early when the list is empty or
     * onDestroyView has unbound the view.
     */
    private void parsePicData(CategoryPicture data) {
        picList = new ArrayList<>();
        picList.addAll(data.getData());
        if (picList.isEmpty() || themePic == null) {
            return;
        }
        Glide.with(MyApplication.context).load("https://www.shop.example/" + picList.get(0).getImg()).into(themePic);
        themePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads picList at tap time, so the latest banner response decides the target; an
                // entry with an empty url opens nothing.
                String product_id = picList.get(0).getUrl();
                if (!TextUtils.isEmpty(product_id)) {
                    bundle.putString("id", product_id);
                UIUtil.openActivity(getActivity(), GoodsDetailActivity.class, bundle);
            }
        }});
    }

    /**
     * Appends, or replaces when isRefresh is set: two load-more pages of 10 rows give 20 entries,
     * while a refresh leaves just the 10 new ones. Callers reset the flag only after this call, so
     * that order matters.
     */
    private void parseListData(ListInfoBean categoryData, boolean isDistance) {
        if(isRefresh){
            categoryLists.clear();
        }
        categoryLists.addAll(categoryData.data);
        categoryAdapter.setListData(categoryLists,isDistance);
        Log.e("Tarl","categoryLists"+categoryLists);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Response callbacks can arrive after onDestroyView has nulled the bound views, so the layout
     * is checked before its animation is ended.
     */
    private void completeRefreshIfBound() {
        if (refresh != null) {
            refresh.completeRefresh();
        }
    }

    // region 选择更多页面加载

    private void showPopWindow() {
        // Dims the window to half brightness while the popup is open; the dismiss listener below
        // restores it.
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAsDropDown(llContainer);
        // Each option closes the popup, shows only its own marker, loads page 1 of its sort with
        // isRefresh set, and replaces the pull listener so later refresh and load-more go to that
        // sort with its own counter.
        quanlityFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ivQuanlity.setVisibility(View.VISIBLE);
                ivGood.setVisibility(View.GONE);
                ivPrice.setVisibility(View.GONE);
                // Redraws the current rows and ends any running pull animation before the sales
                // request is sent.
                loadData();
                isRefresh=true;
                salePage=1;
                loadSalesData();
                // This listener stays in force until another option, a city pick or a new
                // onActivityCreated installs a different one; it is replaced on every pick.
                refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        isRefresh=true;
                        salePage=1;
                        loadSalesData();
                    }

                    @Override
                    public void onLoadMore() {
                        isRefresh=false;
                        salePage++;
                        loadSalesData();
                    }
                });
            }
        });
        // Same pattern as the sales option, using the good-review counter and loader, without the
        // loadData call first.
        goodFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ivGood.setVisibility(View.VISIBLE);
                ivQuanlity.setVisibility(View.GONE);
                ivPrice.setVisibility(View.GONE);
                isRefresh=true;
                commendPage=1;
                loadCommendData();
                refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        isRefresh=true;
                        commendPage=1;
                        loadCommendData();
                    }

                    @Override
                    public void onLoadMore() {
                        isRefresh=false;
                        commendPage++;
                        loadCommendData();
                    }
                });
            }
        });
        // Same pattern again for the price sort, with pricePage as the counter.
        priceFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ivGood.setVisibility(View.GONE);
                ivQuanlity.setVisibility(View.GONE);
                ivPrice.setVisibility(View.VISIBLE);
                isRefresh=true;
                pricePage=1;
                loadPriceData();
                refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        isRefresh=true;
                        pricePage=1;
                        loadPriceData();

                    }

                    @Override
                    public void onLoadMore() {
                        isRefresh=false;
                        pricePage++;
                        loadPriceData();
                    }
                });
            }
        });
        // Restores full brightness however the popup closes, including the outside tap enabled in
        // initMoreSeleteWindow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);
            }
        });
    }


    /**
     * 加载好评优先数据
     */
    private void loadCommendData() {
        // No progress dialog is shown for sort loads; only the pull layout's animation marks the
        // request.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=classify_good_sort")
                .addParams("page", "" + commendPage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        // A failed load-more steps the counter back so the same page is asked for
                        // again; the list itself is left as it was.
                        if (!isRefresh && commendPage > 1) {
                            commendPage--;
                        }
                        completeRefreshIfBound();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("请求好评优先数据成功response=====" + response);
                        ListInfoBean commendData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (commendData != null && TextUtils.equals("200", commendData.code)) {
                            parseListData(commendData,false);
                            completeRefreshIfBound();
                            // Jumps back to the top after a fresh first page; appended
                            // load-more pages keep the scroll position.
                            if (isRefresh && rvCategory != null) {
                                rvCategory.scrollToPosition(0);
                            }
                            // Cleared only after the scroll check, which needs the flag still set
                            // to tell a fresh first page from a load-more.
                            isRefresh=false;

                        } else {
                            ToastUtil.showToast(commendData != null ? commendData.massage : getString(R.string.app_request_failure));
                            completeRefreshIfBound();
                        }
                    }
                });
    }

    /**
     * 加载销量优先数据
     */
    private void loadSalesData() {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=classify_sale_sort")
                .addParams("page", "" + salePage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        // Same step-back rule: a failed sales load-more on page 4 returns salePage
                        // to 3, and the next load-more requests 4 again.
                        if (!isRefresh && salePage > 1) {
                            salePage--;
                        }
                        completeRefreshIfBound();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("销量优先数据加载成功response=====" + response);
                        ListInfoBean salesData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        // Unlike the good-review and price loaders, this one keeps the scroll
                        // position even after a fresh first page.
                        if (salesData != null && TextUtils.equals("200", salesData.code)) {
                            parseListData(salesData,false);
                            completeRefreshIfBound();
                            isRefresh=false;
                        } else {
                            ToastUtil.showToast(salesData != null ? salesData.massage : getString(R.string.app_request_failure));
                            completeRefreshIfBound();
                        }
                    }
                });
    }

    /**
     * 加载价格优先数据
     */
    private void loadPriceData() {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=categoryapp&action=classify_price_sort")
                .addParams("page", "" + pricePage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        // Same step-back rule for the price counter; a failed refresh keeps
                        // pricePage at 1.
                        if (!isRefresh && pricePage > 1) {
                            pricePage--;
                        }
                        completeRefreshIfBound();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("请求价格优先数据成功response=====" + response);
                        ListInfoBean priceData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (priceData != null && TextUtils.equals("200", priceData.code)) {
                            parseListData(priceData,false);
                            // Same order as loadCommendData: end the pull animation, jump to the
                            // top only for a fresh first page, then switch to append mode.
                            completeRefreshIfBound();
                            if (isRefresh && rvCategory != null) {
                                rvCategory.scrollToPosition(0);
                            }
                            isRefresh=false;
                        } else {
                            ToastUtil.showToast(priceData != null ? priceData.massage : getString(R.string.app_request_failure));
                            completeRefreshIfBound();
                        }
                    }
                });

    }
    // endregion


    /**
     * 设置下拉刷新和上拉加载监听
     */
    private void setRefreshListener() {
        // Default listener installed from onActivityCreated: a pull resets page to 1 and replaces
        // the list, a load-more advances page and appends. A sort option or city pick replaces it
        // with its own listener.
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.d("下拉刷新请求数据");
                isRefresh=true;
                page = 1;
                loadListData();
                LogUtil.d("当前刷新的页面======="+page);
            }

            @Override
            public void onLoadMore() {
                LogUtil.d("上拉加载请求数据");
                isRefresh=false;
                page++;
                loadListData();
                LogUtil.d("当前加载的页面======="+page);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @BindView fields, which the null checks in the network callbacks
        // account for; the location client is stopped together with the view.
        unbinder.unbind();
        mLocationClient.stop();
    }

    @OnClick({R.id.search, R.id.tv_address,R.id.iv_ham})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_address:
                Intent address=new Intent(getActivity(),AddressSelectActivity.class);
               // The chosen city comes back in onActivityResult under CALLBACK_RESULT.
               startActivityForResult(address,CALLBACK_RESULT);
                break;
            case R.id.iv_ham:
                showPopWindow();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying a Serializable "location" entry switches the list to that city: its
        // name goes into the address label, the old rows are cleared at once, page 1 is loaded,
        // and the pull listener is replaced so refresh and load-more keep fetching that city.
        if(requestCode==CALLBACK_RESULT&&data!=null){
            // Final so the refresh listener created below can keep using the same city on every
            // later pull.
            final LocationSecondCity.DataBean location = (LocationSecondCity.DataBean)data.getSerializableExtra("location");
            if(location!=null){
                tvAddress.setText(location.getName());
                categoryLists.clear();
                categoryAdapter.notifyDataSetChanged();
                isRefresh=true;
                page=1;
                loadCityListData(location);
                refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        isRefresh=true;
                        page=1;
                        loadCityListData(location);
                    }

                    @Override
                    public void onLoadMore() {
                        isRefresh=false;
                        page++;
                        loadCityListData(location);
                    }
                });
            }else {
                // A result without a location asks the user to choose again and leaves the list
                // unchanged.
                tvAddress.setText("请重新选择");
            }
        }
    }

    /**
     * 初始化更多选择窗口
     */
    private void initMoreSeleteWindow() {
        //设置弹窗内容
        View popView = View.inflate(getActivity(), R.layout.dialog_category, null);
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popView);
        ivQuanlity = (ImageView) popView.findViewById(R.id.iv_quanlity);
        ivGood = (ImageView) popView.findViewById(R.id.iv_good);
        ivPrice = (ImageView) popView.findViewById(R.id.iv_price);
        quanlityFirst = (LinearLayout) popView.findViewById(R.id.quanlity_first);
        goodFirst = (LinearLayout) popView.findViewById(R.id.good_first);
        priceFirst = (LinearLayout) popView.findViewById(R.id.price_first);
        // Full width under llContainer, as tall as the option layout needs.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setOutsideTouchable lets a tap outside the popup
        // dismiss it, which in turn runs the brightness restore set in showPopWindow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * 刷新列表显示并结束刷新状态
     */
    public void loadData() {
        // Redraws the current rows and ends the pull animation; refresh is used here without a
        // null check, so this needs the views to be bound.
        categoryAdapter.notifyDataSetChanged();
        refresh.completeRefresh();
    }

    @OnClick(R.id.tv_address)
    public void onViewClicked() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location client at destruction only if it is still running.
        if (mLocationClient.isStarted())
            mLocationClient.stop();
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }
}
