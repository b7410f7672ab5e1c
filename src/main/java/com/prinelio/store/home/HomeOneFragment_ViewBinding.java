/*
 * Looks up each view the fragment's layout needs by resource id, casts it to the expected widget
 * type and stores it in the matching field of the HomeOneFragment passed in. Five of those views
 * also get a debouncing click listener that forwards to the fragment's single onViewClicked. The
 * binder keeps its own reference to each of those five views so it can detach the listener later.
 * unbind() reverses all of it: it nulls every injected field, clears the five listeners and drops
 * the target, so it can run only once per binding.
 */
package com.prinelio.store.home;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeOneFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value here marks the binding as
   * already cleared.
   */
  private HomeOneFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's own fields, so that unbind can
   * still remove their listeners after it has nulled the fragment's copies.
   */
  private View view7f080277;

  private View view7f080138;

  private View view7f080232;

  private View view7f0801cb;

  private View view7f08024f;

  /**
   * source is the root view the fragment inflated. Every lookup is required, so a layout that
   * lacks one of these ids, or holds a view of another type under it, throws here instead of
   * leaving a field null. The quoted strings only describe the field in that error message.
   */
  public HomeOneFragment_ViewBinding(final HomeOneFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.fenLeiGridview = Utils.findRequiredViewAsType(source, R.id.fen_lei_gridview, "field 'fenLeiGridview'", MyGridView.class);
    target.o111 = Utils.findRequiredViewAsType(source, R.id.o_111, "field 'o111'", TextView.class);
    target.mflRv = Utils.findRequiredViewAsType(source, R.id.mfl_rv, "field 'mflRv'", RecyclerView.class);
    // The raw View is fetched first because it is needed twice: once for the cast into the
    // fragment's field and once for attaching the click listener.
    View view = Utils.findRequiredView(source, R.id.hwq_gengduo, "field 'hwqGengduo' and method 'onViewClicked'");
    target.hwqGengduo = Utils.castView(view, R.id.hwq_gengduo, "field 'hwqGengduo'", LinearLayout.class);
    view7f080277 = view;
    // A quick double tap reaches onViewClicked only once, because DebouncingOnClickListener
    // ignores repeated clicks that come in close succession. The fragment tells the five clickable
    // views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.o222 = Utils.findRequiredViewAsType(source, R.id.o_222, "field 'o222'", TextView.class);
    target.hwtjRv = Utils.findRequiredViewAsType(source, R.id.hwtj_rv, "field 'hwtjRv'", RecyclerView.class);
    target.smar = Utils.findRequiredViewAsType(source, R.id.smar, "field 'smar'", SmartRefreshLayout.class);
    // daoHang is a TextView rather than a LinearLayout, yet it shares the same onViewClicked
    // handler as the other clickable views.
    View view1 = Utils.findRequiredView(source, R.id.daohang, "field 'daoHang' and method 'onViewClicked'");
    target.daoHang = Utils.castView(view1, R.id.daohang, "field 'daoHang'", TextView.class);
    view7f080138 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hehuo111 = Utils.findRequiredViewAsType(source, R.id.hehuo_111, "field 'hehuo111'", TextView.class);
    target.hehuoMflRv = Utils.findRequiredViewAsType(source, R.id.hehuo_mfl_rv, "field 'hehuoMflRv'", RecyclerView.class);
    View view2 = Utils.findRequiredView(source, R.id.hehuo_gengduo, "field 'hehuoGengduo' and method 'onViewClicked'");
    target.hehuoGengduo = Utils.castView(view2, R.id.hehuo_gengduo, "field 'hehuoGengduo'", LinearLayout.class);
    view7f080232 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fenxiang222 = Utils.findRequiredViewAsType(source, R.id.fenxiang_222, "field 'fenxiang222'", TextView.class);
    target.fxzRv = Utils.findRequiredViewAsType(source, R.id.fxz_rv, "field 'fxzRv'", RecyclerView.class);
    View view3 = Utils.findRequiredView(source, R.id.fxz_gengduo, "field 'fxzGengduo' and method 'onViewClicked'");
    target.fxzGengduo = Utils.castView(view3, R.id.fxz_gengduo, "field 'fxzGengduo'", LinearLayout.class);
    view7f0801cb = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hehuoRe = Utils.findRequiredViewAsType(source, R.id.hehuo_re, "field 'hehuoRe'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", HorizontalScrollView.class);
    target.homeOneNsl = Utils.findRequiredViewAsType(source, R.id.home_one_nsl, "field 'homeOneNsl'", NestedScrollView.class);
    target.shang = Utils.findRequiredViewAsType(source, R.id.shang, "field 'shang'", LinearLayout.class);
    target.hehuo222 = Utils.findRequiredViewAsType(source, R.id.hehuo_222, "field 'hehuo222'", TextView.class);
    target.hehuoZq = Utils.findRequiredViewAsType(source, R.id.hehuo_zq, "field 'hehuoZq'", RelativeLayout.class);
    target.hehuoZqRv = Utils.findRequiredViewAsType(source, R.id.hehuo_zq_rv, "field 'hehuoZqRv'", RecyclerView.class);
    View view4 = Utils.findRequiredView(source, R.id.hhrzq_gengduo, "field 'hhrzqGengduo' and method 'onViewClicked'");
    target.hhrzqGengduo = Utils.castView(view4, R.id.hhrzq_gengduo, "field 'hhrzqGengduo'", LinearLayout.class);
    view7f08024f = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call has already set target to
   * null.
   */
  @Override
  public void unbind() {
    HomeOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    // Nulling the fields lets the fragment give up its references to the destroyed view tree, even
    // while the fragment object itself lives on.
    target.banner = null;
    target.fenLeiGridview = null;
    target.o111 = null;
    target.mflRv = null;
    target.hwqGengduo = null;
    target.o222 = null;
    target.hwtjRv = null;
    target.smar = null;
    target.daoHang = null;
    target.hehuo111 = null;
    target.hehuoMflRv = null;
    target.hehuoGengduo = null;
    target.fenxiang222 = null;
    target.fxzRv = null;
    target.fxzGengduo = null;
    target.hehuoRe = null;
    target.ll = null;
    target.sv = null;
    target.homeOneNsl = null;
    target.shang = null;
    target.hehuo222 = null;
    target.hehuoZq = null;
    target.hehuoZqRv = null;
    target.hhrzqGengduo = null;

    // Each listener captures the fragment through target. Detaching the listeners cuts the link
    // from these views back to the fragment.
    view7f080277.setOnClickListener(null);
    view7f080277 = null;
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f0801cb.setOnClickListener(null);
    view7f0801cb = null;
    view7f08024f.setOnClickListener(null);
    view7f08024f = null;
  }
}
