/*
 * Binds the single RecyclerView field of a JiFenJiLuFragment from a given root view, and nulls it
 * again on unbind, which throws if called twice. The fragment passes its inflated view as source,
 * so the lookup searches only that layout.
 */
package com.prinelio.store.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class JiFenJiLuFragment_ViewBinding implements Unbinder {
  private JiFenJiLuFragment target;

  public JiFenJiLuFragment_ViewBinding(JiFenJiLuFragment target, View source) {
    this.target = target;

    target.jiFenRecycler = Utils.findRequiredViewAsType(source, R.id.ji_fen_recycler, "field 'jiFenRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenJiLuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiFenRecycler = null;
  }
}
