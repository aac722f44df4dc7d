/*
 * Lists the user's addresses with name, phone and full address. The edit button opens
 * EditReceiveAddressActivity with the bean. Default and delete actions go to the host through
 * DeleteDataCallback. The select flag decides whether a tap on the whole row also calls
 * defaultAddress, the same path as the default button. refreshDate swaps in a new list and
 * redraws.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.EditReceiveAddressActivity;
import com.dalvotec.dalvotec.bean.MyAddressList;

import java.io.Serializable;
import java.util.List;

/**
 * The user's addresses. Setting the default and deleting go to the host; when the screen was
 * opened to pick an address (select != 0) a tap on the row picks it the same way.
 */
public class RecieveAddressAdapter extends RecyclerView.Adapter<RecieveAddressAdapter.ViewHolder> {
    private Context context;
    private List<MyAddressList.DataBean> list;
    private DeleteDataCallback callback;
    /**
     * 0 means the row itself is not clickable; any other value makes a row tap pick the address
     * through defaultAddress.
     */
    private int select;

    public RecieveAddressAdapter(Context context, List<MyAddressList.DataBean> list, DeleteDataCallback callback, int select) {
        this.context = context;
        this.list = list;
        this.callback = callback;
        this.select = select;
    }

    public void refreshDate(List<MyAddressList.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recieve_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyAddressList.DataBean bean = list.get(position);
        holder.tvName.setText(bean.getUsername());
        holder.tvPhone.setText(bean.getMobile());
        // A null detailed part becomes empty text and the address is appended with no separator.
        // For example, detailed null and address "X Road" show "X Road".
        holder.tvAddress.setText((bean.getDetailed() != null ? bean.getDetailed() : "") + bean.getAddress());
        // One listener object serves both the default button and, in pick mode, the row, so both
        // call defaultAddress with this bean.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.defaultAddress(bean);
            }
        };
        holder.tvDefault.setOnClickListener(pick);
        // Passing null when select is 0 drops any listener a recycled holder kept from an earlier
        // bind.
        holder.itemView.setOnClickListener(select != 0 ? pick : null);
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditReceiveAddressActivity.class);
                // Opens the editor with the bean as the "address" extra; the cast needs the bean
                // to implement Serializable.
                intent.putExtra("address", (Serializable) bean);
                context.startActivity(intent);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button calls update, which the interface comment describes as
                // deleting the address.
                callback.update(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvDefault;
        TextView tvEdit;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvDefault = (TextView) view.findViewById(R.id.tv_default);
            tvEdit = (TextView) view.findViewById(R.id.tv_edit);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * update deletes the address (the host calls deladdr).
     */
    public interface DeleteDataCallback {
        /**
         * Called from the default button and, in pick mode, from a row tap.
         */
        void defaultAddress(MyAddressList.DataBean dataBean);

        /**
         * Called from the delete button with the row's bean.
         */
        void update(MyAddressList.DataBean dataBean);
    }
}
