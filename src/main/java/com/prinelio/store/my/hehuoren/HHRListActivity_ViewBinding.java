/*
 * Connects HHRListActivity's annotated fields and its onViewClicked handler to the views of its
 * layout, and undoes that on unbind. The constructor finds each required view under a root view,
 * casts it to the field's type and stores it on the target. It also attaches a click listener to
 * each of the five tab rows that forwards to onViewClicked. unbind nulls those fields, detaches
 * the listeners, and may be called only once.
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

public class HHRListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then doubles as the marker that bindings are already cleared.
   */
  private HHRListActivity target;

  /**
   * The five row views are kept so unbind can remove the click listeners it attached.
   */
  private View ll1ClickView;

  private View ll2ClickView;

  private View ll3ClickView;

  private View ll4ClickView;

  private View ll5ClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity window can be
   * found.
   */
  public HHRListActivity_ViewBinding(HHRListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HHRListActivity_ViewBinding(final HHRListActivity target, View source) {
    this.target = target;

    View view;
    // In ButterKnife, a missing or wrongly typed view makes this throw, and the message includes
    // the quoted field description.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", TitleLayout.class);
    target.tvTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_total_word, "field 'tvTotalWord'", TextView.class);
    target.tvTotalLine = Utils.findRequiredViewAsType(source, R.id.tv_total_line, "field 'tvTotalLine'", TextView.class);
    // The row is fetched as a plain View first, so one reference is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", RelativeLayout.class);
    ll1ClickView = view;
    // The debouncing listener filters rapid repeat taps before forwarding; onViewClicked then
    // tells the rows apart by view id.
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
    // Bound last; onCreate later looks up myViewPager again by the same id.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
  }

  /**
   * Throws IllegalStateException on a second call, because target is nulled on the first.
   */
  @Override
  public void unbind() {
    HHRListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners stops the rows from calling back into the released activity.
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
