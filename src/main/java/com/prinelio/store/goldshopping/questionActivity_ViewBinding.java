/*
 * ButterKnife view binding for questionActivity: the constructor finds title_rl in the source
 * view, which by default is the window's decor view, and assigns it to titleRl.
 * findRequiredViewAsType throws if that view is absent.
 */
package com.prinelio.store.goldshopping;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

public class questionActivity_ViewBinding implements Unbinder {
  private questionActivity target;

  public questionActivity_ViewBinding(questionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public questionActivity_ViewBinding(questionActivity target, View source) {
    this.target = target;

    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", TitleLayout.class);
  }

  @Override
  public void unbind() {
    questionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRl = null;
  }
}
