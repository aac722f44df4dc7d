/*
 * Reuses PresellAdapter unchanged, always passing 0 as its second constructor argument.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;

public class PresellFineGoodsAdapter extends PresellAdapter {

    public PresellFineGoodsAdapter(Context context) {
        super(context, 0);
    }
}
