// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.view.MyListViewT;
import com.dalvotec.dalvotec.weight.ReboundScrollView;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for MineFragment: it assigns 47 view fields, attaches a debouncing click
 * listener to 22 of them, all forwarding to the fragment's onViewClicked, and keeps those 22 views
 * so unbind can detach them.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; its null value doubles as the already-unbound flag.
   */
  private MineFragment target;

  /**
   * This and the following View fields each retain one view that got a listener in the
   * constructor; unbind reads them to call setOnClickListener(null), and each name is used as it
   * stands.
   */
  private View view2131756722;

  private View view2131756606;

  private View view2131756726;

  private View view2131756727;

  private View view2131756729;

  private View view2131756728;

  private View view2131756694;

  private View view2131756143;

  private View view2131756253;

  private View view2131756313;

  private View view2131756696;

  private View view2131756699;

  private View view2131756705;

  private View view2131756707;

  private View view2131756710;

  private View view2131756713;

  private View view2131756716;

  private View view2131756719;

  private View view2131756695;

  private View view2131756723;

  private View view2131756724;

  private View view2131756725;

  /**
   * Must run on the UI thread, with source being the inflated root of MineFragment's layout; the
   * constructor both reads views and changes them by installing listeners.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found untyped first, then cast into its
    // field, stored and given its listener, so the same instance is used in all three places.
    View view;
    // The first missing id throws at this point, leaving earlier fields assigned and earlier
    // listeners installed; the caller never receives this binder in that case, so unbind cannot
    // clean up a partial binding.
    view = Utils.findRequiredView(source, R.id.ll_Voucher, "field 'llVoucher' and method 'onViewClicked'");
    target.llVoucher = Utils.castView(view, R.id.ll_Voucher, "field 'llVoucher'", LinearLayout.class);
    view2131756722 = view;
    // Every listener here has the same body, so onViewClicked can only tell the 22 entries apart
    // through the view it receives; Butter Knife's debouncing also suppresses further clicks on
    // any debounced view until the main thread posts a re-enable, so two entries tapped at once
    // yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCount is bound as a field only, with no listener, so taps on it are not routed to
    // onViewClicked.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_assemble, "field 'llAssemble' and method 'onViewClicked'");
    target.llAssemble = Utils.castView(view, R.id.ll_assemble, "field 'llAssemble'", LinearLayout.class);
    view2131756606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Center, online, about and feedback entries follow the same find, cast, store, listen
    // sequence; only the id, field and stored view differ.
    view = Utils.findRequiredView(source, R.id.ll_center, "field 'llCenter' and method 'onViewClicked'");
    target.llCenter = Utils.castView(view, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    view2131756726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online, "field 'llOnline' and method 'onViewClicked'");
    target.llOnline = Utils.castView(view, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    view2131756727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    view2131756729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    view2131756728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMember is cast to ImageView, so the field in the fragment must be an ImageView or one of
    // its supertypes.
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onViewClicked'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", ImageView.class);
    view2131756694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text and the icon in the next binding are both clickable and share the handler, so
    // either tap reaches onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131756143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivIcon is an ImageView bound with a listener, unlike the display-only icons further down.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view2131756253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    view2131756313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icon and count for this entry are display-only fields; only the enclosing llFocus container
    // gets the click listener, and the same icon, count, container pattern repeats for save, pay,
    // deliver, receive and evaluate.
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focusNum, "field 'tvFocusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    view2131756696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.tvSaveNum = Utils.findRequiredViewAsType(source, R.id.tv_saveNum, "field 'tvSaveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    view2131756699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivScore, tvScoreTotal and ivTicket are display-only; the clickable score entry is llScore,
    // bound above.
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    // Binding order only decides which missing view is reported first; it has no other effect.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    view2131756705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTicketNum is display-only; the coupon container flCoupon beneath carries the listener.
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticketNum, "field 'tvTicketNum'", TextView.class);
    // The fl-prefixed entries are cast to LinearLayout, so their layout views must be
    // LinearLayouts or subclasses for castView to succeed.
    view = Utils.findRequiredView(source, R.id.fl_coupon, "field 'flCoupon' and method 'onViewClicked'");
    target.flCoupon = Utils.castView(view, R.id.fl_coupon, "field 'flCoupon'", LinearLayout.class);
    view2131756707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRight is typed as ImageView here, not a layout, and gets no listener.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", ImageView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_payNum, "field 'tvPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_pay, "field 'flPay' and method 'onViewClicked'");
    target.flPay = Utils.castView(view, R.id.fl_pay, "field 'flPay'", LinearLayout.class);
    view2131756710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDeliver = Utils.findRequiredViewAsType(source, R.id.iv_deliver, "field 'ivDeliver'", ImageView.class);
    target.tvDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_deliverNum, "field 'tvDeliverNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_deliver, "field 'flDeliver' and method 'onViewClicked'");
    target.flDeliver = Utils.castView(view, R.id.fl_deliver, "field 'flDeliver'", LinearLayout.class);
    view2131756713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReceive = Utils.findRequiredViewAsType(source, R.id.iv_receive, "field 'ivReceive'", ImageView.class);
    target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receiveNum, "field 'tvReceiveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_receive, "field 'flReceive' and method 'onViewClicked'");
    target.flReceive = Utils.castView(view, R.id.fl_receive, "field 'flReceive'", LinearLayout.class);
    view2131756716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluateNum, "field 'tvEvaluateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_evaluate, "field 'flEvaluate' and method 'onViewClicked'");
    target.flEvaluate = Utils.castView(view, R.id.fl_evaluate, "field 'flEvaluate'", LinearLayout.class);
    view2131756719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSetting is the third clickable ImageView, after tvMember and ivIcon.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131756695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is spelled llbonus while the id is ll_bonus; the fragment's field must carry this
    // exact spelling.
    view = Utils.findRequiredView(source, R.id.ll_bonus, "field 'llbonus' and method 'onViewClicked'");
    target.llbonus = Utils.castView(view, R.id.ll_bonus, "field 'llbonus'", LinearLayout.class);
    view2131756723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bonus, recharge and coupons are the last three clickable entries; their views are the final
    // three stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    view2131756724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onViewClicked'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    view2131756725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final seven bindings are containers and lists with no listeners; myList must be a
    // MyListViewT, refresh an XRefreshLayout and dvView a ReboundScrollView.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", MyListViewT.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
    target.dvView = Utils.findRequiredViewAsType(source, R.id.dv_view, "field 'dvView'", ReboundScrollView.class);
  }

  /**
   * The CallSuper annotation means a subclass binder that overrides unbind must call this version,
   * or these fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target before any nulling, so a second call throws
    // IllegalStateException instead of dereferencing the already-cleared view holders below.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 47 fields, including the 25 without listeners, so the fragment keeps no references
    // to the destroyed layout.
    target.llVoucher = null;
    target.llCount = null;
    target.llAssemble = null;
    target.llCenter = null;
    target.llOnline = null;
    target.llAbout = null;
    target.llFeedback = null;
    target.tvMember = null;
    target.tvName = null;
    target.ivIcon = null;
    target.llScore = null;
    target.ivFocus = null;
    target.tvFocusNum = null;
    target.llFocus = null;
    target.ivSave = null;
    target.tvSaveNum = null;
    target.llSave = null;
    target.ivScore = null;
    target.tvScoreTotal = null;
    target.ivTicket = null;
    target.tvAllOrder = null;
    target.tvTicketNum = null;
    target.flCoupon = null;
    target.llRight = null;
    target.ivPay = null;
    target.tvPayNum = null;
    target.flPay = null;
    target.ivDeliver = null;
    target.tvDeliverNum = null;
    target.flDeliver = null;
    target.ivReceive = null;
    target.tvReceiveNum = null;
    target.flReceive = null;
    target.ivEvaluate = null;
    target.tvEvaluateNum = null;
    target.flEvaluate = null;
    target.ivSetting = null;
    target.llbonus = null;
    target.llRecharge = null;
    target.llCoupons = null;
    target.llTop = null;
    target.myList = null;
    target.llContainer = null;
    target.rvOrder = null;
    target.tvRecommend = null;
    target.refresh = null;
    target.dvView = null;

    // Each listener is removed before its holder is nulled; after nulling, the view could no
    // longer be reached, and the anonymous listener would keep the fragment referenced from that
    // view.
    view2131756722.setOnClickListener(null);
    view2131756722 = null;
    view2131756606.setOnClickListener(null);
    view2131756606 = null;
    view2131756726.setOnClickListener(null);
    view2131756726 = null;
    view2131756727.setOnClickListener(null);
    view2131756727 = null;
    view2131756729.setOnClickListener(null);
    view2131756729 = null;
    view2131756728.setOnClickListener(null);
    view2131756728 = null;
    view2131756694.setOnClickListener(null);
    view2131756694 = null;
    view2131756143.setOnClickListener(null);
    view2131756143 = null;
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131756313.setOnClickListener(null);
    view2131756313 = null;
    view2131756696.setOnClickListener(null);
    view2131756696 = null;
    view2131756699.setOnClickListener(null);
    view2131756699 = null;
    view2131756705.setOnClickListener(null);
    view2131756705 = null;
    view2131756707.setOnClickListener(null);
    view2131756707 = null;
    view2131756710.setOnClickListener(null);
    view2131756710 = null;
    view2131756713.setOnClickListener(null);
    view2131756713 = null;
    view2131756716.setOnClickListener(null);
    view2131756716 = null;
    view2131756719.setOnClickListener(null);
    view2131756719 = null;
    view2131756695.setOnClickListener(null);
    view2131756695 = null;
    view2131756723.setOnClickListener(null);
    view2131756723 = null;
    view2131756724.setOnClickListener(null);
    view2131756724 = null;
    view2131756725.setOnClickListener(null);
    view2131756725 = null;
  }
}
