/*
 * Shows the signed-in user's delivery addresses as a paged list with pull-to-refresh and
 * load-more, and lets the adapter delete an address or make one the default. loadDate posts the
 * user id and page, then clears or appends to the one list shared with the adapter and pushes it
 * back to the adapter; PAGE_NO is shared by refresh, load-more, error rollback, delete and event
 * reloads. A successful set-default stores the address, and the back button or back key then
 * returns it with result code 100. The screen is registered with EventBus from onCreate to
 * onDestroy so a RefreshAddressListEvent can reload the list.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.RecieveAddressAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MyAddressList;
import com.dalvotec.dalvotec.event.RefreshAddressListEvent;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReveiveAddressActivity extends BaseAcitivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, RecieveAddressAdapter.DeleteDataCallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_address)
    PullLoadMoreRecyclerView mRecyclerView;
    private RecieveAddressAdapter recieveAddressAdapter;
    /**
     * The single list given to the adapter; loads clear or extend it in place and then hand it
     * back to the adapter.
     */
    private List<MyAddressList.DataBean> dataBeans = new ArrayList<> ();
    /**
     * Read from preferences on each load; delete and set-default send this value, so they rely on
     * a load having run first, as onCreate does.
     */
    private String userId = null;
    /**
     * Current 1-based page: refresh sets it to 1, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int PAGE_NO = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_receive_address );
        ButterKnife.bind ( this );
        // Registered here and unregistered in onDestroy, so refresh events reach only a live
        // screen.
        EventBus.getDefault ().register ( this );
        mActivity = this;
        StatusBarUtil.setColor ( this, getResources ().getColor ( R.color.titleThem ), 1 );
        // Passed on to the adapter unchanged; 0 when the caller sets no "select" extra.
        int select = getIntent ().getIntExtra ( "select", 0 );
        // The first load is not a refresh, so its page-1 result is appended to the still-empty
        // list.
        loadDate ( "" + PAGE_NO, false );
        mRecyclerView.setLinearLayout ();
        mRecyclerView.setFooterViewText ( "加载中" );
        mRecyclerView.setOnPullLoadMoreListener ( this );
        recieveAddressAdapter = new RecieveAddressAdapter ( this, dataBeans, this, select );
        mRecyclerView.setAdapter ( recieveAddressAdapter );
    }

    /**
     * Left empty; all loading goes through loadDate.
     */
    @Override
    public void loadData() {

    }

    private void loadDate(String page, final boolean isRefresh) {
        showProgressDialog ();
        userId = SharePrefsHelper.getString ( "UserId", "" );
        OkHttpUtils.post ()
                .url ( "https://shop.example/index.php?controller=myaccountapp&action=getAddressList" )
                .addParams ( "user_id", userId )
                .addParams ( "page", page )
                .build ()
                .execute ( new StringCallback () {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d ( getString ( R.string.app_request_failure ) );
                        dismissProgressDialog ();
                        // Only a failed load-more rolls back: if page 3 fails, PAGE_NO returns to
                        // 2 and the next pull asks for page 3 again.
                        if (!isRefresh && PAGE_NO > 1) {
                            PAGE_NO--;
                        }
                        mRecyclerView.setPullLoadMoreCompleted ();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e ( "所有数据啊地址", response );
                        dismissProgressDialog ();
                        // The pull indicator is stopped 300 ms later instead of at once.
                        UIUtil.postDelayed ( new Runnable () {
                            @Override
                            public void run() {
                                mRecyclerView.setPullLoadMoreCompleted ();
                            }
                        }, 300 );
                        MyAddressList myAddressLists = GsonUtil.parseJsonToBean ( response, MyAddressList.class );
                        if (myAddressLists != null) {
                            // Codes 200 and 500 are both treated as a list result; any other code
                            // shows the server message and leaves the list unchanged.
                            if (200 == myAddressLists.getCode () || 500 == myAddressLists.getCode ()) {
                                // Only a refresh clears the list, so load-more pages are added
                                // after the ones already shown.
                                if (isRefresh) {
                                    dataBeans.clear ();
                                }
                                // An empty or missing page shows the server message, yet the list
                                // is still pushed to the adapter, so a refresh with no data leaves
                                // it empty.
                                if (myAddressLists.getData () != null && myAddressLists.getData ().size () > 0) {
                                    dataBeans.addAll ( myAddressLists.getData () );
                                } else {
                                    ToastUtil.showToast ( myAddressLists.getMassage () );
                                }
                                recieveAddressAdapter.refreshDate ( dataBeans );
                            } else {
                                ToastUtil.showToast ( myAddressLists.getMassage () );
                            }
                        } else {
                            ToastUtil.showToast ( getString ( R.string.app_request_failure ) );
                        }
                    }
                } );
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId ()) {
            case R.id.iv_back:
                // A result is set only when an address was made default on this screen; otherwise
                // the screen closes with no result.
                if (callbackdataBean != null) {
                    Intent intent = new Intent ( this, ConfirmOrderActivity.class );
                    intent.putExtra ( "address", callbackdataBean );
                    setResult ( 100, intent );
                }
                finish ();

                break;
            case R.id.tv_add:
                UIUtil.openActivity ( this, NewAddressActivity.class );
                break;
        }
    }

    @Override
    public void onRefresh() {
        PAGE_NO = 1;
        loadDate ( "" + PAGE_NO, true );
    }

    @Override
    public void onLoadMore() {
        PAGE_NO++;
        loadDate ( "" + PAGE_NO, false );
    }

    @Override
    public void update(final MyAddressList.DataBean dataBean) {
        showProgressDialog ();
        OkHttpUtils.post ()
                .url ( "https://shop.example/index.php?controller=myaccountapp&action=deladdr" )
                .addParams ( "user_id", userId )
                .addParams ( "add_id", dataBean.getId () )
                .build ()
                .execute ( new StringCallback () {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d ( getString ( R.string.app_request_failure ) );
                        dismissProgressDialog ();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog ();
                        CallBackResult result = GsonUtil.parseJsonToBean ( response, CallBackResult.class );
                        LogUtil.d ( response );
                        // The request counts as successful only when the parsed result's data flag
                        // is true.
                        if (result != null && result.isData ()) {
                            ToastUtil.showToast ( "删除成功" );
                            PAGE_NO = 1;
                            loadDate ( "1", true );
                        }
                    }
                } );

    }

    /**
     * The address most recently made default here; null until a set-default succeeds, and returned
     * to the caller on back.
     */
    private MyAddressList.DataBean callbackdataBean;

    @Override
    public void defaultAddress(final MyAddressList.DataBean dataBean) {
        showProgressDialog ();
        OkHttpUtils.post ()
                .url ( "https://shop.example/index.php?controller=myaccountapp&action=getAddressDefault" )
                .addParams ( "user_id", userId )
                .addParams ( "id", dataBean.getId () )
                .addParams ( "is_default", "1" )
                .build ()
                .execute ( new StringCallback () {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d ( getString ( R.string.app_request_failure ) );
                        dismissProgressDialog ();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog ();
                        CallBackResult result = GsonUtil.parseJsonToBean ( response, CallBackResult.class );
                        LogUtil.d ( response );
                        if (result != null && result.isData ()) {
                            ToastUtil.showToast ( "修改成功" );
                            callbackdataBean = dataBean;
                        }
                    }
                } );

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAddressListEvent event) {
        // Removing the sticky copy stops the same event from being redelivered on a later
        // registration.
        EventBus.getDefault ().removeStickyEvent ( event );
        // Only events with isRefresh set reload, starting again from page 1.
        if (event.isRefresh) {
            PAGE_NO = 1;
            loadDate ( "" + PAGE_NO, true );
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy ();
        EventBus.getDefault ().unregister ( this );
    }
    @Override
    public boolean dispatchKeyEvent( KeyEvent event ) {
        // A back-key press returns the stored default with result 100 and consumes the key; when
        // no default was set, normal handling closes the screen without a result.
        switch ( event.getKeyCode () ) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction () == KeyEvent.ACTION_DOWN && callbackdataBean != null) {
                    Intent intent = new Intent ( this, ConfirmOrderActivity.class );
                    intent.putExtra ( "address", callbackdataBean );
                    setResult ( 100, intent );
                    finish ();
                    return true;
                }
        }
        return super.dispatchKeyEvent ( event );
    }
}
