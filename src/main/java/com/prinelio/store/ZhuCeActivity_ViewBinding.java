/*
 * Wires ZhuCeActivity to its layout for ButterKnife. The constructor looks up each annotated id in
 * the source view, casts it and assigns it to the activity's field. The six clickable views also
 * get a debouncing listener that forwards every click to onViewClicked and are kept in private
 * fields. unbind reverses this by clearing the activity's fields, removing those listeners and
 * nulling the saved references. It may run only once.
 */
package com.prinelio.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhuCeActivity_ViewBinding implements Unbinder {
  private ZhuCeActivity target;

  private View viewZcYzmBtn;

  private View viewZcXieyiBtn;

  private View viewZcXy;

  private View viewZcYs;

  private View viewZhuCeBtn;

  private View viewFanHuiBtn;

  /**
   * Binds against the activity window's decor view, so the content view must already be set when
   * this runs.
   */
  public ZhuCeActivity_ViewBinding(ZhuCeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuCeActivity_ViewBinding(final ZhuCeActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is absent or the view has another type, so
    // layout and field must agree.
    target.o111 = Utils.findRequiredViewAsType(source, R.id.o_111, "field 'o111'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", EditText.class);
    // The same lookup feeds both the typed field and the listener, and the untyped view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.zc_yzm_btn, "field 'zcYzmBtn' and method 'onViewClicked'");
    target.zcYzmBtn = Utils.castView(view, R.id.zc_yzm_btn, "field 'zcYzmBtn'", TextView.class);
    viewZcYzmBtn = view;
    // The debouncing listener drops clicks that arrive before the one in progress has reset it,
    // then calls the shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tvMm'", EditText.class);
    target.tvZcMm = Utils.findRequiredViewAsType(source, R.id.tv_zc_mm, "field 'tvZcMm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zc_xieyi_btn, "field 'zcXieyiBtn' and method 'onViewClicked'");
    target.zcXieyiBtn = Utils.castView(view, R.id.zc_xieyi_btn, "field 'zcXieyiBtn'", ImageView.class);
    viewZcXieyiBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_xy, "field 'zcXy' and method 'onViewClicked'");
    target.zcXy = Utils.castView(view, R.id.zc_xy, "field 'zcXy'", TextView.class);
    viewZcXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_ys, "field 'zcYs' and method 'onViewClicked'");
    target.zcYs = Utils.castView(view, R.id.zc_ys, "field 'zcYs'", TextView.class);
    viewZcYs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuCeBtn, "field 'zhuCeBtn' and method 'onViewClicked'");
    target.zhuCeBtn = Utils.castView(view, R.id.zhuCeBtn, "field 'zhuCeBtn'", TextView.class);
    viewZhuCeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanHuiBtn, "field 'fanHuiBtn' and method 'onViewClicked'");
    target.fanHuiBtn = Utils.castView(view, R.id.fanHuiBtn, "field 'fanHuiBtn'", TextView.class);
    viewFanHuiBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yao = Utils.findRequiredViewAsType(source, R.id.yao, "field 'yao'", EditText.class);
  }

  @Override
  public void unbind() {
    ZhuCeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.o111 = null;
    target.tvName = null;
    target.tvYzm = null;
    target.zcYzmBtn = null;
    target.tvMm = null;
    target.tvZcMm = null;
    target.zcXieyiBtn = null;
    target.zcXy = null;
    target.zcYs = null;
    target.zhuCeBtn = null;
    target.fanHuiBtn = null;
    target.yao = null;

    // Each saved view loses its listener, so no click reaches the activity after unbind.
    viewZcYzmBtn.setOnClickListener(null);
    viewZcYzmBtn = null;
    viewZcXieyiBtn.setOnClickListener(null);
    viewZcXieyiBtn = null;
    viewZcXy.setOnClickListener(null);
    viewZcXy = null;
    viewZcYs.setOnClickListener(null);
    viewZcYs = null;
    viewZhuCeBtn.setOnClickListener(null);
    viewZhuCeBtn = null;
    viewFanHuiBtn.setOnClickListener(null);
    viewFanHuiBtn = null;
  }
}
