/*
 * Binds MyKongActivity's title layout and frame container by id and clears them again on unbind.
 */
package com.prinelio.store;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.customview.TitleLayout;

public class MyKongActivity_ViewBinding implements Unbinder {
  private MyKongActivity target;

  public MyKongActivity_ViewBinding(MyKongActivity target) {
    // Searches the activity's whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyKongActivity_ViewBinding(MyKongActivity target, View source) {
    this.target = target;

    // The required lookup throws an exception naming the field if the view is missing or has
    // another type.
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", TitleLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyKongActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlelayout = null;
    target.frameLayout = null;
  }
}
