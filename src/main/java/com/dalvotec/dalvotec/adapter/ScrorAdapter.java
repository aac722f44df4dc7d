/*
 * Shows each entry of a ScoreBeanResult's data list as one row through
 * RechargeRecordAdapter.RecordHolder, passing it the entry's note, time and point; refreshDate
 * swaps in a new result and redraws.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvotec.dalvotec.bean.ScoreBeanResult;

/**
 * Points history of the latest reply.
 */
public class ScrorAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RecordHolder> {
    private ScoreBeanResult result;

    public ScrorAdapter(Context context, ScoreBeanResult result) {
        this.result = result;
    }

    public void refreshDate(ScoreBeanResult result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @Override
    public RechargeRecordAdapter.RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeRecordAdapter.RecordHolder(parent);
    }

    @Override
    public void onBindViewHolder(RechargeRecordAdapter.RecordHolder holder, int position) {
        ScoreBeanResult.DataBean bean = result.getData().get(position);
        holder.bind(bean.getNote(), bean.getTime(), bean.getPoint());
    }

    @Override
    public int getItemCount() {
        // A null result or a null data list counts as zero rows, so onBindViewHolder is never
        // asked to read from either.
        return result != null && result.getData() != null ? result.getData().size() : 0;
    }
}
