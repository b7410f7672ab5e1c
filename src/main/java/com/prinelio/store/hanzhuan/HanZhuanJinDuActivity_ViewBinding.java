/*
 * Binds the four views that HanZhuanJinDuActivity annotates with @BindView by looking each id up
 * under a root view. The lookup fails if a view is absent or of the wrong type. The one-argument
 * constructor uses the window's decor view as that root. unbind clears those fields and may run
 * once.
 */
package com.prinelio.store.hanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HanZhuanJinDuActivity_ViewBinding implements Unbinder {
  private HanZhuanJinDuActivity target;

  public HanZhuanJinDuActivity_ViewBinding(HanZhuanJinDuActivity target) {
    // The decor view covers the whole window, so all four ids are searched within the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HanZhuanJinDuActivity_ViewBinding(HanZhuanJinDuActivity target, View source) {
    this.target = target;

    target.hzjdTitle = Utils.findRequiredViewAsType(source, R.id.hzjd_title, "field 'hzjdTitle'", TitleLayout.class);
    target.hzjdRecycler = Utils.findRequiredViewAsType(source, R.id.hzjd_recycler, "field 'hzjdRecycler'", RecyclerView.class);
    target.hzjdSmart = Utils.findRequiredViewAsType(source, R.id.hzjd_smart, "field 'hzjdSmart'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    HanZhuanJinDuActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hzjdTitle = null;
    target.hzjdRecycler = null;
    target.hzjdSmart = null;
    target.noData = null;
  }
}
