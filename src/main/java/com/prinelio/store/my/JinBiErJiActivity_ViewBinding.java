/*
 * Assigns each @BindView field of JinBiErJiActivity from the view tree and clears them again on
 * unbind. The one-argument constructor passes the window's decor view as the root, and the
 * two-argument one looks every id up under that root. A missing view or wrong type fails inside
 * Utils.findRequiredViewAsType with a message naming the field. unbind works once: it clears the
 * stored target first, so a second call throws.
 */
package com.prinelio.store.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JinBiErJiActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be nulled; null afterwards marks the binding as cleared.
   */
  private JinBiErJiActivity target;

  public JinBiErJiActivity_ViewBinding(JinBiErJiActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public JinBiErJiActivity_ViewBinding(JinBiErJiActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, and the description string names the field
    // in the error raised when the view is absent.
    target.jinbiTitle = Utils.findRequiredViewAsType(source, R.id.jinbi_title, "field 'jinbiTitle'", TitleLayout.class);
    target.jinbiYuE = Utils.findRequiredViewAsType(source, R.id.jinbi_yu_e, "field 'jinbiYuE'", TextView.class);
    target.CardView = Utils.findRequiredViewAsType(source, R.id.CardView, "field 'CardView'", CardView.class);
    target.jinbiRecycYouhui = Utils.findRequiredViewAsType(source, R.id.jinbi_recyc_youhui, "field 'jinbiRecycYouhui'", RecyclerView.class);
    target.o111 = Utils.findRequiredViewAsType(source, R.id.o_111, "field 'o111'", TextView.class);
    target.jinbiRecyclerHaowu = Utils.findRequiredViewAsType(source, R.id.jinbi_recycler_haowu, "field 'jinbiRecyclerHaowu'", RecyclerView.class);
    target.jinbiSmart = Utils.findRequiredViewAsType(source, R.id.jinbi_smart, "field 'jinbiSmart'", SmartRefreshLayout.class);
    target.layoutLayout = Utils.findRequiredViewAsType(source, R.id.layout_layout, "field 'layoutLayout'", LinearLayout.class);
    target.hwtjTitle = Utils.findRequiredViewAsType(source, R.id.hwtj_title, "field 'hwtjTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JinBiErJiActivity target = this.target;
    // Guards against a second unbind, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.jinbiTitle = null;
    target.jinbiYuE = null;
    target.CardView = null;
    target.jinbiRecycYouhui = null;
    target.o111 = null;
    target.jinbiRecyclerHaowu = null;
    target.jinbiSmart = null;
    target.layoutLayout = null;
    target.hwtjTitle = null;
  }
}
