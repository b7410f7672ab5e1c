/*
 * Binds the search screen's views to the fields of a SearchActivity and routes clicks on five
 * filter labels to that activity's onViewClicked method. The constructor looks up every view by id
 * under one root view and stores each on the target. For the five clickable labels it also keeps
 * its own reference, so that unbind can later detach their listeners. unbind is the reverse step:
 * it clears every bound field and listener, and it may run only once per binding.
 */
package com.prinelio.store;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the activity until unbind; a null target is how a second unbind is detected.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These five views are kept here only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View quanBuView;
  private View zhuanXiangView;
  private View fenXiangZhuanView;
  private View jiuTeMaiView;
  private View jinBiView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRt = Utils.findRequiredViewAsType(source, R.id.tv_rt, "field 'tvRt'", TextView.class);
    target.paixu = Utils.findRequiredViewAsType(source, R.id.paixu, "field 'paixu'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'edittextSearch'", EditText.class);
    target.rr = Utils.findRequiredViewAsType(source, R.id.rr, "field 'rr'", RelativeLayout.class);
    target.flowlayoutTop = Utils.findRequiredViewAsType(source, R.id.flowlayoutTop, "field 'flowlayoutTop'", TagFlowLayout.class);
    target.flowlayoutButtom = Utils.findRequiredViewAsType(source, R.id.flowlayoutButtom, "field 'flowlayoutButtom'", TagFlowLayout.class);
    target.liShi = Utils.findRequiredViewAsType(source, R.id.li_shi, "field 'liShi'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.remen = Utils.findRequiredViewAsType(source, R.id.remen, "field 'remen'", TextView.class);
    // Clickable views are found and cast in two steps so the raw View can be kept for listener
    // removal and the cast view assigned to the field.
    View view;
    view = Utils.findRequiredView(source, R.id.quan_bu, "field 'quanBu' and method 'onViewClicked'");
    target.quanBu = Utils.castView(view, R.id.quan_bu, "field 'quanBu'", TextView.class);
    quanBuView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. All five labels call the same onViewClicked, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuan_xiang, "field 'zhuanXiang' and method 'onViewClicked'");
    target.zhuanXiang = Utils.castView(view, R.id.zhuan_xiang, "field 'zhuanXiang'", TextView.class);
    zhuanXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fen_xiang_zhuan, "field 'fenXiangZhuan' and method 'onViewClicked'");
    target.fenXiangZhuan = Utils.castView(view, R.id.fen_xiang_zhuan, "field 'fenXiangZhuan'", TextView.class);
    fenXiangZhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiu_te_mai, "field 'jiuTeMai' and method 'onViewClicked'");
    target.jiuTeMai = Utils.castView(view, R.id.jiu_te_mai, "field 'jiuTeMai'", TextView.class);
    jiuTeMaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jin_bi, "field 'jinBi' and method 'onViewClicked'");
    target.jinBi = Utils.castView(view, R.id.jin_bi, "field 'jinBi'", TextView.class);
    jinBiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only assign fields; no listeners are attached.
    target.xuanZe = Utils.findRequiredViewAsType(source, R.id.xuan_ze, "field 'xuanZe'", LinearLayout.class);
    target.searchSmart = Utils.findRequiredViewAsType(source, R.id.search_smart, "field 'searchSmart'", SmartRefreshLayout.class);
    target.yesBtn = Utils.findRequiredViewAsType(source, R.id.yes_btn, "field 'yesBtn'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", FrameLayout.class);
    target.haveData = Utils.findRequiredViewAsType(source, R.id.have_data, "field 'haveData'", LinearLayout.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", RelativeLayout.class);
    target.layoutLayout = Utils.findRequiredViewAsType(source, R.id.layout_layout, "field 'layoutLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared before the fields are, so a second call fails here instead of touching an
    // already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after the binding is released.
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRt = null;
    target.paixu = null;
    target.image = null;
    target.edittextSearch = null;
    target.rr = null;
    target.flowlayoutTop = null;
    target.flowlayoutButtom = null;
    target.liShi = null;
    target.recycler = null;
    target.remen = null;
    target.quanBu = null;
    target.zhuanXiang = null;
    target.fenXiangZhuan = null;
    target.jiuTeMai = null;
    target.jinBi = null;
    target.xuanZe = null;
    target.searchSmart = null;
    target.yesBtn = null;
    target.noData = null;
    target.haveData = null;
    target.data = null;
    target.layoutLayout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    quanBuView.setOnClickListener(null);
    quanBuView = null;
    zhuanXiangView.setOnClickListener(null);
    zhuanXiangView = null;
    fenXiangZhuanView.setOnClickListener(null);
    fenXiangZhuanView = null;
    jiuTeMaiView.setOnClickListener(null);
    jiuTeMaiView = null;
    jinBiView.setOnClickListener(null);
    jinBiView = null;
  }
}
