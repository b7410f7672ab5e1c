/*
 * Binds the single WebView of a YanZhengMaDialog to its codeWeb field and clears that field on
 * unbind. No click listeners are involved.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class YanZhengMaDialog_ViewBinding implements Unbinder {
  private YanZhengMaDialog target;

  @UiThread
  public YanZhengMaDialog_ViewBinding(YanZhengMaDialog target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YanZhengMaDialog_ViewBinding(YanZhengMaDialog target, View source) {
    this.target = target;

    target.codeWeb = Utils.findRequiredViewAsType(source, R.id.code_web, "field 'codeWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    YanZhengMaDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeWeb = null;
  }
}
