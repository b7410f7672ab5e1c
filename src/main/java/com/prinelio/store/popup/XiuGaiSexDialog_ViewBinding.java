/*
 * Binds the views of a XiuGaiSexDialog to its fields, using the same pattern as ButterKnife
 * bindings. It also sends clicks from four of those views to the dialog's onViewClicked. The
 * constructor finds each view in the source tree, casts it, and stores it on the target. For each
 * clickable view it also keeps a private reference, so unbind can later remove the listener.
 * unbind clears both the target fields and the listeners, and it may be called only once.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class XiuGaiSexDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value means the bindings were already cleared.
   */
  private XiuGaiSexDialog target;

  /**
   * These four view fields exist only so unbind can remove the click listeners. The dialog's own
   * fields are cleared separately.
   */
  private View cancelSecBtnView;
  private View yesSecBtnView;
  private View nanBtnView;
  private View nvBtnView;

  @UiThread
  public XiuGaiSexDialog_ViewBinding(XiuGaiSexDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiuGaiSexDialog_ViewBinding(final XiuGaiSexDialog target, View source) {
    this.target = target;

    target.nanImg = Utils.findRequiredViewAsType(source, R.id.nan_img, "field 'nanImg'", ImageView.class);
    target.nvImg = Utils.findRequiredViewAsType(source, R.id.nv_img, "field 'nvImg'", ImageView.class);
    View view;
    // findRequiredView throws if the id is not in the layout. The description string is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.cancel_sec_btn, "field 'cancelSecBtn' and method 'onViewClicked'");
    target.cancelSecBtn = Utils.castView(view, R.id.cancel_sec_btn, "field 'cancelSecBtn'", TextView.class);
    cancelSecBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, which has to tell them apart by the view passed in,
        // for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_sec_btn, "field 'yesSecBtn' and method 'onViewClicked'");
    target.yesSecBtn = Utils.castView(view, R.id.yes_sec_btn, "field 'yesSecBtn'", TextView.class);
    yesSecBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nan_btn, "field 'nanBtn' and method 'onViewClicked'");
    target.nanBtn = Utils.castView(view, R.id.nan_btn, "field 'nanBtn'", LinearLayout.class);
    nanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_btn, "field 'nvBtn' and method 'onViewClicked'");
    target.nvBtn = Utils.castView(view, R.id.nv_btn, "field 'nvBtn'", LinearLayout.class);
    nvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XiuGaiSexDialog target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nanImg = null;
    target.nvImg = null;
    target.cancelSecBtn = null;
    target.yesSecBtn = null;
    target.nanBtn = null;
    target.nvBtn = null;

    // Removing each listener drops the anonymous class's reference to the dialog, so the dialog no
    // longer stays reachable through its views.
    cancelSecBtnView.setOnClickListener(null);
    cancelSecBtnView = null;
    yesSecBtnView.setOnClickListener(null);
    yesSecBtnView = null;
    nanBtnView.setOnClickListener(null);
    nanBtnView = null;
    nvBtnView.setOnClickListener(null);
    nvBtnView = null;
  }
}
