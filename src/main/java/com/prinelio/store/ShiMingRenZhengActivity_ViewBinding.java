/*
 * Looks up sixteen views in a source view, stores them in fields of the target
 * ShiMingRenZhengActivity, and sends clicks on tv_sure, ren_mian_image and guo_hui_image to the
 * activity's onViewClicked. The two-argument constructor does every lookup, and the one-argument
 * constructor supplies the activity's window decor view as the source. The three clickable views
 * are also kept here, so unbind can remove their listeners after it nulls the activity's fields.
 * unbind works once, because it sets target to null and a second call then throws.
 */
package com.prinelio.store;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.view.RoundCornerThreeImageView;

public class ShiMingRenZhengActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private ShiMingRenZhengActivity target;

  /**
   * Holds the tv_sure view so unbind can still reach it to clear its click listener after the
   * activity's tvSure field is nulled.
   */
  private View view7f080758;

  /**
   * Holds the ren_mian_image view for the same listener cleanup in unbind.
   */
  private View view7f080546;

  /**
   * Holds the guo_hui_image view for the same listener cleanup in unbind.
   */
  private View view7f080220;

  public ShiMingRenZhengActivity_ViewBinding(ShiMingRenZhengActivity target) {
    // The decor view only contains these ids after the activity's content view has been set, so
    // this constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  public ShiMingRenZhengActivity_ViewBinding(final ShiMingRenZhengActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // text is used in the message. The lookups run in order, so a failure leaves the earlier
    // fields already set.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", TitleLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", RelativeLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", RelativeLayout.class);
    target.ivMm = Utils.findRequiredViewAsType(source, R.id.iv_mm, "field 'ivMm'", TextView.class);
    target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
    target.llMm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'llMm'", RelativeLayout.class);
    target.ivMm2 = Utils.findRequiredViewAsType(source, R.id.iv_mm2, "field 'ivMm2'", TextView.class);
    target.etMm2 = Utils.findRequiredViewAsType(source, R.id.et_mm2, "field 'etMm2'", EditText.class);
    target.llMm2 = Utils.findRequiredViewAsType(source, R.id.ll_mm2, "field 'llMm2'", RelativeLayout.class);
    // The view is first fetched as a plain View, so the same reference can be cast into tvSure and
    // can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f080758 = view;
    // A debouncing listener suppresses a rapid burst of repeated clicks. It passes the clicked
    // view on, so the single onViewClicked can tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ren_mian_image, "field 'renMianImage' and method 'onViewClicked'");
    target.renMianImage = Utils.castView(view, R.id.ren_mian_image, "field 'renMianImage'", RoundCornerThreeImageView.class);
    view7f080546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guo_hui_image, "field 'guoHuiImage' and method 'onViewClicked'");
    target.guoHuiImage = Utils.castView(view, R.id.guo_hui_image, "field 'guoHuiImage'", RoundCornerThreeImageView.class);
    view7f080220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShiMingRenZhengActivity target = this.target;
    // A repeated call is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference that the constructor put into the activity.
    target.rlTitle = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.llPhone = null;
    target.ivCode = null;
    target.etCode = null;
    target.llCode = null;
    target.ivMm = null;
    target.etMm = null;
    target.llMm = null;
    target.ivMm2 = null;
    target.etMm2 = null;
    target.llMm2 = null;
    target.tvSure = null;
    target.renMianImage = null;
    target.guoHuiImage = null;

    // Removing the listeners breaks the link from each view back to the activity, which each
    // anonymous listener holds through its captured target.
    view7f080758.setOnClickListener(null);
    view7f080758 = null;
    view7f080546.setOnClickListener(null);
    view7f080546 = null;
    view7f080220.setOnClickListener(null);
    view7f080220 = null;
  }
}
