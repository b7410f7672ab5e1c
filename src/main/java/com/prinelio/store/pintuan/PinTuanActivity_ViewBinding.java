/*
 * Binds the six views of PinTuanActivity's layout to its @BindView fields by resource id, and
 * nulls them again in unbind. Each lookup throws if its id is missing or the view has an
 * unexpected type. No click listeners are attached, so unbind only needs to clear fields.
 */
package com.prinelio.store.pintuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PinTuanActivity_ViewBinding implements Unbinder {
  private PinTuanActivity target;

  public PinTuanActivity_ViewBinding(PinTuanActivity target) {
    // Lookups start at the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PinTuanActivity_ViewBinding(PinTuanActivity target, View source) {
    this.target = target;

    target.joinGroundTitle = Utils.findRequiredViewAsType(source, R.id.join_ground_title, "field 'joinGroundTitle'", TitleLayout.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    target.joinGroundTopBanner = Utils.findRequiredViewAsType(source, R.id.join_ground_top_banner, "field 'joinGroundTopBanner'", ConstraintLayout.class);
    target.joinGroundRecycler = Utils.findRequiredViewAsType(source, R.id.join_ground_recycler, "field 'joinGroundRecycler'", RecyclerView.class);
    target.joinGroundSmart = Utils.findRequiredViewAsType(source, R.id.join_ground_smart, "field 'joinGroundSmart'", SmartRefreshLayout.class);
    target.biaoZhi = Utils.findRequiredViewAsType(source, R.id.biao_zhi, "field 'biaoZhi'", ImageView.class);
  }

  @Override
  public void unbind() {
    PinTuanActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinGroundTitle = null;
    target.sousuo = null;
    target.joinGroundTopBanner = null;
    target.joinGroundRecycler = null;
    target.joinGroundSmart = null;
    target.biaoZhi = null;
  }
}
