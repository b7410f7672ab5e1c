/*
 * Wires forgetPasswordActivity to its layout. The constructor finds each annotated view by id
 * under the source view, stores it in the activity's field, and attaches click listeners that
 * forward four of them to onViewClicked. unbind reverses this work, and the four clickable views
 * are kept in fields so their listeners can be detached.
 */
package com.prinelio.store.qita;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

public class forgetPasswordActivity_ViewBinding implements Unbinder {
  private forgetPasswordActivity target;

  private View viewTvCode;

  private View viewTvSure;

  private View viewIvCheck;

  private View viewIvCheck2;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public forgetPasswordActivity_ViewBinding(forgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public forgetPasswordActivity_ViewBinding(final forgetPasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so the layout and the field declarations must agree.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", TitleLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", RelativeLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", RelativeLayout.class);
    target.ivMm = Utils.findRequiredViewAsType(source, R.id.iv_mm, "field 'ivMm'", ImageView.class);
    target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
    target.llMm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'llMm'", RelativeLayout.class);
    target.ivMm2 = Utils.findRequiredViewAsType(source, R.id.iv_mm2, "field 'ivMm2'", ImageView.class);
    target.etMm2 = Utils.findRequiredViewAsType(source, R.id.et_mm2, "field 'etMm2'", EditText.class);
    target.llMm2 = Utils.findRequiredViewAsType(source, R.id.ll_mm2, "field 'llMm2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    viewIvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_2, "field 'ivCheck2' and method 'onViewClicked'");
    target.ivCheck2 = Utils.castView(view, R.id.iv_check_2, "field 'ivCheck2'", ImageView.class);
    viewIvCheck2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    forgetPasswordActivity target = this.target;
    // Clearing target here makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.llPhone = null;
    target.ivCode = null;
    target.etCode = null;
    target.tvCode = null;
    target.llCode = null;
    target.ivMm = null;
    target.etMm = null;
    target.llMm = null;
    target.ivMm2 = null;
    target.etMm2 = null;
    target.llMm2 = null;
    target.tvSure = null;
    target.ivCheck = null;
    target.ivCheck2 = null;

    // Removing each listener stops later clicks on these views from reaching the activity.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvCheck.setOnClickListener(null);
    viewIvCheck = null;
    viewIvCheck2.setOnClickListener(null);
    viewIvCheck2 = null;
  }
}
