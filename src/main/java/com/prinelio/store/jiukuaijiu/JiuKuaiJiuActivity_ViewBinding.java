/*
 * Binds JiuKuaiJiuActivity's annotated fields to views in its layout, and its onViewClicked
 * handler to the sousuo view; unbind() reverses both. The one-argument constructor searches the
 * activity's decor view, while the two-argument one takes any root view.
 */
package com.prinelio.store.jiukuaijiu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiuKuaiJiuActivity_ViewBinding implements Unbinder {
  private JiuKuaiJiuActivity target;

  private View sousuoView;

  @UiThread
  public JiuKuaiJiuActivity_ViewBinding(JiuKuaiJiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiuKuaiJiuActivity_ViewBinding(final JiuKuaiJiuActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.jiuTitle = Utils.findRequiredViewAsType(source, R.id.jiu_title, "field 'jiuTitle'", TitleLayout.class);
    target.jiuRecycler = Utils.findRequiredViewAsType(source, R.id.jiu_recycler, "field 'jiuRecycler'", RecyclerView.class);
    target.jiuSmart = Utils.findRequiredViewAsType(source, R.id.jiu_smart, "field 'jiuSmart'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewClicked'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    // Kept apart from target.sousuo so unbind can still remove the listener after the field is
    // nulled.
    sousuoView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiuKuaiJiuActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiuTitle = null;
    target.jiuRecycler = null;
    target.jiuSmart = null;
    target.sousuo = null;

    sousuoView.setOnClickListener(null);
    sousuoView = null;
  }
}
