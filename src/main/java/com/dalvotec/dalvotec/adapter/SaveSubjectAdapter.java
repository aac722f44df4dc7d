/*
 * Lists collected special topics as image-and-name rows; a tap opens IntroductionActivity with the
 * topic bean. SubjectHolder's bind is generic: it takes the target screen, the extra's key and its
 * value, so the holder stays independent of this bean type. The adapter only keeps the list, which
 * refreshDate replaces.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.IntroductionActivity;
import com.dalvotec.dalvotec.bean.MyCollectSpecialBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.UIUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Collected special topics; a tap opens the topic page.
 */
public class SaveSubjectAdapter extends RecyclerView.Adapter<SaveSubjectAdapter.SubjectHolder> {
    /**
     * The only state; replaced by refreshDate, and a null list shows no rows.
     */
    private List<MyCollectSpecialBean.DataBean> list;

    public SaveSubjectAdapter(Context context, List<MyCollectSpecialBean.DataBean> list) {
        this.list = list;
    }

    public void refreshDate(List<MyCollectSpecialBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectHolder(parent);
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, int position) {
        MyCollectSpecialBean.DataBean bean = list.get(position);
        // The bean is sent as the "data" extra, which requires it to implement Serializable.
        holder.bind(bean.getImg(), bean.getName(), IntroductionActivity.class, "data", (Serializable) bean);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class SubjectHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;

        /**
         * Inflates item_save_subject itself from the parent so callers only pass the parent.
         */
        SubjectHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_subject, parent, false));
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }

        /**
         * Shows image and name; a tap opens target with value under key.
         */
        void bind(String img, String name, final Class<?> target, final String key, final Serializable value) {
            // The image path is relative and is appended to the shop host.
            GlideUitl.loadImg(itemView.getContext(), "https://www.shop.example/" + img, ivPic);
            tvName.setText(name);
            // The listener keeps target, key and value from this bind; rebinding a recycled row
            // replaces it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(key, value);
                    // Uses the clicked view's context, so the holder needs no stored Context.
                    UIUtil.openActivity(v.getContext(), target, bundle);
                }
            });
        }
    }
}
