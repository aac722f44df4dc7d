/*
 * Binds nine views of EditAddressDialog by resource id. The constructor looks each view up in a
 * root view, which defaults to the dialog's decor view, and stores it in the dialog's matching
 * field. unbind drops the target and nulls those fields.
 */
package com.dalvotec.dalvotec.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class EditAddressDialog_ViewBinding implements Unbinder {
  private EditAddressDialog target;

  @UiThread
  public EditAddressDialog_ViewBinding(EditAddressDialog target) {
    // getDecorView needs the content already set, so the dialog binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressDialog_ViewBinding(EditAddressDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view is not of the given class.
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listView1'", ListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listView2'", ListView.class);
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.listview3, "field 'listView3'", ListView.class);
    target.rl_province = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'rl_province'", RelativeLayout.class);
    target.rl_city = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    target.rl_county = Utils.findRequiredViewAsType(source, R.id.rl_county, "field 'rl_county'", RelativeLayout.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_county = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tv_county'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressDialog target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.rl_province = null;
    target.rl_city = null;
    target.rl_county = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_county = null;
  }
}
