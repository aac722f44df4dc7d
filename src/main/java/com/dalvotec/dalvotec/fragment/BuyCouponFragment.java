/*
 * Shows the signed-in user's purchased presale coupons in a pull-to-refresh list that is fetched
 * page by page from a server endpoint, and lets the user gift a coupon by text message, start
 * delivery, or fill a row's phone number from a picked contact. loadAllTicket fetches the list;
 * the refresh gestures, the EventBus refresh event and a successful send all call it, and they
 * share PAGE_NO and couponLists with it. Gifting takes three steps: getTipMsg fetches a message
 * preview, showSendTextWindow collects the names and phone, and loadSendMsg posts them and reloads
 * page 1. A contact pick starts in raisedMailList, which stores the target row, and ends in
 * onActivityResult, which writes the chosen number into that row. The adapter gets this fragment
 * as its CallbackDate, and the EventBus subscription lasts from onCreateView until onDestroy.
 */
package com.dalvotec.dalvotec.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.BuyCouponAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MyPurchasedTiketsBeans;
import com.dalvotec.dalvotec.bean.MyTicketTipBean;
import com.dalvotec.dalvotec.event.DeliverGoodsEvent;
import com.dalvotec.dalvotec.event.RefreshCouponEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.view.share.ShareDialog;
import com.dalvotec.dalvotec.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @info 购买的农签
 */

public class BuyCouponFragment extends BaseFragment implements View.OnClickListener, BuyCouponAdapter.CallbackDate {
    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    /**
     * Holds the rows from every page loaded so far; only a refresh load clears it, and the whole
     * list goes to the adapter after each reply.
     */
    private List<MyPurchasedTiketsBeans.DataBean> couponLists = new ArrayList<>();
    /**
     * Row list and index handed over by the adapter in raisedMailList; onActivityResult writes the
     * picked phone number into the row at callbackPosition.
     */
    private List<MyPurchasedTiketsBeans.DataBean> callbackDataBeanList = new ArrayList<>();
    private BuyCouponAdapter buyCouponAdapter;
    private List<MyPurchasedTiketsBeans.DataBean> dataBeanList;
    /**
     * Request code sent with the READ_CONTACTS permission request made in onActivityResult.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private String username = null;
    Unbinder unbinder;
    private String usernumber;
    private int callbackPosition;
    private List<Bitmap> imgList;
    private Bitmap bitmap;
    private String userId;
    private String goodsName = "";
    /**
     * Status filter sent with list requests from refresh, load-more, the refresh event and a
     * successful send; it is empty unless setStatus was called.
     */
    private String status = "";
    /**
     * Page last requested; loadAllTicket overwrites it with its page argument, and a failed
     * load-more moves it back one page.
     */
    private int PAGE_NO = 1;

    /**
     * The first load in onActivityCreated sends whatever status is set by then; a later call only
     * changes the requests that follow.
     */
    public void setStatus(String status) {
        this.status = status;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_buy_coupon, null);
        unbinder = ButterKnife.bind(this, view);
        // The guard stops a recreated view from registering the fragment twice, which EventBus
        // rejects with an exception, because unregistering happens only in onDestroy and not in
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rows reach the adapter only through refreshDate, called with couponLists after each list
        // reply.
        buyCouponAdapter = new BuyCouponAdapter(getActivity(), dataBeanList, this);
        rvBuy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvBuy.setAdapter(buyCouponAdapter);
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_NO = 1;
                loadAllTicket(status, PAGE_NO, true);
                // completeRefresh runs at once, without waiting for the request; the callbacks
                // call it again when the reply or error arrives.
                refresh.completeRefresh();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request and is lowered again if the request
                // fails.
                PAGE_NO++;
                loadAllTicket(status, PAGE_NO, false);
                refresh.completeRefresh();
            }
        });
        // First load: page 1 as a refresh, so the list starts from empty.
        loadAllTicket(status, PAGE_NO, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the request callbacks test
        // refresh for null before they use it.
        unbinder.unbind();
    }

    /**
     * Posts a request for one page for the current user and merges the reply into couponLists: a
     * refresh replaces the rows and any other call appends to them; both callbacks close the
     * progress dialog.
     */
    public void loadAllTicket(String status, final int page, final boolean isRefresh) {
        showProgressDialog();
        PAGE_NO = page;
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=presellticket")
                .addParams("user_id", userId)
                .addParams("status", status)
                .addParams("page", PAGE_NO + "")
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        if (!isRefresh) {
                            // Rolls back a failed load-more: if a request for page 3 fails,
                            // PAGE_NO goes back to 2, so the next load-more asks for page 3 again.
                            // A failed refresh keeps the page it set.
                            PAGE_NO = page - 1;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("示例劵列表信息", response);
                        dismissProgressDialog();
                        MyPurchasedTiketsBeans callBackResult = GsonUtil.parseJsonToBean(response, MyPurchasedTiketsBeans.class);
                        if (callBackResult != null) {
                            // Codes 200 and 500 are both handled as a list reply; any other code
                            // only shows the server message and leaves the rows as they are.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                if (isRefresh) {
                                    // The list is cleared only after a reply that parses with one
                                    // of those codes, so a refresh that fails keeps the rows
                                    // already shown.
                                    couponLists.clear();
                                }
                                if (callBackResult.getData() != null && callBackResult.getData()
                                        .size() > 0) {
                                    couponLists.addAll(callBackResult.getData());
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                                // The whole accumulated list is passed each time, not only the
                                // rows of the new page.
                                buyCouponAdapter.refreshDate(couponLists);
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            // A reply that does not parse into the bean leaves the rows untouched.
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void applayRefund(String presell_no) {
    }

    @Override
    public void deliverGood() {
        showDeliveryTipsWindow();
    }

    /**
     * Shows a centred confirm popup over a dimmed screen; confirming posts DeliverGoodsEvent(true)
     * and then finishes the host activity, while cancelling only closes the popup.
     */
    private void showDeliveryTipsWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_copy_tips_window, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(contentView);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvdeliver = (TextView) contentView.findViewById(R.id.tv_deliver);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvdeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                EventBus.getDefault().post(new DeliverGoodsEvent(true));
                // The host activity is finished through the main-thread handler 100 ms after the
                // event is posted; getActivity() is read only when the delay ends.
                UIUtil.getMainThreadHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                }, 100);
            }
        });
        // Both buttons close the popup through dismiss, so this listener restores full brightness
        // after either choice.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);
            }
        });
    }

    @Override
    public void sendMsg(MyPurchasedTiketsBeans.DataBean dataBean) {

        getTipMsg(dataBean);

    }

    @Override
    public void raisedMailList(int position, List<MyPurchasedTiketsBeans.DataBean> dataBeanList) {
        // Stores the adapter's list and row so that onActivityResult, which runs after the picker
        // returns, knows which row to update.
        this.callbackDataBeanList = dataBeanList;
        this.callbackPosition = position;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Uses request code 0; onActivityResult does not check the code, so any result that comes
        // back with RESULT_OK is read as a contact pick.
        startActivityForResult(intent, 0);
    }

    /**
     * Builds the gift popup from the preview in callBackResult: the tip shows the recipient phone
     * in bold, and tvContent shows message text built from the goods name, end time and coupon
     * number in the reply.
     */
    private void showSendTextWindow(final MyPurchasedTiketsBeans.DataBean dataBean, MyTicketTipBean callBackResult) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_coupon_cancle_window, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(contentView);
        // Made focusable so that the three EditTexts can take keyboard input inside the popup.
        popupWindow.setFocusable(true);
        TextView tvTip = (TextView) contentView.findViewById(R.id.tv_tip);
        final EditText etReceive = (EditText) contentView.findViewById(R.id.ed_receive_name);
        final EditText etComName = (EditText) contentView.findViewById(R.id.ed_name);
        final EditText etSendPhone = (EditText) contentView.findViewById(R.id.ed_sendPhone);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btnSubmit = (Button) contentView.findViewById(R.id.btn_submit);
        String tipHtml = "您将发送礼包劵及密码到手机号：<font color=\"#ff000000\" size =\"24\"><b>" + callBackResult.getData().getPhone() + "</b></font>，短信内容将按以下形式呈现，请您填写您的<b>姓名及收礼人姓名:</b>";
        tvTip.setText(Html.fromHtml(tipHtml));

        tvContent.setText("送给您" + callBackResult.getData().getTemplate_goods_name() + "一份。请您于" + callBackResult.getData().getPresell_end_time() + "前登录示例网APP或\"示例网\"（shop.example）后点击\"提货\"通道进行礼包提货,礼包券号码：" + callBackResult.getData().getPresell_no() + "。如有疑问请联系送礼人，如要帮助，请联系客服4000000000.【示例网】");
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //讲背景变暗
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        BackgroudUtil.hideSoftKeyboard(getActivity());
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Cancelling reloads page 1 with status "-1" rather than the status field, and
                // loadAllTicket sets PAGE_NO back to 1.
                loadAllTicket("-1", 1, true);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a field is empty, check shows a toast and the popup stays open with the text
                // already typed.
                if (check(etReceive, etComName, etSendPhone)) {
                    loadSendMsg(dataBean, etReceive.getText().toString().trim(), etComName.getText().toString().trim(), etSendPhone.getText().toString().trim());
                    // The popup closes as soon as the request is started, before any reply
                    // arrives.
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);

            }
        });

    }

    /**
     * 获取短信内容
     */
    public void getTipMsg(final MyPurchasedTiketsBeans.DataBean dataBean) {
        userId = SharePrefsHelper.getString("UserId", "");
        // Asks the server for this coupon's message preview; only a reply with code 200 and data
        // opens the send window, any other reply shows a toast, and a network error is only
        // logged.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=getpresell_send")
                .addParams("phone", dataBean.getPhone())
                .addParams("presell_no", dataBean.getPresell_no())
                .addParams("presell_pass", dataBean.getPresell_pass())
                .addParams("user_id", userId)
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyTicketTipBean callBackResult = GsonUtil.parseJsonToBean(response, MyTicketTipBean.class);
                        LogUtil.d(response);
                        if (callBackResult != null && callBackResult.getCode() == 200) {
                            if (callBackResult != null && callBackResult.getData() != null) {
                                showSendTextWindow(dataBean, callBackResult);
                            } else {
                                ToastUtil.showToast(getString(R.string.app_data_empty));
                            }
                        } else {
                            ToastUtil.showToast(callBackResult != null ? callBackResult.getMassage() : getString(R.string.app_data_empty));
                        }

                    }
                });
    }

    /**
     * 发送短信 接口
     */
    public void loadSendMsg(final MyPurchasedTiketsBeans.DataBean dataBean, String reciveName, String sign, String userphone) {
        userId = SharePrefsHelper.getString("UserId", "");
        // goodsName is taken from goods_array, and is "" when it does not parse.
        GoodsArray goodsArray = GsonUtil.parseJsonToBean(dataBean.getGoods_array(), GoodsArray.class);
        if (goodsArray != null) {
            goodsName = goodsArray.getName();
        } else {
            goodsName = "";
        }
        // The receiver name is sent as name, the sender or company name as sign, and the typed
        // phone as mobiles, along with the coupon's phone, number, password and goods.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=xpresell_send_sms")
                .addParams("phone", dataBean.getPhone())
                .addParams("presell_no", dataBean.getPresell_no())
                .addParams("presell_pass", dataBean.getPresell_pass())
                .addParams("sign", sign)
                .addParams("name", reciveName)
                .addParams("mobiles", userphone)
                .addParams("goods_id", dataBean.getGoods_id())
                .addParams("goods_name", goodsName)
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any text before the first '{' is dropped before parsing, and the rest,
                        // nested braces included, is kept. Example: "ok{\"code\":200}" gives
                        // "{\"code\":200}". A reply with no '{' is parsed as it is.
                        int start = response.indexOf('{');
                        String json = start >= 0 ? response.substring(start) : response;
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(json, CallBackResult.class);
                        LogUtil.d(response);
                        if (callBackResult != null && callBackResult.getCode() == 200) {
                            if (callBackResult != null) {
                                ToastUtil.showToast(callBackResult.getMassage());
                                // A successful send sets the page back to 1 and loads the list
                                // again with the status field, replacing the rows.
                                PAGE_NO = 1;
                                loadAllTicket(status, PAGE_NO, true);
                            } else {
                                ToastUtil.showToast(getString(R.string.app_data_empty));
                            }
                        } else {
                            ToastUtil.showToast(callBackResult != null ? callBackResult.getMassage() : getString(R.string.app_data_empty));
                        }
                    }
                });
    }

    /**
     * Checks the receiver name, then the sender or company name, then the phone, each after
     * trimming; only the first empty field gets a toast. Example: receiver "A" with a name of only
     * spaces shows the name prompt and returns false, without checking the phone.
     */
    public boolean check(EditText etReceiveName, EditText etName, EditText etSendPhone) {
        boolean allFilled = false;
        String phone = etSendPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(etReceiveName.getText().toString().trim())) {
            if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                if (!TextUtils.isEmpty(phone)) {
                    allFilled = true;
                } else {
                    ToastUtil.showToast("请填写您的手机号");
                }
            } else {
                ToastUtil.showToast("请填写您的或者公司姓名");
            }

        } else {
            ToastUtil.showToast("请填写收礼人姓名");
        }

        return allFilled;

    }

    /**
     * 批量发送短信 接口
     */
    public void loadBatchSendMsg(final MyPurchasedTiketsBeans.DataBean dataBean) {
        userId = SharePrefsHelper.getString("UserId", "");
        GoodsArray goodsArray = GsonUtil.parseJsonToBean(dataBean.getGoods_array(), GoodsArray.class);
        // Posts the coupon's phone, number, password and goods id to the batch endpoint; unlike
        // loadSendMsg it sends no names and does not reload the list after success.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=batch_send")
                .addParams("phone", dataBean.getPhone())
                .addParams("presell_no", dataBean.getPresell_no())
                .addParams("presell_pass", dataBean.getPresell_pass())
                .addParams("goods_id", dataBean.getGoods_id())
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Same as in loadSendMsg: the text before the first '{' is discarded and
                        // the rest is parsed.
                        int start = response.indexOf('{');
                        String json = start >= 0 ? response.substring(start) : response;
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(json, CallBackResult.class);
                        LogUtil.d(response);
                        if (callBackResult != null && callBackResult.getCode() == 200) {
                            if (callBackResult != null) {
                                ToastUtil.showToast(callBackResult.getMassage());
                            } else {
                                ToastUtil.showToast(getString(R.string.app_data_empty));
                            }
                        } else {
                            ToastUtil.showToast(callBackResult != null ? callBackResult.getMassage() : getString(R.string.app_data_empty));
                        }
                    }
                });
    }


    @Override
    public void loadData(String memberID, boolean isRefresh, boolean isShowDialog) {

    }


    /**
     * Runs on the main thread; the event is removed as a sticky event so that a later registration
     * does not receive it again, and a true isReFresh flag reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCouponEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isReFresh) {
            PAGE_NO = 1;
            loadAllTicket(status, PAGE_NO, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the row unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // On Android 6.0 and later, if READ_CONTACTS has not been granted, the permission is
            // requested and the picked contact is not read in this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查该权限是否已经获取
                int i = PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS);
                // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
                if (i != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有授予该权限，就去提示用户请求
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_ASK_PERMISSIONS);
                    return;
                }

            }
            // 获得ContentResolver
            ContentResolver contentResolver = getActivity().getContentResolver();
            // 取得所选联系人的光标
            Uri contactData = data.getData();
            // managedQuery reads the picked contact's URI, and moveToFirst places the cursor on
            // its row before the name and _ID are read.
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            // 取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(android.provider.ContactsContract.PhoneLookup.DISPLAY_NAME);
            username = cursor.getString(nameFieldColumnIndex);
            // 取得电话号码(可能存在多个号码)
            String contactId = cursor.getString(cursor.getColumnIndex(android.provider.ContactsContract.Contacts._ID));
            // Phone rows are selected where CONTACT_ID equals the picked contact's _ID.
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            //更新列表
            while (phone.moveToNext()) {
                usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Each number found overwrites the stored row's phone with spaces removed, so if
                // the contact has several numbers the last one returned is kept. Example: "123 456
                // 7890" becomes "1234567890".
                callbackDataBeanList.get(callbackPosition).setPhone(usernumber.trim().replace(" ", ""));
                buyCouponAdapter.refreshDate(callbackDataBeanList);
            }
            phone.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set again on every resume; when WXEntryActivity calls shareCallback,
        // ShareDialog.destoryDialog is called.
        WXEntryActivity.setmWeChatShareCallBack(new WXEntryActivity.WeChatShareCallBack() {
            @Override
            public void shareCallback() {
                ShareDialog.destoryDialog();
            }
        });
    }
}
