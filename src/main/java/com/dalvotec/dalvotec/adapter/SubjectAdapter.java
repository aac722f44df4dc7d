/*
 * Shows two lists in one RecyclerView, the ListInfo entries first and the SubjectList entries
 * after them, all bound through SaveSubjectAdapter.SubjectHolder. A ListInfo row passes
 * SubjectActivity with its id under "id"; a SubjectList row passes IntroductionActivity with the
 * whole object under "data1". Both setters only store their list, so callers notify the adapter
 * afterwards.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvotec.dalvotec.activity.IntroductionActivity;
import com.dalvotec.dalvotec.activity.SubjectActivity;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.SubjectList;

import java.util.ArrayList;

/**
 * Special topics: first the topic list (a tap opens its goods), then the topic pages (a tap opens
 * the page).
 */
public class SubjectAdapter extends RecyclerView.Adapter<SaveSubjectAdapter.SubjectHolder> {
    private ArrayList<ListInfo> firstData;
    private ArrayList<SubjectList> listData;

    public SubjectAdapter(Context context) {
    }

    public void setFirstData(ArrayList<ListInfo> firstData) {
        this.firstData = firstData;
    }

    public void setListData(ArrayList<SubjectList> listData) {
        this.listData = listData;
    }

    /**
     * Treats a null first list as empty, so positions and counts still work when only the second
     * list is set.
     */
    private int firstCount() {
        return firstData != null ? firstData.size() : 0;
    }

    @Override
    public SaveSubjectAdapter.SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SaveSubjectAdapter.SubjectHolder(parent);
    }

    @Override
    public void onBindViewHolder(SaveSubjectAdapter.SubjectHolder holder, int position) {
        if (position < firstCount()) {
            ListInfo info = firstData.get(position);
            holder.bind(info.img, info.name, SubjectActivity.class, "id", info.id);
        } else {
            // Offsets the position past the first list: with 3 ListInfo and 2 SubjectList entries
            // the count is 5, and position 4 reads listData index 1.
            SubjectList subject = listData.get(position - firstCount());
            holder.bind(subject.img, subject.name, IntroductionActivity.class, "data1", subject);
        }
    }

    @Override
    public int getItemCount() {
        return firstCount() + (listData != null ? listData.size() : 0);
    }
}
