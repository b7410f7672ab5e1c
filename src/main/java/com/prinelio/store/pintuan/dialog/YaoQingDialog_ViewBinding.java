/*
 * Connects YaoQingDialog's annotated fields to views in its layout and routes clicks on three of
 * them to onViewClicked. The constructor looks up each id under the source view and fails with an
 * exception if a required view is missing or has the wrong type. It keeps the three clickable
 * views so unbind can later detach their listeners. unbind clears the dialog's fields and those
 * listeners once; a second call throws.
 */
package com.prinelio.store.pintuan.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class YaoQingDialog_ViewBinding implements Unbinder {
  private YaoQingDialog target;

  /**
   * Held only so unbind can remove the listeners; the dialog's own fields are nulled separately.
   */
  private View zhuanWeixinView;
  private View zhuanHaibaoView;
  private View closeBtnView;

  public YaoQingDialog_ViewBinding(YaoQingDialog target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public YaoQingDialog_ViewBinding(final YaoQingDialog target, View source) {
    this.target = target;

    target.peopleNumber = Utils.findRequiredViewAsType(source, R.id.people_number, "field 'peopleNumber'", TextView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    View view;
    // Each clickable view is found once and reused for both the field and the listener; the
    // description string names both in any not-found error.
    view = Utils.findRequiredView(source, R.id.zhuan_weixin, "field 'zhuanWeixin' and method 'onViewClicked'");
    target.zhuanWeixin = Utils.castView(view, R.id.zhuan_weixin, "field 'zhuanWeixin'", LinearLayout.class);
    zhuanWeixinView = view;
    // The debouncing listener drops extra clicks that arrive before the main thread has handled
    // the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeDoller = Utils.findRequiredViewAsType(source, R.id.home_doller, "field 'homeDoller'", ImageView.class);
    target.goodGold = Utils.findRequiredViewAsType(source, R.id.good_gold, "field 'goodGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuan_haibao, "field 'zhuanHaibao' and method 'onViewClicked'");
    target.zhuanHaibao = Utils.castView(view, R.id.zhuan_haibao, "field 'zhuanHaibao'", LinearLayout.class);
    zhuanHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YaoQingDialog target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleNumber = null;
    target.weixin = null;
    target.homeTv = null;
    target.zhuanWeixin = null;
    target.homeDoller = null;
    target.goodGold = null;
    target.zhuanHaibao = null;
    target.content = null;
    target.closeBtn = null;

    zhuanWeixinView.setOnClickListener(null);
    zhuanWeixinView = null;
    zhuanHaibaoView.setOnClickListener(null);
    zhuanHaibaoView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
