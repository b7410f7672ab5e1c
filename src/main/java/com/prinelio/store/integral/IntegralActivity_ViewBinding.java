/*
 * Fills the activity's view fields with views found by id in a source view and routes clicks on
 * six of them to onViewClicked. unbind later clears those fields and listeners. Each clickable
 * view is kept in its own field so its listener can be detached. unbind can run only once, because
 * it clears target.
 */
package com.prinelio.store.integral;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view, so the layout must already be set; the activity calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.zhuBei = Utils.findRequiredViewAsType(source, R.id.zhu_bei, "field 'zhuBei'", ImageView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextBannerView.class);
    target.jiFen = Utils.findRequiredViewAsType(source, R.id.ji_fen, "field 'jiFen'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // For a clickable view, the view is found once, cast for its field, saved in a view field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.yao_qing_btn, "field 'yaoQingBtn' and method 'onViewClicked'");
    target.yaoQingBtn = Utils.castView(view, R.id.yao_qing_btn, "field 'yaoQingBtn'", TextView.class);
    view2 = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // finished with the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this handler, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.xiangmuRecyc = Utils.findRequiredViewAsType(source, R.id.xiangmu_recyc, "field 'xiangmuRecyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rule_btn, "field 'ruleBtn' and method 'onViewClicked'");
    target.ruleBtn = Utils.castView(view, R.id.rule_btn, "field 'ruleBtn'", RelativeLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tabBack = Utils.findRequiredViewAsType(source, R.id.tab_back, "field 'tabBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ji_fen_ji_lu, "field 'jiFenJiLu' and method 'onViewClicked'");
    target.jiFenJiLu = Utils.castView(view, R.id.ji_fen_ji_lu, "field 'jiFenJiLu'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dui_huan_zhuan_qu, "field 'duiHuanZhuanQu' and method 'onViewClicked'");
    target.duiHuanZhuanQu = Utils.castView(view, R.id.dui_huan_zhuan_qu, "field 'duiHuanZhuanQu'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tiao_task_btn, "field 'tiaoTaskBtn' and method 'onViewClicked'");
    target.tiaoTaskBtn = Utils.castView(view, R.id.tiao_task_btn, "field 'tiaoTaskBtn'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.zhuBei = null;
    target.textView9 = null;
    target.jiFen = null;
    target.linearLayout = null;
    target.yaoQingBtn = null;
    target.xiangmuRecyc = null;
    target.backBtn = null;
    target.title = null;
    target.ruleBtn = null;
    target.toolBar = null;
    target.tabBack = null;
    target.jiFenJiLu = null;
    target.duiHuanZhuanQu = null;
    target.fragment = null;
    target.smart = null;
    target.tiaoTaskBtn = null;

    // Each listener holds the target, so removing it breaks the link from the view back to the
    // activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
