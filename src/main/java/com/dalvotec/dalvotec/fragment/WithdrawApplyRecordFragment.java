/*
 * Shows the logged-in user's withdrawal history in a pull-to-refresh list, loading one page per
 * server request. The page field drives every load: refreshing, first visibility and the two
 * events set it to 1, load-more raises it, and loadRecordData posts it with the stored user id. A
 * reply for page 1 replaces records and a later page is appended; the adapter reads records
 * directly. Binding and event registration start in onCreateView and end in onDestroyView, so
 * callbacks that arrive later find refresh null and stop.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.WithdrawDetailActivity;
import com.dalvotec.dalvotec.event.CounBalanceEvent;
import com.dalvotec.dalvotec.event.RefreshDateEvent;
import com.dalvotec.dalvotec.util.GsonUtil;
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

/**
 * 提现记录: the user's withdrawals, paged; a row opens its details. Reloads when a withdrawal is
 * applied for or changed.
 */
public class WithdrawApplyRecordFragment extends BaseFragment {
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    Unbinder unbinder;
    /**
     * The 1-based number of the page last requested. loadRecordData sends it and, from it, decides
     * whether the reply replaces the list or extends it.
     */
    private int page = 1;
    /**
     * The rows the adapter shows, in server order across all pages loaded so far.
     */
    private List<RecordBean.DataBean> records = new ArrayList<>();

    /**
     * Gson target for the reply. The field names must match the JSON keys exactly as spelled,
     * massage and review_status included.
     */
    static class RecordBean {
        String massage;
        List<DataBean> data;

        static class DataBean {
            String id;
            String amount;
            String time;
            String note;
            String status;
            String review_status;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root takes no layout params from a container.
        View view = View.inflate(getActivity(), R.layout.fragment_withdraw_apply_record, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered for as long as the view exists, so a withdrawal made elsewhere reloads the
        // list. onDestroyView unregisters.
        EventBus.getDefault().register(this);
        rvRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each row is the platform's two-line item: the amount on top, then time and note.
        rvRecord.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Final so the click listener below keeps this row's record, even if the holder is
                // later rebound to another position.
                final RecordBean.DataBean record = records.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText("提现 ¥" + record.amount);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(record.time + "  " + record.note);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen gets the row's id and both of its statuses under these
                        // keys.
                        bundle.putString("id", record.id);
                        bundle.putString("status", record.status);
                        bundle.putString("reviewStatus", record.review_status);
                        UIUtil.openActivity(getActivity(), WithdrawDetailActivity.class, bundle);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        });
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1, and that reply replaces the list.
                page = 1;
                loadRecordData();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onError lowers it again, so a failed load-more
                // retries the same page. Example: page 3 fails and goes back to 2, and the next
                // load-more asks for 3 again.
                page++;
                loadRecordData();
            }
        });
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        page = 1;
        loadRecordData();
    }

    /**
     * Either event with isRefursh set reloads from page 1, like a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CounBalanceEvent event) {
        if (event.isRefursh) {
            page = 1;
            loadRecordData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDateEvent event) {
        if (event.isRefursh) {
            page = 1;
            loadRecordData();
        }
    }

    private void loadRecordData() {
        showProgressDialog();
        // Captured when the request is made, so the reply is handled by the page it asked for even
        // if page changes before it arrives.
        final boolean isRefresh = page == 1;
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myaccountapp&action=withdraw_act")
                .addParams("user_id", SharePrefsHelper.getString("UserId", ""))
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // Undoes the increment from onLoadMore, so page again names the last page
                        // that loaded.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        // refresh is null once the view is unbound; then no toast is shown and the
                        // refresh spinner is left alone.
                        if (refresh != null) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // After onDestroyView the views are gone, so the reply is dropped.
                        if (refresh == null) {
                            return;
                        }
                        // Ends the refresh or load-more spinner whatever the reply holds.
                        refresh.completeRefresh();
                        RecordBean bean = GsonUtil.parseJsonToBean(response, RecordBean.class);
                        // A reply that does not parse into a RecordBean leaves the list as it was.
                        if (bean == null) {
                            return;
                        }
                        // Only a page-1 reply clears the list. A later page is appended, so page 2
                        // follows the rows of page 1.
                        if (isRefresh) {
                            records.clear();
                        }
                        // An empty or missing page shows the server's message instead. After a
                        // refresh, the list has already been cleared and so stays empty.
                        if (bean.data != null && bean.data.size() > 0) {
                            records.addAll(bean.data);
                        } else {
                            ToastUtil.showToast(bean.massage);
                        }
                        // The whole list is redrawn, because a refresh may both remove and add
                        // rows.
                        rvRecord.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * Unregistered and unbound together, the counterparts of the calls in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
