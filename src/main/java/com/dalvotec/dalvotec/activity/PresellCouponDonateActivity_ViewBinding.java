// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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
 * Binds the PresellCouponDonateActivity layout: eighteen widgets stored in fields, and six of them
 * routed to the activity's onViewClicked. That handler tells them apart by view id.
 */
public class PresellCouponDonateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind, and that null is how a repeat call is rejected.
   */
  private PresellCouponDonateActivity target;

  /**
   * The six viewNNN fields keep the click sources in binding order (iv_back, iv_choose, iv_toogle,
   * tv_submit, iv_front, iv_back_face) so unbind can clear their listeners.
   */
  private View view2131755238;

  private View view2131756495;

  private View view2131756312;

  private View view2131756128;

  private View view2131756500;

  private View view2131756501;

  /**
   * Looks views up under the decor view, so setContentView must have run first.
   */
  @UiThread
  public PresellCouponDonateActivity_ViewBinding(PresellCouponDonateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required. A missing view, or one that is not the field's type, throws
   * IllegalStateException naming the field, so the layout must keep all eighteen.
   */
  @UiThread
  public PresellCouponDonateActivity_ViewBinding(final PresellCouponDonateActivity target,
      View source) {
    this.target = target;

    View view;
    // iv_back is looked up once, then cast for ivBack and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener ignores taps on any debounced view until the main thread has run its
    // re-enable step, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPic, tvCode, tvTitle, tvPrice and tvCount are display-only and get no listener.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // iv_choose is stored as ivChoose and also reports taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    view2131756495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDonate = Utils.findRequiredViewAsType(source, R.id.tv_donate, "field 'tvDonate'", TextView.class);
    // etMessage, etDonateName and etId are cast to EditText so the activity can read their typed
    // text.
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // iv_toogle is both the ivToogle field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_toogle, "field 'ivToogle' and method 'onViewClicked'");
    target.ivToogle = Utils.castView(view, R.id.iv_toogle, "field 'ivToogle'", ImageView.class);
    view2131756312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDetail and tvType are stored without listeners.
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // tv_submit is both the tvSubmit field and a click source, so a fast double tap submits
    // through onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDonateCount = Utils.findRequiredViewAsType(source, R.id.tv_donate_count, "field 'tvDonateCount'", TextView.class);
    target.etDonateName = Utils.findRequiredViewAsType(source, R.id.et_donate_name, "field 'etDonateName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    // iv_front and iv_back_face are separate click sources, so onViewClicked can tell the two
    // images apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    view2131756500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_face, "field 'ivBackFace' and method 'onViewClicked'");
    target.ivBackFace = Utils.castView(view, R.id.iv_back_face, "field 'ivBackFace'", ImageView.class);
    view2131756501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is cleared on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    PresellCouponDonateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eighteen fields, so later activity code that touches them throws
    // NullPointerException.
    target.ivBack = null;
    target.ivPic = null;
    target.tvCode = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.ivChoose = null;
    target.tvDonate = null;
    target.etMessage = null;
    target.ivToogle = null;
    target.llDetail = null;
    target.tvType = null;
    target.tvSubmit = null;
    target.tvDonateCount = null;
    target.etDonateName = null;
    target.etId = null;
    target.ivFront = null;
    target.ivBackFace = null;

    // Each listener is cleared before its holder is nulled. The reverse order would call
    // setOnClickListener on null. The listeners capture target, so they must go for the views to
    // stop referencing the activity.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756495.setOnClickListener(null);
    view2131756495 = null;
    view2131756312.setOnClickListener(null);
    view2131756312 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756500.setOnClickListener(null);
    view2131756500 = null;
    view2131756501.setOnClickListener(null);
    view2131756501 = null;
  }
}
