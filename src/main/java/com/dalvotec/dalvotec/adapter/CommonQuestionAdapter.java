/*
 * Lists frequently asked questions in a RecyclerView as collapsible rows with helpful and
 * unhelpful feedback. onBindViewHolder writes the title and answer, resets the row to a collapsed
 * grey state, and sets a click listener on the question bar. A click toggles the answer container.
 * Expanding also sets listeners on the two feedback areas; each marks its own choice in the theme
 * color and greys the other. The feedback choice lives only in the views and never changes the
 * data list. refreshDate replaces the list and redraws every row.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CommonQuestionsList;

import java.util.List;

public class CommonQuestionAdapter extends RecyclerView.Adapter<CommonQuestionAdapter.CommonViewHolder> {
    private Activity activity;
    private List<CommonQuestionsList.DataBean> dataBeanArrayList;

    public CommonQuestionAdapter(Activity activity, List<CommonQuestionsList.DataBean> dataBeanArrayList) {
        this.activity = activity;
        this.dataBeanArrayList = dataBeanArrayList;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the parent's context with attachToRoot false, so the
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_question, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        holder.tvQuestion.setText(dataBeanArrayList.get(position).getTitle());
        holder.tvAnswer.setText((dataBeanArrayList.get(position).getContent()));
        // A recycled holder may arrive expanded, or with coloured feedback from another position.
        // The answer is collapsed and the text colors are greyed on every bind so a new position
        // starts closed.
        holder.llContainer.setVisibility(View.GONE);
        holder.tvQuestion.setTextColor(Color.parseColor("#666666"));
        holder.ivDown.setImageResource(R.drawable.down_black);
        holder.tvUseful.setTextColor(Color.parseColor("#666666"));
        holder.tvUnuseful.setTextColor(Color.parseColor("#666666"));

        // The listener is replaced on each bind and refers to the holder it was bound with.
        holder.llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility decides the direction. A visible answer is collapsed with
                // a grey title and a down arrow; otherwise it opens with the theme-coloured title
                // and an up arrow.
                if (holder.llContainer.getVisibility()==View.VISIBLE) {
                    holder.llContainer.setVisibility(View.GONE);
                    holder.tvQuestion.setTextColor(Color.parseColor("#666666"));
                    holder.ivDown.setImageResource(R.drawable.down_black);
                } else {
                    holder.llContainer.setVisibility(View.VISIBLE);
                    holder.tvQuestion.setTextColor(activity.getResources().getColor(R.color.titleThem));
                    holder.ivDown.setImageResource(R.drawable.up_black);

                    // The feedback listeners are set again on each expansion and replace the
                    // earlier ones. They only matter while the container is visible.
                    holder.llUseful.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing helpful sets both icons to their gray drawables, colours
                            // only tvUseful in the theme color, and greys tvUnuseful.
                            holder.ivUseful.setImageResource(R.drawable.smile_gray);
                            holder.tvUseful.setTextColor(activity.getResources().getColor(R.color.titleThem));
                            holder.ivUnuseful.setImageResource(R.drawable.sad_gray);
                            holder.tvUnuseful.setTextColor(Color.parseColor("#666666"));
                        }
                    });
                    holder.llUnuseful.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This mirrors the helpful handler: only tvUnuseful takes the theme
                            // color.
                            holder.ivUnuseful.setImageResource(R.drawable.sad_gray);
                            holder.tvUnuseful.setTextColor(activity.getResources().getColor(R.color.titleThem));
                            holder.ivUseful.setImageResource(R.drawable.smile_gray);
                            holder.tvUseful.setTextColor(Color.parseColor("#666666"));
                        }
                    });
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataBeanArrayList != null && dataBeanArrayList.size() > 0 ? dataBeanArrayList.size() : 0;
    }
    /**
     * Swapping the list redraws every row, and because each bind resets its row, all rows also
     * collapse.
     */
    public void refreshDate(List<CommonQuestionsList.DataBean> dataBeanArrayList){
        this.dataBeanArrayList=dataBeanArrayList;
        notifyDataSetChanged();
    }

    /**
     * Holds one question row. Every annotated id must exist in adapter_common_question.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_useful)
        TextView tvUseful;
        @BindView(R.id.tv_unuseful)
        TextView tvUnuseful;
        @BindView(R.id.iv_unuseful)
        ImageView ivUnuseful;
        @BindView(R.id.iv_useful)
        ImageView ivUseful;
        @BindView(R.id.ll_useful)
        LinearLayout llUseful;
        @BindView(R.id.ll_unuseful)
        LinearLayout llUnuseful;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.ll_question)
        LinearLayout llQuestion;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
