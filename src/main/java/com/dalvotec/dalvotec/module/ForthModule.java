/*
 * Supplies the static module_forth layout as a section; bindData has nothing to fill.
 */
package com.dalvotec.dalvotec.module;

import android.content.Context;

import com.dalvotec.dalvotec.R;

public class ForthModule extends BaseModule {

    public ForthModule(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_forth;
    }

    @Override
    public void bindData() {

    }
}
