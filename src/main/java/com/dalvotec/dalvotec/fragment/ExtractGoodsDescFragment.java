package com.dalvotec.dalvotec.fragment;

import com.dalvotec.dalvotec.R;

/**
 * The 详情 tab of a gift-coupon goods: its description page, shown as a goods' one.
 */
public class ExtractGoodsDescFragment extends GoodsDescFragment {
    @Override
    int getLayoutId() {
        return R.layout.fragment_extract_goods_desc;
    }
}
