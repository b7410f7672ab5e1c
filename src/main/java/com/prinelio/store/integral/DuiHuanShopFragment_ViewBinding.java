/*
 * Binds the single recycler view of DuiHuanShopFragment's layout to its field and clears it in
 * unbind. Binding fails at once if the id is missing or is not a RecyclerView.
 */
package com.prinelio.store.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class DuiHuanShopFragment_ViewBinding implements Unbinder {
  private DuiHuanShopFragment target;

  @UiThread
  public DuiHuanShopFragment_ViewBinding(DuiHuanShopFragment target, View source) {
    this.target = target;

    target.duiHuanRecycler = Utils.findRequiredViewAsType(source, R.id.dui_huan_recycler, "field 'duiHuanRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiHuanShopFragment target = this.target;
    // A second unbind call throws, because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duiHuanRecycler = null;
  }
}
