/*
 * Binds HHRListTwoActivity's annotated fields to views in its layout and wires the five header
 * rows to its onViewClicked. The constructor looks up every view under a root view and writes it
 * straight into the activity's fields. The constructor also attaches click listeners that forward
 * to the activity. unbind undoes all of this once: it clears the fields, detaches the listeners
 * and marks the binding as spent.
 */
package com.prinelio.store.my.hehuoren;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

public class HHRListTwoActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private HHRListTwoActivity target;

  /**
   * Clickable header rows, kept so unbind can remove their listeners even after the activity's
   * fields are cleared.
   */
  private View ll1ClickView;
  private View ll2ClickView;
  private View ll3ClickView;
  private View ll4ClickView;
  private View ll5ClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public HHRListTwoActivity_ViewBinding(HHRListTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is absent or the view has another type. The
   * quoted field and method names are there only to make that error message readable.
   */
  public HHRListTwoActivity_ViewBinding(final HHRListTwoActivity target, View source) {
    this.target = target;

    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", TitleLayout.class);
    target.tvTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_total_word, "field 'tvTotalWord'", TextView.class);
    target.tvTotalLine = Utils.findRequiredViewAsType(source, R.id.tv_total_line, "field 'tvTotalLine'", TextView.class);
    View view;
    // Clickable rows are found once as plain Views, cast into the field and then given a listener,
    // so field and listener share one instance.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", RelativeLayout.class);
    ll1ClickView = view;
    // The debouncing base class drops repeated taps that come in quick succession and forwards the
    // rest to onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitPaymentWord = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment_word, "field 'tvWaitPaymentWord'", TextView.class);
    target.tvWaitPaymentLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment_line, "field 'tvWaitPaymentLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", RelativeLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitDeliverGoodsWord = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_goods_word, "field 'tvWaitDeliverGoodsWord'", TextView.class);
    target.tvWaitDeliverGoodsLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_goods_line, "field 'tvWaitDeliverGoodsLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", RelativeLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitReceverGoodsWord = Utils.findRequiredViewAsType(source, R.id.tv_wait_recever_goods_word, "field 'tvWaitReceverGoodsWord'", TextView.class);
    target.tvWaitReceverGoodsLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_recever_goods_line, "field 'tvWaitReceverGoodsLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", RelativeLayout.class);
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitEvaluateGoodsWord = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate_goods_word, "field 'tvWaitEvaluateGoodsWord'", TextView.class);
    target.tvWaitEvaluateGoodsLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate_goods_line, "field 'tvWaitEvaluateGoodsLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", RelativeLayout.class);
    ll5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HHRListTwoActivity target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.titleRl = null;
    target.tvTotalWord = null;
    target.tvTotalLine = null;
    target.ll1 = null;
    target.tvWaitPaymentWord = null;
    target.tvWaitPaymentLine = null;
    target.ll2 = null;
    target.tvWaitDeliverGoodsWord = null;
    target.tvWaitDeliverGoodsLine = null;
    target.ll3 = null;
    target.tvWaitReceverGoodsWord = null;
    target.tvWaitReceverGoodsLine = null;
    target.ll4 = null;
    target.tvWaitEvaluateGoodsWord = null;
    target.tvWaitEvaluateGoodsLine = null;
    target.ll5 = null;
    target.content = null;
    target.myViewPager = null;

    // Removing listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
    ll5ClickView.setOnClickListener(null);
    ll5ClickView = null;
  }
}
