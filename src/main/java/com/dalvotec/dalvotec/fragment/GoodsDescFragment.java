/*
 * Shows a goods item's description by loading a web page built from the stored id into a
 * JavaScript-enabled WebView. setId stores the id and onCreateView binds the WebView, and both
 * then call initWebView, which loads only when both are present, so the second of the two calls
 * triggers the load.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;

/**
 * The 详情 tab of a goods: its description page. setId may come before or after the view exists.
 */
public class GoodsDescFragment extends BaseFragment {
    @BindView(R.id.wb_desc)
    WebView wbDesc;
    @BindView(R.id.pw_bottom)
    ScrollView pwBottom;
    Unbinder unbinder;
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from container are not applied to the
        // root.
        View view = View.inflate(getActivity(), getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        wbDesc.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        wbDesc.setWebViewClient(new WebViewClient());
        initWebView();
        return view;
    }

    int getLayoutId() {
        return R.layout.fragment_goods_desc;
    }

    public void setId(String id) {
        this.id = id;
        initWebView();
    }

    private void initWebView() {
        if (!TextUtils.isEmpty(id) && wbDesc != null) {
            wbDesc.loadUrl("https://www.farmshop.example/index.php?controller=goodsapp&action=goods_details&id=" + id);
        }
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
