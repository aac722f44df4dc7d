/*
 * Fragment that stacks four sections in ll_container and runs their banners from one Handler.
 * onCreateView inflates and binds the layout, and onActivityCreated builds the sections. loadData
 * then fills the first three, so it relies on onActivityCreated having run. The handler reposts
 * HEADER_PAGER and VIEW_PAGER every 3000 ms, advancing the first and third sections' pagers.
 * onDestroyView removes both messages before unbinding.
 */
package com.dalvotec.dalvotec.module;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.fragment.BaseFragmentCopy;

public class RecommendFragmentModuleFather extends BaseFragmentCopy {

    /**
     * 首界面轮播的msg
     */
    public static final int HEADER_PAGER = 0;
    /**
     * 轮播界面的msg
     */
    public static final int VIEW_PAGER = 1;

    /**
     * 添加所有modulel的容器
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Result of ButterKnife.bind in onCreateView; released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    private FirstModule firstModule;
    private SecondModule secondModule;
    private ThirdModule thirdModule;
    // 这里定义自己的handler 来处理轮播

    private Handler handler = new Handler() {
        // Runs on the looper of the thread that created the fragment. Each case reads a section
        // field, so these messages must not arrive before onActivityCreated sets that field.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case HEADER_PAGER:
                    // item=viewpager.getcurrentitem+1
                    int current = firstModule.vpHeader.getCurrentItem();

                    // Moves one page right, for example from item 7 to 8; the banner keeps
                    // advancing only while the adapter reports further pages.
                    firstModule.vpHeader.setCurrentItem(current + 1);

                    // 循环发消息,实现轮播
                    handler.sendEmptyMessageDelayed(HEADER_PAGER, 3000);

                    break;
                // ThirdModule.bindData sends this message to start its banner.
                case VIEW_PAGER:

                    int currentPosition = thirdModule.vpPager.getCurrentItem();

                    thirdModule.vpPager.setCurrentItem(currentPosition + 1);

                    // 循环发消息,实现轮播
                    handler.sendEmptyMessageDelayed(VIEW_PAGER, 3000);
                    break;

            }


        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view.
        View view = View.inflate(getActivity(), R.layout.module_recommend, null);

        //初始化butterknife
         unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //动态添加Module到大容器上
        //第一个module  轮播
       firstModule = new FirstModule(getContext(),getActivity(),handler);
        // Sections are added in construction order, which is also their order in the container.
        llContainer.addView(firstModule.view);


        //第2个module
       secondModule = new SecondModule(getContext(),getActivity());
        llContainer.addView(secondModule.view);
        //第3个module 无限轮播
       thirdModule = new ThirdModule(getContext(),getActivity(),handler);
       llContainer.addView(thirdModule.view);
        //第4个module
        ForthModule forthModule= new ForthModule(getContext());
        // Held only locally, since updateUI never binds it.
        llContainer.addView(forthModule.view);
    }

    @Override
    public void loadData() {
        // 更新界面
        updateUI();
    }


    /**
     * 更新每个module在ui上
     */
    private void updateUI() {
        // 第一个module
        firstModule.bindData();

        // 第二个module
        secondModule.bindData();
        //第三个module
        thirdModule.bindData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 清除handler的消息
        handler.removeMessages(VIEW_PAGER);
        // Both loops repost themselves, so removing the pending messages is what stops them once
        // the view is gone.
        handler.removeMessages(HEADER_PAGER);
        // 解除butterknife的绑定
        unbinder.unbind();
    }
}
