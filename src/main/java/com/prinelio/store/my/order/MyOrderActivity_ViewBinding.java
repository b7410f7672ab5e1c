/*
 * Binds the views of a MyOrderActivity to its fields and wires five order rows to its
 * onViewClicked handler. unbind later undoes all of it. The constructor looks up each view by
 * resource id under a source view and casts it to the field's type. It fails on the first id that
 * is missing. For the five clickable RelativeLayouts it also keeps a private reference, so unbind
 * can detach their listeners. unbind may run only once: it drops the stored target, nulls every
 * bound field on the activity, then removes each click listener.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings are already cleared, so a second unbind call
   * throws.
   */
  private MyOrderActivity target;

  /**
   * This and the other four view references are kept apart from the activity's fields because
   * unbind nulls those fields before it removes the listeners.
   */
  private View llTotalView;

  private View llWaitPaymentView;

  private View llWaitDeliverGoodsView;

  private View llWaitReceverGoodsView;

  private View llWaitEvaluateGoodsView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches from the window's decor view, so the lookups below only succeed once the activity's
    // layout is inflated into its window.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalLine = Utils.findRequiredViewAsType(source, R.id.tv_total_line, "field 'tvTotalLine'", TextView.class);
    // The description string is used only in the error raised when the id is absent from the
    // source hierarchy.
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'llTotal' and method 'onViewClicked'");
    target.llTotal = Utils.castView(view, R.id.ll_total, "field 'llTotal'", RelativeLayout.class);
    llTotalView = view;
    // The debouncing listener ignores a click that comes before the previous one is handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows share this handler, and the clicked view passed through is what separates
        // one row from another.
        target.onViewClicked(p0);
      }
    });
    target.tvWaitPaymentWord = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment_word, "field 'tvWaitPaymentWord'", TextView.class);
    target.tvWaitPaymentLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment_line, "field 'tvWaitPaymentLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_payment, "field 'llWaitPayment' and method 'onViewClicked'");
    target.llWaitPayment = Utils.castView(view, R.id.ll_wait_payment, "field 'llWaitPayment'", RelativeLayout.class);
    llWaitPaymentView = view;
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
    llWaitDeliverGoodsView = view;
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
    llWaitReceverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitEvaluateGoodsWord = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate_goods_word, "field 'tvWaitEvaluateGoodsWord'", TextView.class);
    target.tvWaitEvaluateGoodsLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate_goods_line, "field 'tvWaitEvaluateGoodsLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_evaluate_goods, "field 'llWaitEvaluateGoods' and method 'onViewClicked'");
    target.llWaitEvaluateGoods = Utils.castView(view, R.id.ll_wait_evaluate_goods, "field 'llWaitEvaluateGoods'", RelativeLayout.class);
    llWaitEvaluateGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The customer-service word and line are bound as plain TextViews with no listener and no
    // stored reference, unlike the five rows above.
    target.llWaitCustomerServiceWord = Utils.findRequiredViewAsType(source, R.id.ll_wait_customer_service_word, "field 'llWaitCustomerServiceWord'", TextView.class);
    target.llWaitCustomerServiceLine = Utils.findRequiredViewAsType(source, R.id.ll_wait_customer_service_line, "field 'llWaitCustomerServiceLine'", TextView.class);
    // The FrameLayout is bound for the activity's use only and gets no listener.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_total_word, "field 'tvTotalWord'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the guard above.
    this.target = null;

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
    target.tvWaitEvaluateGoodsWord = null;
    target.tvWaitEvaluateGoodsLine = null;
    target.llWaitEvaluateGoods = null;
    target.llWaitCustomerServiceWord = null;
    target.llWaitCustomerServiceLine = null;
    target.content = null;
    target.tvTotalWord = null;

    // Setting the listener to null drops the anonymous listener, which captures target, so the
    // view no longer holds the activity after unbind.
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    llWaitPaymentView.setOnClickListener(null);
    llWaitPaymentView = null;
    llWaitDeliverGoodsView.setOnClickListener(null);
    llWaitDeliverGoodsView = null;
    llWaitReceverGoodsView.setOnClickListener(null);
    llWaitReceverGoodsView = null;
    llWaitEvaluateGoodsView.setOnClickListener(null);
    llWaitEvaluateGoodsView = null;
  }
}
