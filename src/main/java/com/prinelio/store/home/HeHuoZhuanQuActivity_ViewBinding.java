/*
 * Connects HeHuoZhuanQuActivity's title, grid and refresh-layout fields to views in its layout and
 * clears them again. The one-argument constructor searches the window's decor view; the other
 * looks each id up under the given root and casts it to the field's type. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.prinelio.store.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeHuoZhuanQuActivity_ViewBinding implements Unbinder {
  private HeHuoZhuanQuActivity target;

  @UiThread
  public HeHuoZhuanQuActivity_ViewBinding(HeHuoZhuanQuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeHuoZhuanQuActivity_ViewBinding(HeHuoZhuanQuActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the message raised when the id is missing or the
    // view has a different type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", TitleLayout.class);
    target.zqRecyc = Utils.findRequiredViewAsType(source, R.id.zq_recyc, "field 'zqRecyc'", RecyclerView.class);
    target.zqSmart = Utils.findRequiredViewAsType(source, R.id.zq_smart, "field 'zqSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HeHuoZhuanQuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.zqRecyc = null;
    target.zqSmart = null;
  }
}
