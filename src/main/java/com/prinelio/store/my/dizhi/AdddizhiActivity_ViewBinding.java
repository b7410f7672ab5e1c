/*
 * Binds the address form's views to AdddizhiActivity fields and sends clicks on four of them to
 * onViewClicked. The one-argument constructor searches from the window's decor view; the
 * two-argument one looks up each id under source and throws if a required view is missing or has
 * the wrong type. Views with click listeners are kept in fields so unbind can detach those
 * listeners.
 */
package com.prinelio.store.my.dizhi;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class AdddizhiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private AdddizhiActivity target;

  private View rrBackView;

  private View tvAddReaddressView;

  private View zhanTieView;

  private View shiBieView;

  public AdddizhiActivity_ViewBinding(AdddizhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdddizhiActivity_ViewBinding(final AdddizhiActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAdderss = Utils.findRequiredViewAsType(source, R.id.et_adderss, "field 'etAdderss'", TextView.class);
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.rr_back, "field 'rrBack' and method 'onViewClicked'");
    target.rrBack = Utils.castView(view, R.id.rr_back, "field 'rrBack'", RelativeLayout.class);
    rrBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on submit sends
    // only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetialaddress = Utils.findRequiredViewAsType(source, R.id.et_detialaddress, "field 'etDetialaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_readdress, "field 'tvAddReaddress' and method 'onViewClicked'");
    target.tvAddReaddress = Utils.castView(view, R.id.tv_add_readdress, "field 'tvAddReaddress'", TextView.class);
    tvAddReaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchS = Utils.findRequiredViewAsType(source, R.id.switch_s, "field 'switchS'", Switch.class);
    target.znsb = Utils.findRequiredViewAsType(source, R.id.znsb, "field 'znsb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zhan_tie, "field 'zhanTie' and method 'onViewClicked'");
    target.zhanTie = Utils.castView(view, R.id.zhan_tie, "field 'zhanTie'", TextView.class);
    zhanTieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shi_bie, "field 'shiBie' and method 'onViewClicked'");
    target.shiBie = Utils.castView(view, R.id.shi_bie, "field 'shiBie'", TextView.class);
    shiBieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdddizhiActivity target = this.target;
    // target is cleared first, so a failure later in unbind still leaves the binder marked as
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAdderss = null;
    target.rrBack = null;
    target.etDetialaddress = null;
    target.tvAddReaddress = null;
    target.switchS = null;
    target.znsb = null;
    target.zhanTie = null;
    target.shiBie = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    rrBackView.setOnClickListener(null);
    rrBackView = null;
    tvAddReaddressView.setOnClickListener(null);
    tvAddReaddressView = null;
    zhanTieView.setOnClickListener(null);
    zhanTieView = null;
    shiBieView.setOnClickListener(null);
    shiBieView = null;
  }
}
