/*
 * ButterKnife binder for GuiZeActivity. The constructor finds the title layout and web view by id
 * in the given view, or in the window's decor view, and stores them in the activity's fields; a
 * missing view or wrong type throws. unbind nulls both fields and throws if called twice.
 */
package com.prinelio.store.integral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.view.MyWebView;

public class GuiZeActivity_ViewBinding implements Unbinder {
  private GuiZeActivity target;

  public GuiZeActivity_ViewBinding(GuiZeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuiZeActivity_ViewBinding(GuiZeActivity target, View source) {
    this.target = target;

    target.jiFenGuiZeTitle = Utils.findRequiredViewAsType(source, R.id.ji_fen_gui_ze_title, "field 'jiFenGuiZeTitle'", TitleLayout.class);
    target.jiFenGuiZeWeb = Utils.findRequiredViewAsType(source, R.id.ji_fen_gui_ze_web, "field 'jiFenGuiZeWeb'", MyWebView.class);
  }

  @Override
  public void unbind() {
    GuiZeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiFenGuiZeTitle = null;
    target.jiFenGuiZeWeb = null;
  }
}
