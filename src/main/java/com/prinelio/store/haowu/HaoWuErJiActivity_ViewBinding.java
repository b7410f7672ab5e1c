/*
 * Connects HaoWuErJiActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id under a root view, casts it, stores it in the activity's field, and
 * routes clicks on rl_back and tit_fen to onViewClicked. unbind reverses this once by nulling the
 * fields and detaching the listeners, and the target field doubles as the bound flag.
 */
package com.prinelio.store.haowu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.util.mytablayout.TabLayout;
import com.prinelio.store.view.NoPaddingTextView;

public class HaoWuErJiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first, so a second unbind finds it null and
   * throws.
   */
  private HaoWuErJiActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these two views.
   */
  private View rlBackView;

  private View titFenView;

  public HaoWuErJiActivity_ViewBinding(HaoWuErJiActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HaoWuErJiActivity_ViewBinding(final HaoWuErJiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and the method when the id is not in
    // the layout; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click; both clickable views share
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erjiTitle = Utils.findRequiredViewAsType(source, R.id.erji_title, "field 'erjiTitle'", NoPaddingTextView.class);
    target.erjiImg = Utils.findRequiredViewAsType(source, R.id.erji_img, "field 'erjiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tit_fen, "field 'titFen' and method 'onViewClicked'");
    target.titFen = Utils.castView(view, R.id.tit_fen, "field 'titFen'", LinearLayout.class);
    titFenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erjiTablayout = Utils.findRequiredViewAsType(source, R.id.erji_tablayout, "field 'erjiTablayout'", TabLayout.class);
    target.erjiViewpager = Utils.findRequiredViewAsType(source, R.id.erji_viewpager, "field 'erjiViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HaoWuErJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.erjiTitle = null;
    target.erjiImg = null;
    target.titFen = null;
    target.erjiTablayout = null;
    target.erjiViewpager = null;

    // Removing the listeners means the views no longer hold a reference to the activity after
    // unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    titFenView.setOnClickListener(null);
    titFenView = null;
  }
}
