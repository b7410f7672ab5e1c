/*
 * Wires HaoWuFragment to its inflated view. The constructor finds each required view by id inside
 * source, casts it into the fragment's field, and sends clicks on sousuo and xiao_xi_btn to
 * onViewClicked. The fragment calls unbind in onDestroyView, after which the fields are null, the
 * two listeners are detached, and a second unbind throws.
 */
package com.prinelio.store.haowu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.util.mytablayout.TabLayout;

public class HaoWuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first, so it guards against a repeated call.
   */
  private HaoWuFragment target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View sousuoView;

  private View xiaoXiBtnView;

  /**
   * There is no single-argument form here; source is the inflated view that the fragment passes to
   * ButterKnife.bind.
   */
  public HaoWuFragment_ViewBinding(final HaoWuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView names the field and the method in its error when the id is missing;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewClicked'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    sousuoView = view;
    // Debounced, so a quick double tap fires onViewClicked once; that method switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topHaoWu = Utils.findRequiredViewAsType(source, R.id.top_haowu, "field 'topHaoWu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xiao_xi_btn, "field 'xiaoXiBtn' and method 'onViewClicked'");
    target.xiaoXiBtn = Utils.castView(view, R.id.xiao_xi_btn, "field 'xiaoXiBtn'", RelativeLayout.class);
    xiaoXiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
    target.qianDao = Utils.findRequiredViewAsType(source, R.id.qian_dao, "field 'qianDao'", ImageView.class);
    target.xiaoXiImage = Utils.findRequiredViewAsType(source, R.id.xiao_xi_image, "field 'xiaoXiImage'", ImageView.class);
    target.homeTablayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'homeTablayout'", TabLayout.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HaoWuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sousuo = null;
    target.topHaoWu = null;
    target.xiaoXiBtn = null;
    target.one = null;
    target.qianDao = null;
    target.xiaoXiImage = null;
    target.homeTablayout = null;
    target.homeViewpager = null;

    // Detaching the listeners drops their reference to the fragment.
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    xiaoXiBtnView.setOnClickListener(null);
    xiaoXiBtnView = null;
  }
}
