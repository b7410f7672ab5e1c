/*
 * Fills HomePinTuanFragment's six annotated view fields from the inflated layout and clears them
 * again on unbind. Each lookup fails with an exception if the id is missing under source or the
 * view has another type. No click listeners are attached here; the fragment sets its own.
 */
package com.prinelio.store.pintuan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class HomePinTuanFragment_ViewBinding implements Unbinder {
  private HomePinTuanFragment target;

  /**
   * source is the root view passed to ButterKnife.bind in onCreateView, so lookups only search
   * that view tree.
   */
  public HomePinTuanFragment_ViewBinding(HomePinTuanFragment target, View source) {
    this.target = target;

    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    target.joinGroundBanner = Utils.findRequiredViewAsType(source, R.id.join_ground_banner, "field 'joinGroundBanner'", BannerViewPager.class);
    target.joinGroundTopBanner = Utils.findRequiredViewAsType(source, R.id.join_ground_top_banner, "field 'joinGroundTopBanner'", ConstraintLayout.class);
    target.joinGroundRecycler = Utils.findRequiredViewAsType(source, R.id.join_ground_recycler, "field 'joinGroundRecycler'", RecyclerView.class);
    target.joinGroundSmart = Utils.findRequiredViewAsType(source, R.id.join_ground_smart, "field 'joinGroundSmart'", SmartRefreshLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePinTuanFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sousuo = null;
    target.joinGroundBanner = null;
    target.joinGroundTopBanner = null;
    target.joinGroundRecycler = null;
    target.joinGroundSmart = null;
    target.one = null;
  }
}
