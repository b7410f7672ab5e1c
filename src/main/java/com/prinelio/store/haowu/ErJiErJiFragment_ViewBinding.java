/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout in its inflated view and assigns
 * them to its fields, throwing if either is absent. unbind nulls both fields.
 */
package com.prinelio.store.haowu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErJiErJiFragment_ViewBinding implements Unbinder {
  private ErJiErJiFragment target;

  public ErJiErJiFragment_ViewBinding(ErJiErJiFragment target, View source) {
    this.target = target;

    target.erErRecyc = Utils.findRequiredViewAsType(source, R.id.er_er_recyc, "field 'erErRecyc'", RecyclerView.class);
    target.erErSmart = Utils.findRequiredViewAsType(source, R.id.er_er_smart, "field 'erErSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ErJiErJiFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erErRecyc = null;
    target.erErSmart = null;
  }
}
