/*
 * Looks up the coupon screen's title, list and refresh views by id in the activity's window and
 * assigns them to its fields, stopping if any required view is missing. unbind clears those fields
 * and can be called only once per binding.
 */
package com.prinelio.store.daijinquan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiJinQuanListActivity_ViewBinding implements Unbinder {
  private DaiJinQuanListActivity target;

  public DaiJinQuanListActivity_ViewBinding(DaiJinQuanListActivity target) {
    // Uses the window's decor view as the root for all three lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DaiJinQuanListActivity_ViewBinding(DaiJinQuanListActivity target, View source) {
    this.target = target;

    target.daijinquanTitle = Utils.findRequiredViewAsType(source, R.id.daijinquan_title, "field 'daijinquanTitle'", TitleLayout.class);
    target.djqRecycler = Utils.findRequiredViewAsType(source, R.id.djq_recycler, "field 'djqRecycler'", RecyclerView.class);
    target.djqSmart = Utils.findRequiredViewAsType(source, R.id.djq_smart, "field 'djqSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DaiJinQuanListActivity target = this.target;
    // A second unbind fails because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daijinquanTitle = null;
    target.djqRecycler = null;
    target.djqSmart = null;
  }
}
