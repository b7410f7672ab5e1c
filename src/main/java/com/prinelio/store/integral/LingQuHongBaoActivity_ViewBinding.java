/*
 * Wires each @BindView field of LingQuHongBaoActivity to its view by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Every lookup is required: a missing id or a view of the wrong type
 * fails at bind time with the field name in the message. After unbind the activity holds none of
 * these views.
 */
package com.prinelio.store.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class LingQuHongBaoActivity_ViewBinding implements Unbinder {
  private LingQuHongBaoActivity target;

  public LingQuHongBaoActivity_ViewBinding(LingQuHongBaoActivity target) {
    // Uses the decor view so any view of the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LingQuHongBaoActivity_ViewBinding(LingQuHongBaoActivity target, View source) {
    this.target = target;

    // lingQuTop is a plain View, so only its presence is checked; the later fields are also cast
    // to their declared type.
    target.lingQuTop = Utils.findRequiredView(source, R.id.ling_qu_top, "field 'lingQuTop'");
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.lingQuText = Utils.findRequiredViewAsType(source, R.id.ling_qu_text, "field 'lingQuText'", ImageView.class);
    target.lingQuHongBao = Utils.findRequiredViewAsType(source, R.id.ling_qu_hong_bao, "field 'lingQuHongBao'", ImageView.class);
    target.lingQuBoLang = Utils.findRequiredViewAsType(source, R.id.ling_qu_bo_lang, "field 'lingQuBoLang'", ImageView.class);
    target.lingQuPrice = Utils.findRequiredViewAsType(source, R.id.ling_qu_price, "field 'lingQuPrice'", TextView.class);
    target.lingQuPriceLl = Utils.findRequiredViewAsType(source, R.id.ling_qu_price_ll, "field 'lingQuPriceLl'", LinearLayout.class);
    target.lingQuTagOne = Utils.findRequiredViewAsType(source, R.id.ling_qu_tag_one, "field 'lingQuTagOne'", TextView.class);
    target.kuang = Utils.findRequiredViewAsType(source, R.id.kuang, "field 'kuang'", ImageView.class);
    target.lingQuTagTwo = Utils.findRequiredViewAsType(source, R.id.ling_qu_tag_two, "field 'lingQuTagTwo'", ImageView.class);
    target.erWeiMa = Utils.findRequiredViewAsType(source, R.id.er_wei_ma, "field 'erWeiMa'", ImageView.class);
    target.baoCunBtn = Utils.findRequiredViewAsType(source, R.id.bao_cun_btn, "field 'baoCunBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    LingQuHongBaoActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lingQuTop = null;
    target.imageView6 = null;
    target.lingQuText = null;
    target.lingQuHongBao = null;
    target.lingQuBoLang = null;
    target.lingQuPrice = null;
    target.lingQuPriceLl = null;
    target.lingQuTagOne = null;
    target.kuang = null;
    target.lingQuTagTwo = null;
    target.erWeiMa = null;
    target.baoCunBtn = null;
  }
}
