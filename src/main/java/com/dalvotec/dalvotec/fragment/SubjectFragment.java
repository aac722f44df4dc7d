/*
 * A fragment that fills one SubjectAdapter from two requests: a first section from special_list
 * and a paged second section from special_page. onActivityCreated sets up the list, shows any
 * saved replies for both sections, requests the first section, and installs the refresh listener.
 * Page 1 of the second section is requested when the fragment first becomes visible. Replies with
 * code "200" are cached under their URL and parsed. The progress bar goes to 100 after the first
 * section and to 200 after the second. Refresh and load-more both reload the two sections, and
 * they share the page counter.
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
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.SubjectAdapter;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.SubjectList;
import com.dalvotec.dalvotec.bean.SubjectListBean;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

//专题界面的碎片
public class SubjectFragment extends BaseFragment {

    //刷新
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
   //进度条
    @BindView(R.id.bar)
    ProgressBar bar;
    //内容显示
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;
    /**
     * Holds both sections. parseFirstData sets the first through setFirstData, and parseListData
     * sets the second through setListData.
     */
    private SubjectAdapter subjectAdapter;

    Unbinder unbinder;

    /**
     * The 1-based page of the second section. onRefresh sets it to 1, onLoadMore increments it,
     * and a failed load-more decrements it back.
     */
    private int page=1;
    /**
     * Second-section rows accumulated across pages.
     */
    private ArrayList<SubjectList> subjectLists=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_subject, null);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置recyclerview触摸时不获取焦点
        rvSubject.setFocusableInTouchMode(false);
        rvSubject.requestFocus();

        //初始化内容列表
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rvSubject.setLayoutManager(layoutManager);

        // The adapter survives view recreation. It is attached to each new view and, when reused,
        // notified.
        if (subjectAdapter==null){
            subjectAdapter=new SubjectAdapter(getActivity());
            rvSubject.setAdapter(subjectAdapter);
        }else {
            rvSubject.setAdapter(subjectAdapter);
            subjectAdapter.notifyDataSetChanged();
        }

        //获取第一段内容的本地数据，若第一段内容有数据将其显示
        String firstData = BackgroudUtil.getStringData(getActivity(), "https://www.farmshop.example/index.php?controller=goodsapp&action=special_list", "");
        // The first-section reply saved by loadFirstData is shown before the network request
        // started below returns.
        if (firstData!=null){
            ListInfoBean firstLists = GsonUtil.parseJsonToBean(firstData, ListInfoBean.class);
            if (firstLists!=null){
                parseFirstData(firstLists,true);
            }
        }
        //加载第一段内容数据
        loadFirstData(true);

        //获取第二段本地数据，若第二段内容有数据将其显示
        String subjectData = BackgroudUtil.getStringData(getActivity(), "https://www.farmshop.example/index.php?controller=goodsapp&action=special_page", "");
        // The saved second-section reply is shown with isRefresh true, so it replaces any rows
        // already in subjectLists.
        if (subjectData!=null){
            SubjectListBean subjectList = GsonUtil.parseJsonToBean(subjectData, SubjectListBean.class);
            if (subjectList!=null){
                parseListData(subjectList,true);
            }
        }

        //下拉刷新的监听
        setRefreshListener();
    }

    /**
     * Only the second section is requested here, because onActivityCreated has already started the
     * first-section load.
     */
    @Override
    protected void onFragmentFirstVisible() {

        page=1;
        loadListData(true);

    }

    //加载第一段内容数据
    private void loadFirstData(final boolean isRefresh) {
        //获取网络数据
        OkHttpUtils
                .post()
                .url("https://www.farmshop.example/index.php?controller=goodsapp&action=special_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast and the end of the refresh happen only while the views are
                        // still bound.
                        if (refresh!=null){
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null refresh means the views were unbound, so the reply is dropped.
                        if (refresh==null){
                            return;
                        }
                        //将数据解析成为bean对象
                        ListInfoBean firstData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        // If parsing gives null, nothing is shown, but the refresh indicator is
                        // still stopped below.
                        if (firstData!=null){
                            if (TextUtils.equals(firstData.code,"200")){
                                BackgroudUtil.saveStringData(getActivity(),"https://www.farmshop.example/index.php?controller=goodsapp&action=special_list",response);
                                //调用方法展示数据
                                parseFirstData(firstData, isRefresh);
                            }else {
                                ToastUtil.showToast(firstData.massage);
                            }
                        }
                        // Both section requests call completeRefresh, so the indicator stops when
                        // the first of them finishes.
                        refresh.completeRefresh();
                    }
                });
    }

    //加载第二段内容数据
    public void loadListData(final boolean isRefresh) {
        //显示进度条
        showProgressDialog();
        //获取网络数据
        OkHttpUtils
                .post()
                .url("https://www.farmshop.example/index.php?controller=goodsapp&action=special_page")
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //取消进度条
                        dismissProgressDialog();
                        // Only load-more undoes its page increment. A refresh has already set page
                        // to 1.
                        if (!isRefresh){
                            page=page-1;
                        }
                        if (refresh!=null){
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //取消进度条
                        dismissProgressDialog();
                        if (refresh==null){
                            return;
                        }
                        //将json数据解析成bean对象
                        SubjectListBean subjectData = GsonUtil.parseJsonToBean(response, SubjectListBean.class);
                        if (subjectData!=null){
                            if (TextUtils.equals(subjectData.code,"200")){
                    
                                // The raw JSON is cached under the request URL only for code "200"
                                // replies, for onActivityCreated to show next time.
                                BackgroudUtil.saveStringData(getActivity(),"https://www.farmshop.example/index.php?controller=goodsapp&action=special_page",response);

                                parseListData(subjectData,isRefresh);

                            }else {
                                ToastUtil.showToast(subjectData.massage);
                            }
                        }

                        refresh.completeRefresh();
                    }
                });
    }

    //定义方法，展示第二段数据内容
    private void parseListData(SubjectListBean subjectData,boolean isRefresh) {
        // The list is kept across calls: a refresh clears it and load-more appends the new page.
        //判断一下是否需要清空集合
        if (isRefresh){
            // For example, a refresh that returns 10 rows shows 10, and a load-more with 10 more
            // shows 20.
            subjectLists.clear();
        }
        subjectLists.addAll(subjectData.data);
        //将集合传入Adapter中并更新recyclerview
        subjectAdapter.setListData(subjectLists);

        subjectAdapter.notifyDataSetChanged();
        //进度条重新至200
        bar.setProgress(200);

    }

    //定义方法，展示第一段数据
    private void parseFirstData(ListInfoBean firstData,boolean isRefresh) {

        // This builds a new list each time, so only the most recent first-section reply is
        // shown.
        ArrayList<ListInfo> firstLists=new ArrayList<>();
        //判断一下是否需要清空集合
        if (isRefresh){
            firstLists.clear();
        }
        firstLists.addAll(firstData.data);
        //将集合传入adapter中
        subjectAdapter.setFirstData(firstLists);

        subjectAdapter.notifyDataSetChanged();

        //进度条重新至100
        bar.setProgress(100);
    }

    /**
     * Does nothing. This fragment requests its data through loadFirstData and loadListData.
     */
    @Override
    public void loadData(String requestUrl, boolean isRefresh, boolean isTurn) {
    }

    //刷新的监听
    private void setRefreshListener() {

        // Both actions reload the two sections together, and they share completeRefresh.
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadFirstData(true);
                loadListData(true);
            }

            @Override
            public void onLoadMore() {
                page=page+1;
                // Load-more also requests the first section again. parseFirstData builds a new
                // list each time, so the first section is replaced and not appended.
                loadFirstData(false);
                loadListData(false);
            }
        });

    }

    //销毁view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets refresh, bar and rvSubject to null. The request callbacks check refresh
        // for null before they touch the views.
        unbinder.unbind();
    }
}
