/*
 * Binds FaZhuFuDialog's six view fields by id and clears them on unbind. Each lookup requires the
 * view to exist with the given type, and the field description is used in the error if it does
 * not. The one-argument constructor uses the dialog window's decor view as the root. unbind nulls
 * every field and throws if called a second time.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.orient.tea.barragephoto.ui.BarrageView;

public class FaZhuFuDialog_ViewBinding implements Unbinder {
  private FaZhuFuDialog target;

  public FaZhuFuDialog_ViewBinding(FaZhuFuDialog target) {
    // The decor view holds the dialog's whole content, so this constructor must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FaZhuFuDialog_ViewBinding(FaZhuFuDialog target, View source) {
    this.target = target;

    target.beiJing = Utils.findRequiredViewAsType(source, R.id.bei_jing, "field 'beiJing'", ImageView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage_view, "field 'barrageView'", BarrageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.baiBeijing = Utils.findRequiredViewAsType(source, R.id.bai_beijing, "field 'baiBeijing'", LinearLayout.class);
    target.cha = Utils.findRequiredViewAsType(source, R.id.cha, "field 'cha'", ImageView.class);
    target.yesBtn = Utils.findRequiredViewAsType(source, R.id.yes_btn, "field 'yesBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    FaZhuFuDialog target = this.target;
    // The target is cleared on the first unbind, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beiJing = null;
    target.barrageView = null;
    target.editText = null;
    target.baiBeijing = null;
    target.cha = null;
    target.yesBtn = null;
  }
}
