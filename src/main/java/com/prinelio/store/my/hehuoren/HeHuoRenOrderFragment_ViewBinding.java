/*
 * Binds the four views of HeHuoRenOrderFragment from the inflated layout and clears them again.
 * The constructor looks up each id under the given view and stores the view, cast to its type, in
 * the fragment's package-visible fields. findRequiredViewAsType fails when an id is missing or has
 * another type. unbind nulls those fields, and a second call throws.
 */
package com.prinelio.store.my.hehuoren;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeHuoRenOrderFragment_ViewBinding implements Unbinder {
  private HeHuoRenOrderFragment target;

  public HeHuoRenOrderFragment_ViewBinding(HeHuoRenOrderFragment target, View source) {
    this.target = target;

    target.beijingOne = Utils.findRequiredViewAsType(source, R.id.beijing_one, "field 'beijingOne'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.hhrRecyc = Utils.findRequiredViewAsType(source, R.id.hhr_recyc, "field 'hhrRecyc'", RecyclerView.class);
    target.hhrSmart = Utils.findRequiredViewAsType(source, R.id.hhr_smart, "field 'hhrSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HeHuoRenOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beijingOne = null;
    target.noData = null;
    target.hhrRecyc = null;
    target.hhrSmart = null;
  }
}
