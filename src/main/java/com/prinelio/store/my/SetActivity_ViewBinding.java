/*
 * Connects SetActivity's fields to views found under a root view: each required view is looked up
 * by id and cast into the matching field. The seven clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, which switches on the view id. The
 * binding keeps its own references to those seven views, so unbind can detach their listeners
 * after it has cleared the activity's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.prinelio.store.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SetActivity target;

  /**
   * These seven references exist only so unbind can remove click listeners after the target's
   * fields are already null.
   */
  private View rlJianchagengxinView;

  private View RRCuichudengluView;

  private View rlQustionView;

  private View llServiceView;

  private View llPrivacyView;

  private View geRenZiLiaoBtnView;

  private View rlQingchuhuancunView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and puts the description
    // string in its error message.
    view = Utils.findRequiredView(source, R.id.rl_jianchagengxin, "field 'rlJianchagengxin' and method 'onViewClicked'");
    target.rlJianchagengxin = Utils.castView(view, R.id.rl_jianchagengxin, "field 'rlJianchagengxin'", RelativeLayout.class);
    rlJianchagengxinView = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick, which passes
    // the clicked view on so onViewClicked can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RR_cuichudenglu, "field 'RRCuichudenglu' and method 'onViewClicked'");
    target.RRCuichudenglu = Utils.castView(view, R.id.RR_cuichudenglu, "field 'RRCuichudenglu'", RelativeLayout.class);
    RRCuichudengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and keep no extra reference.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", TitleLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_qustion, "field 'rlQustion' and method 'onViewClicked'");
    target.rlQustion = Utils.castView(view, R.id.rl_qustion, "field 'rlQustion'", RelativeLayout.class);
    rlQustionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ge_ren_zi_liao_btn, "field 'geRenZiLiaoBtn' and method 'onViewClicked'");
    target.geRenZiLiaoBtn = Utils.castView(view, R.id.ge_ren_zi_liao_btn, "field 'geRenZiLiaoBtn'", RelativeLayout.class);
    geRenZiLiaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qingChuHuanCunTitle = Utils.findRequiredViewAsType(source, R.id.qing_chu_huan_cun_title, "field 'qingChuHuanCunTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qingchuhuancun, "field 'rlQingchuhuancun' and method 'onViewClicked'");
    target.rlQingchuhuancun = Utils.castView(view, R.id.rl_qingchuhuancun, "field 'rlQingchuhuancun'", RelativeLayout.class);
    rlQingchuhuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are cleared so the activity no longer refers to its views.
    target.rlJianchagengxin = null;
    target.RRCuichudenglu = null;
    target.titleRl = null;
    target.rlQustion = null;
    target.banben = null;
    target.llService = null;
    target.llPrivacy = null;
    target.image2 = null;
    target.geRenZiLiaoBtn = null;
    target.qingChuHuanCunTitle = null;
    target.rlQingchuhuancun = null;
    target.rootView = null;

    // Each listener is removed through the stored view, because the target's fields were cleared
    // above.
    rlJianchagengxinView.setOnClickListener(null);
    rlJianchagengxinView = null;
    RRCuichudengluView.setOnClickListener(null);
    RRCuichudengluView = null;
    rlQustionView.setOnClickListener(null);
    rlQustionView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    geRenZiLiaoBtnView.setOnClickListener(null);
    geRenZiLiaoBtnView = null;
    rlQingchuhuancunView.setOnClickListener(null);
    rlQingchuhuancunView = null;
  }
}
