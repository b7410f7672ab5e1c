/*
 * Connects HomeActivity's fields and click handling to the views in its layout. The constructor
 * looks up each view by id under a root view and stores it on the activity. The five LinearLayouts
 * also get debounced click listeners that all forward to target.onClick. The other views are only
 * looked up, cast and assigned. unbind() reverses this by nulling every field and detaching the
 * five listeners, and it throws if called a second time.
 */
package com.prinelio.store.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards marks the bindings as cleared, which is how
   * a repeated unbind() is detected.
   */
  private HomeActivity target;

  /**
   * Kept apart from target.li1 so unbind() can still detach the listener after the activity's
   * fields have been nulled.
   */
  private View li1ClickView;

  private View li2ClickView;

  private View li3ClickView;

  private View li4ClickView;

  private View li5ClickView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the root of the whole window, so lookups see the content view only if it
    // has already been set; otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description string names
    // both so a missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.li_1, "field 'li1' and method 'onClick'");
    target.li1 = Utils.castView(view, R.id.li_1, "field 'li1'", LinearLayout.class);
    li1ClickView = view;
    // Clicks that arrive right after another are dropped by the debouncing listener; since all
    // five rows call the same onClick, the handler must tell them apart by the view passed in.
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
    // The remaining views get no listeners, so unbind() only has to null these fields.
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
  }

  @Override
  public void unbind() {
    // Read into a local first so the activity's fields can still be cleared after this.target is
    // set to null.
    HomeActivity target = this.target;
    // A second call fails here with a clear message instead of hitting the already nulled
    // ClickView fields below.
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

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives the binding does not keep the activity reachable.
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
  }
}
