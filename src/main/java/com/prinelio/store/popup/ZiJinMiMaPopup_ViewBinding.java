/*
 * Binds the password EditText and confirm button of a ZiJinMiMaPopup to its fields by id and sets
 * them to null on unbind. No click listener is registered here, because the dialog attaches its
 * own in onCreate.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class ZiJinMiMaPopup_ViewBinding implements Unbinder {
  private ZiJinMiMaPopup target;

  @UiThread
  public ZiJinMiMaPopup_ViewBinding(ZiJinMiMaPopup target) {
    // The decor view is the lookup root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiJinMiMaPopup_ViewBinding(ZiJinMiMaPopup target, View source) {
    this.target = target;

    target.ziJinPassEdit = Utils.findRequiredViewAsType(source, R.id.zi_jin_pass_edit, "field 'ziJinPassEdit'", EditText.class);
    target.passYesBtn = Utils.findRequiredViewAsType(source, R.id.pass_yes_btn, "field 'passYesBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ZiJinMiMaPopup target = this.target;
    // Calling unbind twice throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ziJinPassEdit = null;
    target.passYesBtn = null;
  }
}
