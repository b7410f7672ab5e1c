/*
 * Looks up the views of a HeHuoRenFragment layout under a root view, stores them in the fragment's
 * fields and sends clicks on four text views to the fragment's single onViewClicked handler. The
 * constructor does every lookup at once. A missing id or a view of the wrong type makes the
 * required-view helpers throw, and the quoted field text names the culprit in the message. unbind
 * undoes this by clearing the fragment's fields, removing the four click listeners and dropping
 * the kept views. It works once per binding; a second call throws IllegalStateException.
 */
package com.prinelio.store.hehuo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.MyGridView;

public class HeHuoRenFragment_ViewBinding implements Unbinder {
  private HeHuoRenFragment target;

  /**
   * These four clickable views are kept apart from the fragment's fields so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View jiaruBtnView;
  private View jinBiShangChengMoreView;
  private View renWuDaTingMoreView;
  private View xufeiBtnView;

  public HeHuoRenFragment_ViewBinding(final HeHuoRenFragment target, View source) {
    this.target = target;

    target.hehuoTop = Utils.findRequiredViewAsType(source, R.id.hehuo_top, "field 'hehuoTop'", TextView.class);
    View view;
    // The lookup and the cast are split so the raw View can be kept and given a listener; the
    // description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.jiaru_btn, "field 'jiaruBtn' and method 'onViewClicked'");
    target.jiaruBtn = Utils.castView(view, R.id.jiaru_btn, "field 'jiaruBtn'", TextView.class);
    jiaruBtnView = view;
    // The debouncing listener collapses rapid repeat clicks into one call, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same handler, so the fragment must tell the buttons apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.hehuoQuanyiGrid = Utils.findRequiredViewAsType(source, R.id.hehuo_quanyi_grid, "field 'hehuoQuanyiGrid'", MyGridView.class);
    target.jbscGrid = Utils.findRequiredViewAsType(source, R.id.jbsc_grid, "field 'jbscGrid'", MyGridView.class);
    target.rwdtGrid = Utils.findRequiredViewAsType(source, R.id.rwdt_grid, "field 'rwdtGrid'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.jinBiShangChengMore, "field 'jinBiShangChengMore' and method 'onViewClicked'");
    target.jinBiShangChengMore = Utils.castView(view, R.id.jinBiShangChengMore, "field 'jinBiShangChengMore'", TextView.class);
    jinBiShangChengMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.renWuDaTingMore, "field 'renWuDaTingMore' and method 'onViewClicked'");
    target.renWuDaTingMore = Utils.castView(view, R.id.renWuDaTingMore, "field 'renWuDaTingMore'", TextView.class);
    renWuDaTingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.weiJiaRu = Utils.findRequiredViewAsType(source, R.id.wei_jia_ru, "field 'weiJiaRu'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.yiName = Utils.findRequiredViewAsType(source, R.id.yi_name, "field 'yiName'", TextView.class);
    target.yiTime = Utils.findRequiredViewAsType(source, R.id.yi_time, "field 'yiTime'", TextView.class);
    target.yiJiaRu = Utils.findRequiredViewAsType(source, R.id.yi_jia_ru, "field 'yiJiaRu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.xufei_btn, "field 'xufeiBtn' and method 'onViewClicked'");
    target.xufeiBtn = Utils.castView(view, R.id.xufei_btn, "field 'xufeiBtn'", TextView.class);
    xufeiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.jinbishangcheng = Utils.findRequiredViewAsType(source, R.id.jinbishangcheng, "field 'jinbishangcheng'", LinearLayout.class);
    target.renwudating = Utils.findRequiredViewAsType(source, R.id.renwudating, "field 'renwudating'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeHuoRenFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above fires on any later call.
    this.target = null;

    target.hehuoTop = null;
    target.jiaruBtn = null;
    target.hehuoQuanyiGrid = null;
    target.jbscGrid = null;
    target.rwdtGrid = null;
    target.jinBiShangChengMore = null;
    target.renWuDaTingMore = null;
    target.weiJiaRu = null;
    target.head = null;
    target.yiName = null;
    target.yiTime = null;
    target.yiJiaRu = null;
    target.xufeiBtn = null;
    target.jinbishangcheng = null;
    target.renwudating = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // fragment through the captured target.
    jiaruBtnView.setOnClickListener(null);
    jiaruBtnView = null;
    jinBiShangChengMoreView.setOnClickListener(null);
    jinBiShangChengMoreView = null;
    renWuDaTingMoreView.setOnClickListener(null);
    renWuDaTingMoreView = null;
    xufeiBtnView.setOnClickListener(null);
    xufeiBtnView = null;
  }
}
