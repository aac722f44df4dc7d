/*
 * Shows the signed-in user's invoices in a RecyclerView. The first time the fragment becomes
 * visible it either requests page 1 from the getMyInvoice endpoint or, when no UserId is stored,
 * opens LoginActivity and finishes the host activity. Each handled response replaces the contents
 * of invoiceLists, builds a new layout manager and adapter, and passes the whole parsed result to
 * the adapter as tax data. A MyInvoiceRefreshEvent delivered on the main thread runs the same
 * reload. EventBus registration and view binding start in onCreateView and are undone in
 * onDestroyView.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.adapter.MyInvoiceAdapter;
import com.dalvotec.dalvotec.bean.GoodsArrayBean;
import com.dalvotec.dalvotec.event.MyInvoiceRefreshEvent;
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

public class MyInvoiceFragment extends BaseFragment {

    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;
    Unbinder unbinder;
    private MyInvoiceAdapter myInvoiceAdapter;
    /**
     * Last parsed response. It is kept so the whole object, not just its data list, can be handed
     * to the adapter through setTaxData.
     */
    private GoodsArrayBean callBackResult;
    private List<GoodsArrayBean.DataBean> dataBeanList;
    /**
     * The one list instance handed to every adapter this fragment creates. It is cleared and
     * refilled in place rather than replaced.
     */
    private List<GoodsArrayBean.DataBean> invoiceLists = new ArrayList<>();
    private String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root attributes are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_my_invoice,null);
        unbinder = ButterKnife.bind(this, view);
        // Must stay paired with the unregister in onDestroyView; EventBus throws if the same
        // subscriber is registered twice when the view is recreated.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    protected void onFragmentFirstVisible() {
        userId = SharePrefsHelper.getString("UserId", null);
        // TextUtils.isEmpty covers both the null default and an empty stored id.
        if (TextUtils.isEmpty(userId)) {
            UIUtil.openActivity(getActivity(), LoginActivity.class);
            getActivity().finish();
        } else {
            loadMyTicketData();
        }
    }

    public void loadMyTicketData() {
        // Re-read on every call, so a reload triggered by an event uses the current id; an absent
        // id is sent as an empty string.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop-app.example/index.php?controller=myaccountapp&action=getMyInvoice")
                .addParams("user_id", userId)
                .addParams("page", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the message is only logged, and the list on screen is left as
                // it was.
                LogUtil.d(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                callBackResult = GsonUtil.parseJsonToBean(response, GoodsArrayBean.class);
                if (callBackResult != null) {
                    // Codes 200 and 500 are both handled as list results; any other code only
                    // shows the server message.
                    if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                        // Clearing before addAll makes each response replace the list. For
                        // example, with 3 invoices shown and a 500 response with no data, the list
                        // becomes empty and the message is toasted.
                        invoiceLists.clear();
                        if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                            invoiceLists.addAll(callBackResult.getData());
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                        // A new layout manager and adapter are created on every handled response,
                        // wrapping the same invoiceLists instance.
                        rvInvoice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        myInvoiceAdapter = new MyInvoiceAdapter(getActivity(), invoiceLists);
                        rvInvoice.setAdapter(myInvoiceAdapter);
                        myInvoiceAdapter.refreshDate(invoiceLists);
                        myInvoiceAdapter.setTaxData(callBackResult);
                    } else {
                        ToastUtil.showToast(callBackResult.getMassage());
                    }
                } else {
                    // Reached when the response cannot be parsed into GoodsArrayBean.
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyInvoiceRefreshEvent event) {
        // Dropping the event from EventBus's sticky store keeps it from being delivered again to
        // sticky subscribers registered later.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isFresh) {
            loadMyTicketData();
        }
    }

    @Override
    public void loadData(String url, boolean isLoadMore, boolean isPullRefresh) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Only sets the flag on the model objects and does not notify the adapter. Before the first
     * load the list is empty, so the call has no effect.
     */
    public void setAllChecked(boolean checked){
        if (invoiceLists != null) {
            for (int i = 0; i < invoiceLists.size(); i++) {
                invoiceLists.get(i).setChecked(checked);
            }
        }
    }
}
