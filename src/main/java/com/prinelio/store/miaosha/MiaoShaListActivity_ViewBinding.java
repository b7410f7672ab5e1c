/*
 * Binds the flash-sale screen's views. The constructor finds each required view by id in the
 * source view, casts it, stores it in the activity's field, and routes taps on ms_back and ms_fx
 * to onViewClicked. unbind reverses this once, nulling the fields and detaching both click
 * listeners; a second call throws.
 */
package com.prinelio.store.miaosha;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MiaoShaListActivity_ViewBinding implements Unbinder {
  private MiaoShaListActivity target;

  private View msBackView;

  private View msFxView;

  public MiaoShaListActivity_ViewBinding(MiaoShaListActivity target) {
    // When only the activity is given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MiaoShaListActivity_ViewBinding(final MiaoShaListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ms_back, "field 'msBack' and method 'onViewClicked'");
    target.msBack = Utils.castView(view, R.id.ms_back, "field 'msBack'", RelativeLayout.class);
    // Kept so unbind can detach the listener later.
    msBackView = view;
    // The debouncing listener drops a click that comes too soon after the previous one before it
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ms_fx, "field 'msFx' and method 'onViewClicked'");
    target.msFx = Utils.castView(view, R.id.ms_fx, "field 'msFx'", RelativeLayout.class);
    msFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msTopBar = Utils.findRequiredViewAsType(source, R.id.ms_top_bar, "field 'msTopBar'", RelativeLayout.class);
    target.msTabLayout = Utils.findRequiredViewAsType(source, R.id.ms_tab_layout, "field 'msTabLayout'", TabLayout.class);
    target.msRecycler = Utils.findRequiredViewAsType(source, R.id.ms_recycler, "field 'msRecycler'", RecyclerView.class);
    target.msSmart = Utils.findRequiredViewAsType(source, R.id.ms_smart, "field 'msSmart'", SmartRefreshLayout.class);
    target.miaoShaBanner = Utils.findRequiredViewAsType(source, R.id.miao_sha_banner, "field 'miaoShaBanner'", Banner.class);
    target.msTop = Utils.findRequiredViewAsType(source, R.id.ms_top, "field 'msTop'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MiaoShaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msBack = null;
    target.msFx = null;
    target.msTopBar = null;
    target.msTabLayout = null;
    target.msRecycler = null;
    target.msSmart = null;
    target.miaoShaBanner = null;
    target.msTop = null;

    // Detaching the listeners releases the anonymous listeners' hold on the target.
    msBackView.setOnClickListener(null);
    msBackView = null;
    msFxView.setOnClickListener(null);
    msFxView = null;
  }
}
