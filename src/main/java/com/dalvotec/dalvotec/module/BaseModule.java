/*
 * Base for UI sections: the constructor inflates getLayoutId's layout with no parent and binds
 * annotated views before subclass fields are set, so getLayoutId must not read them.
 */
package com.dalvotec.dalvotec.module;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseModule {

    public View view;
    public Context context;

    public BaseModule(Context context) {
        this.context = context;
        view = View.inflate(context, getLayoutId(), null);
        //初始化butterknife框架
        ButterKnife.bind(this, view);
    }

    protected abstract int getLayoutId();

    public abstract void bindData();
}
