/*
 * Starts with an empty list. Its constructor requests page 1 of one goods group from the shop's
 * look_isnowsell action and appends the results to the inherited lists when the reply's code is
 * "200".
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Loads its own goods: index 0 the presell goods, 1 the goods on sale now.
 */
public class PresellAdapter extends HomeGuessAdapter {

    public PresellAdapter(Context context, int index) {
        super(context, new ArrayList<ListInfo>());
        // index 1 sends is_nowsell "0", and any other index, 0 included, sends "1". Only the first
        // page is ever requested.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=goodsapp&action=look_isnowsell")
                .addParams("is_nowsell", index == 1 ? "0" : "1")
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows the generic load-failure text.
                        ToastUtil.showToast(PresellAdapter.this.context.getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        // A reply that does not parse leaves the list empty and shows nothing. A
                        // parsed reply with another code, or with no data, shows its massage text.
                        if (listData != null && TextUtils.equals(listData.code, "200") && listData.data != null) {
                            lists.addAll(listData.data);
                            notifyDataSetChanged();
                        } else if (listData != null) {
                            ToastUtil.showToast(listData.massage);
                        }
                    }
                });
    }
}
