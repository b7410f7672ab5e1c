/*
 * Binds the title, grid and refresh layout fields of a JiFenShoppingMallActivity and nulls them on
 * unbind. Each lookup throws if the id is missing under source or if the view has another type.
 * unbind works only once; a second call throws because target is already null.
 */
package com.prinelio.store.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiFenShoppingMallActivity_ViewBinding implements Unbinder {
  private JiFenShoppingMallActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before
   * binding.
   */
  public JiFenShoppingMallActivity_ViewBinding(JiFenShoppingMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiFenShoppingMallActivity_ViewBinding(JiFenShoppingMallActivity target, View source) {
    this.target = target;

    target.shangChengTitle = Utils.findRequiredViewAsType(source, R.id.shang_cheng_title, "field 'shangChengTitle'", TitleLayout.class);
    target.shangChengRecyc = Utils.findRequiredViewAsType(source, R.id.shang_cheng_recyc, "field 'shangChengRecyc'", RecyclerView.class);
    target.shangChengSmart = Utils.findRequiredViewAsType(source, R.id.shang_cheng_smart, "field 'shangChengSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenShoppingMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shangChengTitle = null;
    target.shangChengRecyc = null;
    target.shangChengSmart = null;
  }
}
