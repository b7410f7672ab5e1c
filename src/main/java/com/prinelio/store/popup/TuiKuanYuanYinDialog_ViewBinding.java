/*
 * Binds TuiKuanYuanYinDialog's list and close button by id from the window's decor view. unbind
 * clears both fields and may run only once, since a second call throws.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.view.MyListView;

public class TuiKuanYuanYinDialog_ViewBinding implements Unbinder {
  private TuiKuanYuanYinDialog target;

  public TuiKuanYuanYinDialog_ViewBinding(TuiKuanYuanYinDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuanYuanYinDialog_ViewBinding(TuiKuanYuanYinDialog target, View source) {
    this.target = target;

    // Either lookup fails at bind time if its id is missing or the view has another type.
    target.yuanYinList = Utils.findRequiredViewAsType(source, R.id.yuan_yin_list, "field 'yuanYinList'", MyListView.class);
    target.guanBi = Utils.findRequiredViewAsType(source, R.id.guan_bi, "field 'guanBi'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiKuanYuanYinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuanYinList = null;
    target.guanBi = null;
  }
}
