/*
 * Butter Knife binding for HomeOne2Fragment: the constructor looks up five views in the source
 * view and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.prinelio.store.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeOne2Fragment_ViewBinding implements Unbinder {
  private HomeOne2Fragment target;

  public HomeOne2Fragment_ViewBinding(HomeOne2Fragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class throws here;
    // the quoted field name appears in that error.
    target.homeOne2Recyc = Utils.findRequiredViewAsType(source, R.id.home_one2_recyc, "field 'homeOne2Recyc'", RecyclerView.class);
    target.homeOne2Smart = Utils.findRequiredViewAsType(source, R.id.home_one2_smart, "field 'homeOne2Smart'", SmartRefreshLayout.class);
    target.homeOneNsl = Utils.findRequiredViewAsType(source, R.id.home_one_nsl, "field 'homeOneNsl'", NestedScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", MultipleStatusView.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeOne2Fragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeOne2Recyc = null;
    target.homeOne2Smart = null;
    target.homeOneNsl = null;
    target.rootView = null;
    target.topBanner = null;
  }
}
