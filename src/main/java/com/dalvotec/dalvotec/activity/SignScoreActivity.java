/*
 * Shows the user's sign-in points and a month calendar, and lets the user sign in for the day.
 * onCreate loads the avatar, creates the CalendarTool and requests data for the month held in
 * mNowCalendarPoint. Each response rebuilds the calendar grid through initCalender and, when it
 * parses, fills the header through parseData. Tapping the sign button posts a sign request, and on
 * success a popup opens whose confirm icon closes it and calls loadData again. The calendar arrows
 * step the month through CalendarTool and also call loadData, so every month change and every sign
 * ends in a fresh request.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.BingDingBean;
import com.dalvotec.dalvotec.bean.SignDataBean;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.WindowHeightUtils;
import com.dalvotec.dalvotec.view.calender.CalendarGridView;
import com.dalvotec.dalvotec.view.calender.CalendarGridViewAdapter;
import com.dalvotec.dalvotec.view.calender.CalendarTool;
import com.dalvotec.dalvotec.view.calender.DateEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//签到页面
public class SignScoreActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign_score)
    TextView tvSignScore;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_series_count)
    TextView tvSeriesCount;
    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * These calendar bar and grid views are looked up in initCalender rather than bound by
     * ButterKnife, so they stay null until the first month response arrives.
     */
    private ImageView mNextIv;
    private ImageView mPrevioursIv;
    private TextView mCalendarTv;
    private CalendarGridView mGridView;
    /**
     * Holds the year in x and the month 1–12 in y, as read from CalendarTool.getNowCalendar; both
     * the request month and the bar title are built from it.
     */
    private Point mNowCalendarPoint;
    private List<DateEntity> mDateEntityList;
    private CalendarTool mCalendarTool;
    private CalendarGridViewAdapter mAdapter;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private PopupWindow popupWindow;
    private TextView tvDetail;
    private String userId;
    private SignDataBean signDataBean;
    private BingDingBean bingDingBean;
    private String headImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_score);
        ButterKnife.bind(this);
        // userId is read once here and sent with both the month request and the sign request;
        // headImg chooses between a remote avatar under the site root and the bundled logo.
        userId = SharePrefsHelper.getString("UserId","");
        headImg = SharePrefsHelper.getString("HeadImg", "");
        if(!"".equals(headImg)){
            GlideUitl.loadRandImg(SignScoreActivity.this,"https://www.shop.example/"+headImg,ivIcon);
        }else {
            GlideUitl.loadLocalRandImg(SignScoreActivity.this,R.drawable.app_logo,ivIcon);
        }
        // initView must run before loadData, because loadData formats the month from
        // mNowCalendarPoint and sends an empty month while it is still null.
        initView();
        loadData();
    }

    /**
     * 初始化日历
     */
    private void initView() {
        mCalendarTool = new CalendarTool(this);
        mNowCalendarPoint = mCalendarTool.getNowCalendar();

    }

    /**
     * 获取数据
     */
    private void loadData() {
        // The month is zero-padded to two digits: month 3 becomes "03" and month 11 stays "11", so
        // input_month reads year, hyphen, two-digit month.
        String yearMonth = "";
        if (mNowCalendarPoint != null){
            String month = "";
            if(mNowCalendarPoint.y<10){
                month = "0"+mNowCalendarPoint.y;
            }else {
                month = mNowCalendarPoint.y + "";
            }
            yearMonth = mNowCalendarPoint.x+"-"+month;
        }
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=getUserIntegral")
                .addParams("user_id",userId)
                .addParams("input_month",yearMonth)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            // initCalender receives the parsed bean before the null check and
                            // draws the month without sign marks when it is null. Only the header
                            // fields depend on that check.
                            signDataBean = GsonUtil.parseJsonToBean(response,SignDataBean.class);
                            initCalender(signDataBean);
                            if(signDataBean!=null){
                                parseData(signDataBean);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the header from a parsed response. The sign button is grayed and relabelled only when
     * is_sign is 1; any other value leaves its text and color unchanged.
     */
    private void parseData(SignDataBean signDataBean) {

        tvSignScore.setText("积分 :"+signDataBean.getPoint());
        tvName.setText(signDataBean.getUsername());
        tvTotalCount.setText("您已签到共:"+signDataBean.getSign_day()+"天");
        tvSeriesCount.setText("连续签到:"+signDataBean.getSerial_day_num()+"天");
        if(signDataBean.getIs_sign()==1){
            tvSignCount.setText("已签到");
            tvSignCount.setBackgroundColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * The back icon closes the screen; the sign label starts the sign request in loadSignData.
     */
    @OnClick({R.id.iv_back, R.id.tv_sign_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_count:
                loadSignData();
                break;
        }
    }

    /**
     * 签到
     */
    private void loadSignData() {
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=getIntegralScore")
                .addParams("user_id",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            // Code 200 opens the success popup, any other code shows the server's
                            // message as a toast, and a body that does not parse does nothing.
                            bingDingBean = GsonUtil.parseJsonToBean(response,BingDingBean.class);
                            if(bingDingBean!=null){
                                if(bingDingBean.getCode()==200){
                                    showPopWindow();
                                }else {
                                    ToastUtil.showToast(bingDingBean.getMassage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 展示弹出框
     */
    private void showPopWindow() {
        // A new PopupWindow is built on each successful sign, and the popupWindow field lets the
        // confirm icon's listener dismiss it.
        View view = View.inflate(SignScoreActivity.this,R.layout.calender_pop,null);
        ImageView im_success = (ImageView) view.findViewById(R.id.im_success);
        im_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window brightness through the dismiss listener,
                // then loadData fetches the month again so the header and calendar show the new
                // sign.
                popupWindow.dismiss();
                loadData();
            }
        });
        popupWindow = new PopupWindow(SignScoreActivity.this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable and focusable so that a
        // touch outside the popup or the back key can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The activity is dimmed to 0.5 before the popup shows, and the dismiss listener below
        // sets it back to 1.0 however the popup closes.
        BackgroudUtil.setBackground(SignScoreActivity.this,0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Centred over llParent and shifted down by the value from
        // WindowHeightUtils.getBottomStatusHeight.
        popupWindow.showAtLocation(llParent, Gravity.CENTER,0, WindowHeightUtils.getBottomStatusHeight(SignScoreActivity.this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(SignScoreActivity.this,1.0f);
            }
        });
    }

    /**
     * Runs on every month response: it looks up the bar views again, attaches new arrow listeners
     * and replaces the grid adapter with one built for the month in mNowCalendarPoint.
     */
    private void initCalender(SignDataBean signDataBean) {
        mPrevioursIv = (ImageView) findViewById(R.id.calendar_bar_iv_previours);
        mNextIv = (ImageView) findViewById(R.id.calendar_bar_iv_next);
        mCalendarTv = (TextView) findViewById(R.id.calendar_bar_tv_date);
        mGridView = (CalendarGridView) findViewById(R.id.calendar_gridview);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        mPrevioursIv.setOnClickListener(new ImageViewClickListener());
        mNextIv.setOnClickListener(new ImageViewClickListener());
        mCalendarTv.setText(mNowCalendarPoint.x + "年" + mNowCalendarPoint.y + "月");

        mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x,mNowCalendarPoint.y);
        mAdapter = new CalendarGridViewAdapter(this, getResources());
        mAdapter.setDateList(mDateEntityList);
        mAdapter.setSignData(signDataBean != null ? signDataBean.getData() : null);
        mAdapter.notifyDataSetChanged();
        mGridView.setAdapter(mAdapter);
    }

    /**
     * Steps the calendar one month back or forward. Both branches clear the current list, read the
     * point from getNowCalendar, build the neighbouring month and then read getNowCalendar again
     * for the title, so the title follows whatever CalendarTool reports after getDateEntityList.
     * loadData then runs in every case, and its response rebuilds the grid from mNowCalendarPoint.
     */
    class ImageViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.calendar_bar_iv_previours:
                    mDateEntityList.clear();
                    mNowCalendarPoint = mCalendarTool.getNowCalendar();
                    // The month list is rebuilt only for years 1990 through 2037; outside that
                    // range the list stays cleared and only loadData runs.
                    if(mNowCalendarPoint.x >= 1990 && mNowCalendarPoint.x < 2038){
                        // Month 1 gives 0 here, so the previous month is December of the prior
                        // year.
                        if (mNowCalendarPoint.y-1 <= 0){
                            mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x-1, 12);
                        }else{
                            mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x,mNowCalendarPoint.y-1);
                        }
                        mAdapter.setDateList(mDateEntityList);
                        mAdapter.notifyDataSetChanged();
                        mNowCalendarPoint = mCalendarTool.getNowCalendar();
                        mCalendarTv.setText(mNowCalendarPoint.x + "年" + mNowCalendarPoint.y + "月");
                    }
                    loadData();
                    break;
                case R.id.calendar_bar_iv_next:
                    mNowCalendarPoint = mCalendarTool.getNowCalendar();
                    mDateEntityList.clear();
                    if(mNowCalendarPoint.x >= 1990 && mNowCalendarPoint.x < 2038){
                        // Month 12 gives 13 here, so the next month is January of the following
                        // year.
                        if (mNowCalendarPoint.y+1 > 12){
                            mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x+1, 1);
                        }else{
                            mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x,mNowCalendarPoint.y+1);
                        }
                        mAdapter.setDateList(mDateEntityList);
                        mAdapter.notifyDataSetChanged();
                        mNowCalendarPoint = mCalendarTool.getNowCalendar();
                        mCalendarTv.setText(mNowCalendarPoint.x + "年" + mNowCalendarPoint.y + "月");
                    }
                    loadData();
                    break;
            }

        }

    }
}
