/*
 * Binds HeHuoRenOrderActivity's title, tab strip and pager fields to views in its layout, and
 * clears them again once on unbind.
 */
package com.prinelio.store.my.hehuoren;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.util.mytablayout.TabLayout;

public class HeHuoRenOrderActivity_ViewBinding implements Unbinder {
  private HeHuoRenOrderActivity target;

  public HeHuoRenOrderActivity_ViewBinding(HeHuoRenOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or has the wrong type, so an incomplete layout fails
   * at bind time.
   */
  public HeHuoRenOrderActivity_ViewBinding(HeHuoRenOrderActivity target, View source) {
    this.target = target;

    target.hhrTitle = Utils.findRequiredViewAsType(source, R.id.hhr_title, "field 'hhrTitle'", TitleLayout.class);
    target.hhrTableLayout = Utils.findRequiredViewAsType(source, R.id.hhr_tableLayout, "field 'hhrTableLayout'", TabLayout.class);
    target.hhrViewpager = Utils.findRequiredViewAsType(source, R.id.hhr_viewpager, "field 'hhrViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HeHuoRenOrderActivity target = this.target;
    // A second unbind is an error; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hhrTitle = null;
    target.hhrTableLayout = null;
    target.hhrViewpager = null;
  }
}
