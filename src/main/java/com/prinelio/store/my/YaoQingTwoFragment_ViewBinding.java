/*
 * Fills YaoQingTwoFragment's two view fields from the inflated layout, using the same ids as the
 * type-1 fragment, and clears them on unbind.
 */
package com.prinelio.store.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YaoQingTwoFragment_ViewBinding implements Unbinder {
  private YaoQingTwoFragment target;

  public YaoQingTwoFragment_ViewBinding(YaoQingTwoFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.yqOneRv = Utils.findRequiredViewAsType(source, R.id.yq_one_rv, "field 'yqOneRv'", RecyclerView.class);
    target.yqOneSmart = Utils.findRequiredViewAsType(source, R.id.yq_one_smart, "field 'yqOneSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YaoQingTwoFragment target = this.target;
    // A binding can be cleared only once; afterwards target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yqOneRv = null;
    target.yqOneSmart = null;
  }
}
