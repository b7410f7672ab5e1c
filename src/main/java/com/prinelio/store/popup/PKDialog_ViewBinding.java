/*
 * Connects PKDialog's four annotated view fields to views in the dialog's layout when constructed,
 * and unbind clears them again. No click listener is attached here; the again button's handler is
 * set in PKDialog.onCreate.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.view.RoundImageView;

public class PKDialog_ViewBinding implements Unbinder {
  private PKDialog target;

  public PKDialog_ViewBinding(PKDialog target) {
    // Uses the window's decor view as search root; a missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public PKDialog_ViewBinding(PKDialog target, View source) {
    this.target = target;

    target.pkTag = Utils.findRequiredViewAsType(source, R.id.pk_tag, "field 'pkTag'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.shouYi = Utils.findRequiredViewAsType(source, R.id.shou_yi, "field 'shouYi'", TextView.class);
    target.againBtn = Utils.findRequiredViewAsType(source, R.id.again_btn, "field 'againBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PKDialog target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pkTag = null;
    target.head = null;
    target.shouYi = null;
    target.againBtn = null;
  }
}
