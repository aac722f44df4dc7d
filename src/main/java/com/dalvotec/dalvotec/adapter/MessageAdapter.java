/*
 * Shows platform messages in item_record rows, each with its title, time and text. The list comes
 * from setData. The layout is the one the logistics list uses, but tv_value is filled here as
 * well.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.Message;

import java.util.ArrayList;

/**
 * Platform messages: title, time and text.
 */
public class MessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Message> messages;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list. No notify call is made here, so the rows change only after the adapter
     * is notified elsewhere.
     */
    public void setData(ArrayList<Message> messages) {
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(message.title);
        ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText(message.time);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(message.content);
    }

    @Override
    public int getItemCount() {
        // Stays zero until setData passes a non-null list, so binding never reads a null list.
        return messages != null ? messages.size() : 0;
    }
}
