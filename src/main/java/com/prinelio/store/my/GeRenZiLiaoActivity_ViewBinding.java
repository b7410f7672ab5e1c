/*
 * Wires the activity's views and clicks the way ButterKnife.bind does for this class. The
 * constructor finds seven views by id, stores them in the activity's fields, and gives the three
 * rows debouncing listeners that forward to onViewClicked. unbind clears the fields and detaches
 * those listeners, and it may run only once.
 */
package com.prinelio.store.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

public class GeRenZiLiaoActivity_ViewBinding implements Unbinder {
  private GeRenZiLiaoActivity target;

  /**
   * The clickable views are kept here as well so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view7f0801dc;

  private View view7f0801de;

  private View view7f0801e0;

  public GeRenZiLiaoActivity_ViewBinding(GeRenZiLiaoActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GeRenZiLiaoActivity_ViewBinding(final GeRenZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    target.geRenZiLiaoTitle = Utils.findRequiredViewAsType(source, R.id.ge_ren_zi_liao_title, "field 'geRenZiLiaoTitle'", TitleLayout.class);
    target.geRenHeadImg = Utils.findRequiredViewAsType(source, R.id.ge_ren_head_img, "field 'geRenHeadImg'", ImageView.class);
    // findRequiredView throws if the id is absent; the string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.ge_ren_head, "field 'geRenHead' and method 'onViewClicked'");
    target.geRenHead = Utils.castView(view, R.id.ge_ren_head, "field 'geRenHead'", LinearLayout.class);
    view7f0801dc = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.geRenNackText = Utils.findRequiredViewAsType(source, R.id.ge_ren_nack_text, "field 'geRenNackText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ge_ren_nack, "field 'geRenNack' and method 'onViewClicked'");
    target.geRenNack = Utils.castView(view, R.id.ge_ren_nack, "field 'geRenNack'", LinearLayout.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.geRenSexText = Utils.findRequiredViewAsType(source, R.id.ge_ren_sex_text, "field 'geRenSexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ge_ren_sex, "field 'geRenSex' and method 'onViewClicked'");
    target.geRenSex = Utils.castView(view, R.id.ge_ren_sex, "field 'geRenSex'", LinearLayout.class);
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeRenZiLiaoActivity target = this.target;
    // A second call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.geRenZiLiaoTitle = null;
    target.geRenHeadImg = null;
    target.geRenHead = null;
    target.geRenNackText = null;
    target.geRenNack = null;
    target.geRenSexText = null;
    target.geRenSex = null;

    // Listeners are removed so the rows no longer call back into the activity.
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
  }
}
