/*
 * Connects NewUserFreeShopDialog's annotated view fields to views in the dialog's layout and
 * routes the claim button's clicks to onViewClicked. Constructing it performs the binding, which
 * ButterKnife.bind in the dialog's onCreate triggers after setContentView; unbind reverses it
 * once.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.view.ZhengFangXingImage;

public class NewUserFreeShopDialog_ViewBinding implements Unbinder {
  private NewUserFreeShopDialog target;

  private View view7f080389;

  public NewUserFreeShopDialog_ViewBinding(NewUserFreeShopDialog target) {
    // The window's decor view is the search root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserFreeShopDialog_ViewBinding(final NewUserFreeShopDialog target, View source) {
    this.target = target;

    View view;
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ZhengFangXingImage.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ling_qu_btn, "field 'lingQuBtn' and method 'onViewClicked'");
    target.lingQuBtn = Utils.castView(view, R.id.ling_qu_btn, "field 'lingQuBtn'", TextView.class);
    view7f080389 = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled on
    // the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewUserFreeShopDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImage = null;
    target.shopTitle = null;
    target.shopPrice = null;
    target.lingQuBtn = null;

    // The kept button reference lets the click listener be removed after the target's fields are
    // nulled.
    view7f080389.setOnClickListener(null);
    view7f080389 = null;
  }
}
