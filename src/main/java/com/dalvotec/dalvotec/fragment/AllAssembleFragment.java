/*
 * Shows the signed-in user's group-buy orders as a paged, pull-to-refresh list and handles the row
 * actions the adapter reports back. loadAllData posts the user id and the current page, then
 * replaces or extends myList, which AllMyAssembleAdapter draws. Cancel, cancel-payment and delete
 * each open a dimmed confirmation popup, and its confirm button sends a request; on success the
 * page goes back to 1 and the list reloads. Sharing loads the row image first and then opens
 * ShareDialog, and a finished share shows a tips popup. The setup order is: views are bound and
 * EventBus is registered in onCreateView, the adapter and refresh listener are attached in
 * onActivityCreated, and the first load waits for onFragmentFirstVisible.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AssembleActivity;
import com.dalvotec.dalvotec.adapter.AllMyAssembleAdapter;
import com.dalvotec.dalvotec.bean.CallBackBean;
import com.dalvotec.dalvotec.bean.MyAssembleAllBean;
import com.dalvotec.dalvotec.event.AllAssembleEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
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
 * 拼团全部订单
 */
public class AllAssembleFragment extends BaseFragment implements AllMyAssembleAdapter.CallbackData {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Page number sent with each list request. Only onLoadMore raises it, and onRefresh and the
     * delete and cancel success handlers set it back to 1.
     */
    private int page = 1;
    /**
     * Read once in onCreateView from the "UserId" preference, with an empty string as the default,
     * and sent as user_id with every request.
     */
    private String userId;
    /**
     * Built in onActivityCreated over myList, and handed myList again through refreshDate after
     * each successful load.
     */
    private AllMyAssembleAdapter assembleAdapter;
    /**
     * Rows gathered across pages. Only a refresh clears it, so load-more responses are appended
     * after the rows already shown.
     */
    private List<MyAssembleAllBean.DataBean> myList = new ArrayList<>();
    /**
     * The last parsed list response, overwritten on each load.
     */
    private MyAssembleAllBean myAssembleAllBean;
    private MyAssembleAllBean.DataBean sharedBean;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.image_default)
    ImageView imageDefault;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    Unbinder unbinder;
    /**
     * bitmap, differ_num, r_id and goods_name are filled by shareAssemble and read by
     * shareAssembleData, so they always describe the row shared most recently.
     */
    private Bitmap bitmap;
    private int differ_num;
    private String r_id;
    private String goods_name;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent. ButterKnife binds the @BindView fields to it and
        // sets them back to null in onDestroyView.
        View view = View.inflate(getActivity(), R.layout.assemble_all_order, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        userId = SharePrefsHelper.getString("UserId", "");
        // Registration follows the view lifecycle and is paired with the unregister in
        // onDestroyView. It lets onEvent receive AllAssembleEvent while the view exists.
        EventBus.getDefault().register(AllAssembleFragment.this);
        initHome();
        return view;
    }
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // The first request waits until the fragment is first shown. At that point page still
        // holds its initial value of 1.
        loadAllData(true);

    }
    private void initHome() {
        // The home button on the empty-list view opens AssembleActivity.
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), AssembleActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rvOrder can be used here because it was bound in onCreateView, which runs earlier.
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        assembleAdapter = new AllMyAssembleAdapter(getActivity(), myList, this);
        rvOrder.setAdapter(assembleAdapter);

        setRefreshListener();
    }

    /**
     * The sticky copy of the event is removed so that it is not delivered again to later sticky
     * subscribers. The event also comes from this fragment's own delete and cancel handlers:
     * because this fragment is registered, each successful delete or cancel is followed by a
     * second refresh request from here. This reload uses the current page value and does not reset
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AllAssembleEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isrefresh) {
            loadAllData(true);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The share-finished callback is set again on every resume, so the fragment resumed most
        // recently is the one that closes the share dialog and shows the tips popup.
        WXEntryActivity.setmWeChatShareCallBack(new WXEntryActivity.WeChatShareCallBack() {
            @Override
            public void shareCallback() {
                ShareDialog.destoryDialog();
                showFareTipsWindow();
            }
        });
    }
    private void setRefreshListener() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always starts again from the first page.
                page = 1;
                loadAllData(true);
            }
            @Override
            public void onLoadMore() {
                // The page rises before the request is sent, and a network failure steps it
                // back.
                page++;
                loadAllData(false);
            }
        });
    }

    /**
     * isRefresh true replaces the shown rows, and false appends the next page. A progress dialog
     * stays up until either callback dismisses it. For example, after two load-mores page is 3 and
     * is sent as the string "3". If that request fails, onError sets page back to 2.
     */
    private void loadAllData(final boolean isRefresh) {
        showProgressDialog();
        OkHttpUtils.post().url("https://www.agri-shop.example/index.php?controller=assembleapp&action=my_regiment_list")
                .addParams("user_id", userId)
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a load-more raised page, so only a load-more undoes it. A refresh was
                // already set to 1.
                if (!isRefresh) {
                    page--;
                }
                // refresh is a bound view and is null after onDestroyView, so the callbacks check
                // it before use.
                if (refresh != null) {
                    refresh.completeRefresh();
                }
                // getString needs the fragment to be attached, so the toast is skipped once the
                // fragment has been removed.
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                // A null result means the body could not be turned into MyAssembleAllBean, and it
                // leads to the generic failure toast below.
                myAssembleAllBean = GsonUtil.parseJsonToBean(response, MyAssembleAllBean.class);
                if (myAssembleAllBean != null) {
                    // Codes 200 and 500 both go through the row handling. Any other code only
                    // shows the server message.
                    if (200 == myAssembleAllBean.getCode() || 500 == myAssembleAllBean.getCode()) {
                        // An empty data array on a refresh clears the rows and shows the empty
                        // view; on a load-more it only shows the message.
                        if (myAssembleAllBean.getData() != null && myAssembleAllBean.getData().size()>0){
                            if (isRefresh) {
                                myList.clear();
                            }
                            if (myAssembleAllBean.getData() != null && myAssembleAllBean.getData().size() > 0) {
                                // Rows exist, so the list is shown and the empty-state layout is
                                // hidden.
                                if (refresh != null && llDefault != null) {
                                    refresh.setVisibility(View.VISIBLE);
                                    llDefault.setVisibility(View.GONE);
                                }
                                myList.addAll(myAssembleAllBean.getData());
                            } else {
                                ToastUtil.showToast(myAssembleAllBean.getMassage());
                            }
                            assembleAdapter.refreshDate(myList);
                        }else {
                            // On a load-more that returns no rows, page keeps its raised value.
                            // For example, an empty page 3 leaves page at 3, and the next
                            // load-more asks for page 4.
                            if (isRefresh) {
                                myList.clear();
                                assembleAdapter.refreshDate(myList);
                                if (refresh != null && llDefault != null) {
                                    refresh.setVisibility(View.GONE);
                                    llDefault.setVisibility(View.VISIBLE);
                                }
                            }
                            ToastUtil.showToast(myAssembleAllBean.getMassage());
                        }

                    } else {
                        ToastUtil.showToast(myAssembleAllBean.getMassage());
                    }
                    // completeRefresh runs here when the body parsed, and also in onError.
                    // Unparsable bodies leave the refresh indicator as it is.
                    if (refresh != null) {
                        refresh.completeRefresh();
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
            }
        });
    }
    /**
     * List loading goes through loadAllData, so this adapter callback has an empty body.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * The adapter callbacks below only open a confirmation popup. Each request is sent from that
     * popup's confirm button.
     */
    @Override
    public void cancelAssemble(MyAssembleAllBean.DataBean dataBean) {
        showCancleTipsWindow(dataBean);
    }

    /**
     * position is ignored. On success the whole list is reloaded.
     */
    @Override
    public void cancelPay(MyAssembleAllBean.DataBean dataBean, int position) {
        showCanclePayTipsWindow(dataBean);
    }

    /**
     * position is ignored here as well. The list changes only after the delete succeeds and the
     * list is reloaded.
     */
    @Override
    public void deleteAssemble(MyAssembleAllBean.DataBean dataBean, int position) {
        showDeleteTipsWindow(dataBean);
    }

    @Override
    public void shareAssemble(MyAssembleAllBean.DataBean dataBean) {

        // The row values are copied into fields before the image request because shareAssembleData
        // reads them only after Glide delivers the bitmap.
        sharedBean = dataBean;
        r_id=dataBean.getR_id();
        goods_name=dataBean.getGoods_name();
        differ_num = dataBean.getDiffer_num();
        // The image path is appended to the site root. Only onResourceReady opens the share
        // dialog, so the dialog appears only once the image is ready.
        Glide.with(this).load("https://www.agri-shop.example/"+dataBean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bitmap = resource;
                shareAssembleData();
            }
        });

    }
    private void shareAssembleData() {

        // The link carries r_id, and the title is built from the remaining slots and the goods
        // name. For example, differ_num 2 and goods_name "X" give "【剩2个名额】 我拼了一份【X】,快来一起拼！". The
        // goods name is passed again as the description, and the loaded bitmap is used as the
        // thumbnail.
        ShareDialog.showDialog(getActivity(), "https://www.agri-shop.example/index.php?controller=wxshop&action=regiment_details&id=" + r_id, "【剩" + differ_num + "个名额】 我拼了一份【" + goods_name + "】,快来一起拼！", goods_name, bitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the register in onCreateView. After unbind the bound fields are null, which
        // the network callbacks check through refresh != null.
        EventBus.getDefault().unregister(AllAssembleFragment.this);
        unbinder.unbind();
    }
    /**
     * 删除订单
     */
    private void showDeleteTipsWindow(final MyAssembleAllBean.DataBean dataBean) {
        // The same popup pattern is used by all four tip windows: the activity is dimmed to 0.5
        // before showing, and the dismiss listener restores it to 1.0, so every way of closing the
        // popup clears the dim.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_assemble_delete_tips, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popView);
        TextView tvComplete = (TextView) popView.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) popView.findViewById(R.id.tv_content);
        ImageView imageView=(ImageView)popView.findViewById(R.id.iv_image);
        tvContent.setText("删除订单后将不可恢复，您确定要删除吗?");
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        // The popup is centred over the activity's decor view.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the request is sent. notifyDataSetChanged runs at once,
                // before any reply, and the removed row disappears only when the reload after a
                // 200 reply returns.
                popupWindow.dismiss();
                deleteAssembleOrder(dataBean);
                assembleAdapter.notifyDataSetChanged();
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
     * 删除拼团订单
     *
     * @param dataBean
     */
    public void deleteAssembleOrder(final MyAssembleAllBean.DataBean dataBean) {

        // The order is identified by r_id together with the user id.
        OkHttpUtils.post().url("https://www.agri-shop.example/index.php?controller=assembleapp&action=del_regiment")
                .addParams("user_id", userId)
                .addParams("r_id", dataBean.getR_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                CallBackBean callBackBean = GsonUtil.parseJsonToBean(response, CallBackBean.class);
                if (callBackBean != null) {
                    // On success the page returns to 1 and the list reloads. An AllAssembleEvent
                    // is then posted so that every registered subscriber, this fragment included,
                    // refreshes as well.
                    if (callBackBean.getCode() == 200) {
                       page=1;
                       loadAllData(true);
                      EventBus.getDefault().post(new AllAssembleEvent(true));
                    } else {
                        // A parsed body with any code other than 200 shows the server message.
                        // Network failures show the request-failure toast in onError.
                        ToastUtil.showToast(callBackBean.getMessage());
                    }
                } else {
                    // A body that cannot be parsed shows the same toast as a network failure.
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }
        });
    }
    /*取消拼团订单
    *
    * @param dataBean */

    public void cancleAssembelOrder(final MyAssembleAllBean.DataBean dataBean){
        // Sends r_id under the order_id key. On 200 it behaves like deleteAssembleOrder: page 1,
        // reload, then the refresh event.
        OkHttpUtils.post().url("https://www.agri-shop.example/index.php?controller=assembleapp&action=assembleCancelOrder")
                .addParams("user_id", userId)
                .addParams("order_id", dataBean.getR_id()) //这里是拼团id，不是拼团订单id
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.app_request_failure));
            }
            @Override
            public void onResponse(String response, int id) {
                CallBackBean backBean = GsonUtil.parseJsonToBean(response, CallBackBean.class);
                // Unlike deleteAssembleOrder, an unparsable body returns early after the failure
                // toast.
                if (backBean == null) {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                    return;
                }
                if (backBean.getCode() == 200) {
                   page=1;
                   loadAllData(true);
                   EventBus.getDefault().post(new AllAssembleEvent(true));
                } else {
                    ToastUtil.showToast(backBean.getMessage());
                }
            }
        });

    }
    /**
     * 取消拼团
     */
    private void showCancleTipsWindow(final MyAssembleAllBean.DataBean dataBean) {
        // Uses the cancel layout. Its text tells the user when the order amount is refunded.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_assemble_cancle_tips, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popView);
        TextView tvComplete = (TextView) popView.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) popView.findViewById(R.id.tv_content);
        ImageView imageView=(ImageView)popView.findViewById(R.id.iv_image);
        tvContent.setText("订单金额将于5-7个工作日内返回至您的支付帐户中，请注意查收！");
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Unlike the delete popup, this confirm button does not call notifyDataSetChanged;
                // the reload after success updates the list.
                cancleAssembelOrder(dataBean);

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
     * 取消支付
     * @param dataBean
     */
    private void showCanclePayTipsWindow(final MyAssembleAllBean.DataBean dataBean) {
        // Reuses the delete layout and replaces only the message text.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_assemble_delete_tips, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popView);
        TextView tvComplete = (TextView) popView.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) popView.findViewById(R.id.tv_content);
        ImageView imageView=(ImageView)popView.findViewById(R.id.iv_image);
        tvContent.setText("支付取消后不可恢复，您确定要取消吗?");
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the request is sent before the popup closes, which is the reverse of the
                // delete popup. Neither order waits for the reply.
                deleteAssemblePayOrder(dataBean);
                popupWindow.dismiss();
                assembleAdapter.notifyDataSetChanged();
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
     * 删除未支付订单
     */
    private void deleteAssemblePayOrder(final MyAssembleAllBean.DataBean dataBean) {
        // Same endpoint and parameters as cancleAssembelOrder. On success it reloads from page 1
        // but posts no AllAssembleEvent, so other subscribers are not told to refresh. The raw
        // response is logged before it is parsed.
        OkHttpUtils.post().url("https://www.agri-shop.example/index.php?controller=assembleapp&action=assembleCancelOrder")
                .addParams("user_id", userId)
                .addParams("order_id", dataBean.getR_id()) //这里是拼团id，不是拼团订单id
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("取消支付", response);
                CallBackBean backBean = GsonUtil.parseJsonToBean(response, CallBackBean.class);
                if (backBean == null) {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                    return;
                }
                if (backBean.getCode() == 200) {
                    page=1;
                    loadAllData(true);
                } else {
                    ToastUtil.showToast(backBean.getMessage());
                }
            }
        });
    }


    /**
     * 提示窗口
     */
    private void showFareTipsWindow() {
        // Shown from the share-finished callback set in onResume, after ShareDialog has been
        // destroyed.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_assemble_fare_tips, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popView);
        TextView tvComplete = (TextView) popView.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) popView.findViewById(R.id.tv_content);
        ImageView imageView=(ImageView)popView.findViewById(R.id.iv_image);
        String fareTips = "分享3次以上，拼单成功率高达<font color='#FF0000'>99%</font>噢";
        // Html.fromHtml turns the font tag into styled text, so the percentage is drawn in red
        // inside the tip.
        tvContent.setText(Html.fromHtml(fareTips));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button also redraws the list, while the close icon only dismisses.
                // Both paths restore the background alpha through the dismiss listener.
                popupWindow.dismiss();
               assembleAdapter.notifyDataSetChanged();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);
            }
        });
    }

}
