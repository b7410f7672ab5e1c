/*
 * Connects an IntegralTaskActivity to the views of its layout and later clears that link. The
 * constructor looks up each view by resource id under a root view and stores it in a field of the
 * activity. For three of those views it also installs a click listener that forwards to
 * target.onViewClicked. Those three views are kept in fields of their own, so unbind can detach
 * their listeners after the activity's fields are nulled. unbind may run only once; a second call
 * throws.
 */
package com.prinelio.store.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralTaskActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null after unbind, which is how a repeated unbind is
   * detected.
   */
  private IntegralTaskActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; jifenShopingView and
   * qianDaoBtnView serve the same purpose.
   */
  private View backBtnView;

  private View jifenShopingView;

  private View qianDaoBtnView;

  /**
   * Searches the activity's whole window from its decor view, so the layout must already be set
   * with setContentView, otherwise the required lookups find nothing and throw.
   */
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralTaskActivity_ViewBinding(final IntegralTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field and method in that error message; castView then checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    backBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; all three clickable views route to
    // the same onViewClicked, which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jifen_shoping, "field 'jifenShoping' and method 'onViewClicked'");
    target.jifenShoping = Utils.castView(view, R.id.jifen_shoping, "field 'jifenShoping'", LinearLayout.class);
    jifenShopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhongOne = Utils.findRequiredViewAsType(source, R.id.zhong_one, "field 'zhongOne'", LinearLayout.class);
    target.zhongTwo = Utils.findRequiredViewAsType(source, R.id.zhong_two, "field 'zhongTwo'", LinearLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.qdTag = Utils.findRequiredViewAsType(source, R.id.qd_tag, "field 'qdTag'", TextView.class);
    target.qdYiQianNum = Utils.findRequiredViewAsType(source, R.id.qd_yi_qian_num, "field 'qdYiQianNum'", TextView.class);
    target.qdZongNum = Utils.findRequiredViewAsType(source, R.id.qd_zong_num, "field 'qdZongNum'", TextView.class);
    target.qdHongBaoRecyc = Utils.findRequiredViewAsType(source, R.id.qd_hong_bao_recyc, "field 'qdHongBaoRecyc'", RecyclerView.class);
    target.tagDayTask = Utils.findRequiredViewAsType(source, R.id.tag_day_task, "field 'tagDayTask'", TextView.class);
    target.switchDayTask = Utils.findRequiredViewAsType(source, R.id.switch_day_task, "field 'switchDayTask'", Switch.class);
    target.tiXing = Utils.findRequiredViewAsType(source, R.id.ti_xing, "field 'tiXing'", TextView.class);
    target.everydayTask = Utils.findRequiredViewAsType(source, R.id.everyday_task, "field 'everydayTask'", RelativeLayout.class);
    target.dayTaskRecyc = Utils.findRequiredViewAsType(source, R.id.day_task_recyc, "field 'dayTaskRecyc'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.qian_dao_btn, "field 'qianDaoBtn' and method 'onViewClicked'");
    target.qianDaoBtn = Utils.castView(view, R.id.qian_dao_btn, "field 'qianDaoBtn'", ImageView.class);
    qianDaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagTaskJihuo = Utils.findRequiredViewAsType(source, R.id.tag_task_jihuo, "field 'tagTaskJihuo'", TextView.class);
    target.taskJihuoRecyc = Utils.findRequiredViewAsType(source, R.id.task_jihuo_recyc, "field 'taskJihuoRecyc'", RecyclerView.class);
    target.taskJihuo = Utils.findRequiredViewAsType(source, R.id.task_jihuo, "field 'taskJihuo'", RelativeLayout.class);
    // qianDaoTop is bound as a plain View, so no cast or type check is done.
    target.qianDaoTop = Utils.findRequiredView(source, R.id.qian_dao_top, "field 'qianDaoTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTaskActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.topBar = null;
    target.qiandao = null;
    target.jifenShoping = null;
    target.zhongOne = null;
    target.zhongTwo = null;
    target.tag = null;
    target.qdTag = null;
    target.qdYiQianNum = null;
    target.qdZongNum = null;
    target.qdHongBaoRecyc = null;
    target.tagDayTask = null;
    target.switchDayTask = null;
    target.tiXing = null;
    target.everydayTask = null;
    target.dayTaskRecyc = null;
    target.smart = null;
    target.qianDaoBtn = null;
    target.tagTaskJihuo = null;
    target.taskJihuoRecyc = null;
    target.taskJihuo = null;
    target.qianDaoTop = null;

    // Removing the listeners drops the anonymous classes that captured the final target parameter;
    // the view fields are then nulled.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    jifenShopingView.setOnClickListener(null);
    jifenShopingView = null;
    qianDaoBtnView.setOnClickListener(null);
    qianDaoBtnView = null;
  }
}
