// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the PersonalInfoActivity layout to the activity's fields and sends taps on eight views to
 * its one onViewClicked. That handler must tell the eight apart by view id, so each id it checks
 * has to be bound here.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it and uses that null to reject a repeat call.
   */
  private PersonalInfoActivity target;

  /**
   * Each viewNNN field keeps one clickable view, in binding order, so unbind can clear that view's
   * listener after the matching activity field has been nulled.
   */
  private View view2131755238;

  private View view2131756482;

  private View view2131756484;

  private View view2131756486;

  private View view2131756269;

  private View view2131756490;

  private View view2131756489;

  private View view2131756253;

  /**
   * Looks views up under the decor view, so the activity's layout must be set first.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is looked up by id and cast to the field's type. A missing id or a wrong widget type
   * throws IllegalStateException naming the field or method, so the layout must keep all of them.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once, then cast for the field and stored for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread has
    // run its re-enable step. A fast double tap on a row therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMemberName, tvNickName, tvGender, textView2 and llParent only display data, so they get a
    // field but no listener.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tvMemberName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_name, "field 'llVipName' and method 'onViewClicked'");
    target.llVipName = Utils.castView(view, R.id.ll_vip_name, "field 'llVipName'", LinearLayout.class);
    view2131756482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'onViewClicked'");
    target.llNickName = Utils.castView(view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    view2131756484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    view2131756486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131756269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_login_out is cast to TextView, so the element with that id must be a TextView or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginout' and method 'onViewClicked'");
    target.btnLoginout = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginout'", TextView.class);
    view2131756490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_psd, "field 'llPsd' and method 'onViewClicked'");
    target.llPsd = Utils.castView(view, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
    view2131756489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_icon is both a stored field and a click source, like the rows above.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view2131756253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException when called a second time, since target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity stops referencing its views; any later use of them throws
    // NullPointerException.
    target.ivBack = null;
    target.tvMemberName = null;
    target.llVipName = null;
    target.tvNickName = null;
    target.llNickName = null;
    target.tvGender = null;
    target.llGender = null;
    target.textView2 = null;
    target.llAddress = null;
    target.btnLoginout = null;
    target.llParent = null;
    target.llPsd = null;
    target.ivIcon = null;

    // Each listener is cleared before its holder is nulled. Swapping the two steps would call
    // setOnClickListener on null and throw.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756482.setOnClickListener(null);
    view2131756482 = null;
    view2131756484.setOnClickListener(null);
    view2131756484 = null;
    view2131756486.setOnClickListener(null);
    view2131756486 = null;
    view2131756269.setOnClickListener(null);
    view2131756269 = null;
    view2131756490.setOnClickListener(null);
    view2131756490 = null;
    view2131756489.setOnClickListener(null);
    view2131756489 = null;
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
  }
}
