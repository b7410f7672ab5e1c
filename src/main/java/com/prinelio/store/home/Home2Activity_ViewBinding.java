/*
 * Attaches Home2Activity's views to its fields and hooks six LinearLayouts, li_1 to li_6, to the
 * activity's onClick. Each clickable layout is found by id, cast, stored on the target, and given
 * a DebouncingOnClickListener that forwards the clicked view to target.onClick. These six views
 * are also kept in this object's liNClickView fields so unbind can remove their listeners later.
 * The other ImageView, TextView, FrameLayout and LinearLayout fields are looked up by id and cast,
 * with no listener. unbind nulls every target field, then detaches the six listeners.
 */
package com.prinelio.store.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class Home2Activity_ViewBinding implements Unbinder {
  private Home2Activity target;

  /**
   * Kept only so unbind can clear this view's listener after the target's li1 field has been
   * nulled.
   */
  private View li1ClickView;

  private View li2ClickView;

  private View li3ClickView;

  private View li4ClickView;

  private View li5ClickView;

  private View li6ClickView;

  @UiThread
  public Home2Activity_ViewBinding(Home2Activity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home2Activity_ViewBinding(final Home2Activity target, View source) {
    this.target = target;

    View view;
    // A missing li_1 fails here with a message naming both the field and the onClick method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.li_1, "field 'li1' and method 'onClick'");
    // The same view is checked against LinearLayout before being stored, so a different view type
    // in the layout fails binding rather than failing later.
    target.li1 = Utils.castView(view, R.id.li_1, "field 'li1'", LinearLayout.class);
    li1ClickView = view;
    // The debouncing listener drops a click that comes right after one it already passed on; all
    // six buttons call the same onClick, so onClick must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_2, "field 'li2' and method 'onClick'");
    target.li2 = Utils.castView(view, R.id.li_2, "field 'li2'", LinearLayout.class);
    li2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_3, "field 'li3' and method 'onClick'");
    target.li3 = Utils.castView(view, R.id.li_3, "field 'li3'", LinearLayout.class);
    li3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_4, "field 'li4' and method 'onClick'");
    target.li4 = Utils.castView(view, R.id.li_4, "field 'li4'", LinearLayout.class);
    li4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_5, "field 'li5' and method 'onClick'");
    target.li5 = Utils.castView(view, R.id.li_5, "field 'li5'", LinearLayout.class);
    li5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields only hold references; none of them gets a listener here.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ImageView.class);
    target.homeTask = Utils.findRequiredViewAsType(source, R.id.home_task, "field 'homeTask'", ImageView.class);
    target.homeDoller = Utils.findRequiredViewAsType(source, R.id.home_doller, "field 'homeDoller'", ImageView.class);
    target.homeMy = Utils.findRequiredViewAsType(source, R.id.home_my, "field 'homeMy'", ImageView.class);
    target.home1 = Utils.findRequiredViewAsType(source, R.id.home_1, "field 'home1'", ImageView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    target.taskTv = Utils.findRequiredViewAsType(source, R.id.task_tv, "field 'taskTv'", TextView.class);
    target.goodGold = Utils.findRequiredViewAsType(source, R.id.good_gold, "field 'goodGold'", TextView.class);
    target.goodTv = Utils.findRequiredViewAsType(source, R.id.good_tv, "field 'goodTv'", TextView.class);
    target.myTv = Utils.findRequiredViewAsType(source, R.id.my_tv, "field 'myTv'", TextView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", LinearLayout.class);
    target.homeJinbi = Utils.findRequiredViewAsType(source, R.id.home_jinbi, "field 'homeJinbi'", ImageView.class);
    target.jinbiTv = Utils.findRequiredViewAsType(source, R.id.jinbi_tv, "field 'jinbiTv'", TextView.class);
    // li_6 follows the same find, cast, store and listen steps as li_1 to li_5, only later in the
    // order.
    view = Utils.findRequiredView(source, R.id.li_6, "field 'li6' and method 'onClick'");
    target.li6 = Utils.castView(view, R.id.li_6, "field 'li6'", LinearLayout.class);
    li6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and this.target cleared before anything else, so a repeated unbind hits
    // the null check and throws instead of running twice.
    Home2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li1 = null;
    target.li2 = null;
    target.li3 = null;
    target.li4 = null;
    target.li5 = null;
    target.framelayout = null;
    target.home = null;
    target.homeTask = null;
    target.homeDoller = null;
    target.homeMy = null;
    target.home1 = null;
    target.homeTv = null;
    target.taskTv = null;
    target.goodGold = null;
    target.goodTv = null;
    target.myTv = null;
    target.bottomBtn = null;
    target.homeJinbi = null;
    target.jinbiTv = null;
    target.li6 = null;

    // Removing each listener drops its reference to the activity, since every listener forwards
    // clicks to target.
    li1ClickView.setOnClickListener(null);
    li1ClickView = null;
    li2ClickView.setOnClickListener(null);
    li2ClickView = null;
    li3ClickView.setOnClickListener(null);
    li3ClickView = null;
    li4ClickView.setOnClickListener(null);
    li4ClickView = null;
    li5ClickView.setOnClickListener(null);
    li5ClickView = null;
    li6ClickView.setOnClickListener(null);
    li6ClickView = null;
  }
}
