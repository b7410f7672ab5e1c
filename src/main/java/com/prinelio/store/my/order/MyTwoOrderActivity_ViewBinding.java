/*
 * Connects MyTwoOrderActivity's annotated fields to views found by id under a root view, casting
 * each to the field's type, and wires the four tab containers to the activity's onViewClicked. The
 * constructor does all lookups and listener setup in one pass; unbind reverses it by clearing the
 * fields and detaching the listeners. The view fields keep each clickable container so unbind can
 * still reach them after the activity's own fields are nulled.
 */
package com.prinelio.store.my.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class MyTwoOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MyTwoOrderActivity target;

  /**
   * Holds the ll_total container only so unbind can remove its click listener; the next three
   * fields do the same for the other containers.
   */
  private View view7f0803ba;

  private View view7f0803c0;

  private View view7f0803be;

  private View view7f0803c1;

  public MyTwoOrderActivity_ViewBinding(MyTwoOrderActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyTwoOrderActivity_ViewBinding(final MyTwoOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is absent or the view has another
    // type, so a layout change that drops or retypes one of these views fails here, at bind time.
    target.tvTotalLine = Utils.findRequiredViewAsType(source, R.id.tv_total_line, "field 'tvTotalLine'", TextView.class);
    // One lookup serves both the field and the click listener, hence the description naming both.
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'llTotal' and method 'onViewClicked'");
    target.llTotal = Utils.castView(view, R.id.ll_total, "field 'llTotal'", RelativeLayout.class);
    view7f0803ba = view;
    // The debouncing listener drops a click that arrives before a task posted after the previous
    // click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, so onViewClicked tells the tabs apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvWaitPaymentWord = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment_word, "field 'tvWaitPaymentWord'", TextView.class);
    target.tvWaitPaymentLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment_line, "field 'tvWaitPaymentLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_payment, "field 'llWaitPayment' and method 'onViewClicked'");
    target.llWaitPayment = Utils.castView(view, R.id.ll_wait_payment, "field 'llWaitPayment'", RelativeLayout.class);
    view7f0803c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitDeliverGoodsWord = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_goods_word, "field 'tvWaitDeliverGoodsWord'", TextView.class);
    target.tvWaitDeliverGoodsLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_goods_line, "field 'tvWaitDeliverGoodsLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_deliver_goods, "field 'llWaitDeliverGoods' and method 'onViewClicked'");
    target.llWaitDeliverGoods = Utils.castView(view, R.id.ll_wait_deliver_goods, "field 'llWaitDeliverGoods'", RelativeLayout.class);
    view7f0803be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitReceverGoodsWord = Utils.findRequiredViewAsType(source, R.id.tv_wait_recever_goods_word, "field 'tvWaitReceverGoodsWord'", TextView.class);
    target.tvWaitReceverGoodsLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_recever_goods_line, "field 'tvWaitReceverGoodsLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_recever_goods, "field 'llWaitReceverGoods' and method 'onViewClicked'");
    target.llWaitReceverGoods = Utils.castView(view, R.id.ll_wait_recever_goods, "field 'llWaitReceverGoods'", RelativeLayout.class);
    view7f0803c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_total_word, "field 'tvTotalWord'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and nulled first, so a repeated call throws "Bindings already cleared."
    // instead of clearing twice.
    MyTwoOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to any bound view.
    target.tvTotalLine = null;
    target.llTotal = null;
    target.tvWaitPaymentWord = null;
    target.tvWaitPaymentLine = null;
    target.llWaitPayment = null;
    target.tvWaitDeliverGoodsWord = null;
    target.tvWaitDeliverGoodsLine = null;
    target.llWaitDeliverGoods = null;
    target.tvWaitReceverGoodsWord = null;
    target.tvWaitReceverGoodsLine = null;
    target.llWaitReceverGoods = null;
    target.content = null;
    target.tvTotalWord = null;

    // Each anonymous listener captures target, so detaching it keeps the view from holding the
    // activity reachable.
    view7f0803ba.setOnClickListener(null);
    view7f0803ba = null;
    view7f0803c0.setOnClickListener(null);
    view7f0803c0 = null;
    view7f0803be.setOnClickListener(null);
    view7f0803be = null;
    view7f0803c1.setOnClickListener(null);
    view7f0803c1 = null;
  }
}
