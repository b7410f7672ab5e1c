/*
 * Assigns the three views of the coin list screen to jinBiMingXiActivity fields and nulls them
 * again in unbind. When only the activity is given, the lookup starts from its decor view. Each
 * lookup throws if the id is missing or the view has another type, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.prinelio.store.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class jinBiMingXiActivity_ViewBinding implements Unbinder {
  private jinBiMingXiActivity target;

  public jinBiMingXiActivity_ViewBinding(jinBiMingXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public jinBiMingXiActivity_ViewBinding(jinBiMingXiActivity target, View source) {
    this.target = target;

    target.mxRecycler = Utils.findRequiredViewAsType(source, R.id.mx_recycler, "field 'mxRecycler'", RecyclerView.class);
    target.mxSmart = Utils.findRequiredViewAsType(source, R.id.mx_smart, "field 'mxSmart'", SmartRefreshLayout.class);
    target.mxTitle = Utils.findRequiredViewAsType(source, R.id.mx_title, "field 'mxTitle'", TitleLayout.class);
  }

  @Override
  public void unbind() {
    jinBiMingXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mxRecycler = null;
    target.mxSmart = null;
    target.mxTitle = null;
  }
}
