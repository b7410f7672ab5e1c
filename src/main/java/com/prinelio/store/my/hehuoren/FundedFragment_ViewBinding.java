/*
 * Connects FundedFragment's two annotated fields to views in the inflated layout, and clears them
 * again on unbind.
 */
package com.prinelio.store.my.hehuoren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FundedFragment_ViewBinding implements Unbinder {
  private FundedFragment target;

  public FundedFragment_ViewBinding(FundedFragment target, View source) {
    this.target = target;

    // Looks up each id in source and casts it. A missing or wrongly typed view makes binding fail.
    target.fundedRecycler = Utils.findRequiredViewAsType(source, R.id.funded_recycler, "field 'fundedRecycler'", RecyclerView.class);
    target.fundedSmart = Utils.findRequiredViewAsType(source, R.id.funded_smart, "field 'fundedSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FundedFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundedRecycler = null;
    target.fundedSmart = null;
  }
}
