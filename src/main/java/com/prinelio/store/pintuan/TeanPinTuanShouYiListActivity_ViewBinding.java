/*
 * Binds the activity's four annotated view fields to their layout views and clears them again on
 * unbind. Each lookup uses ButterKnife's required-view helpers, which throw when an id is absent
 * or the view has a different type, so a layout mismatch fails at bind time and not later at first
 * use.
 */
package com.prinelio.store.pintuan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeanPinTuanShouYiListActivity_ViewBinding implements Unbinder {
  private TeanPinTuanShouYiListActivity target;

  public TeanPinTuanShouYiListActivity_ViewBinding(TeanPinTuanShouYiListActivity target) {
    // With only an activity, the window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TeanPinTuanShouYiListActivity_ViewBinding(TeanPinTuanShouYiListActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the view cannot be found or
    // cast.
    target.teamPinTuanTitle = Utils.findRequiredViewAsType(source, R.id.team_pin_tuan_title, "field 'teamPinTuanTitle'", TitleLayout.class);
    target.oderNull = Utils.findRequiredViewAsType(source, R.id.oder_null, "field 'oderNull'", LinearLayout.class);
    target.teamPinTuanRecyc = Utils.findRequiredViewAsType(source, R.id.team_pin_tuan_recyc, "field 'teamPinTuanRecyc'", RecyclerView.class);
    target.teamPinTuanSmart = Utils.findRequiredViewAsType(source, R.id.team_pin_tuan_smart, "field 'teamPinTuanSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeanPinTuanShouYiListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; this touches only fields
    // and sets no listeners.
    target.teamPinTuanTitle = null;
    target.oderNull = null;
    target.teamPinTuanRecyc = null;
    target.teamPinTuanSmart = null;
  }
}
