/*
 * Binds the views of PinDetailsActivity's layout into the activity's fields through ButterKnife's
 * Utils lookups, and routes taps on the invite button to the activity's onViewClicked. The
 * constructor finds each view by resource id under the given source view; if a view is missing or
 * has the wrong type, the lookup throws, and the quoted field description appears in the error.
 * unbind undoes this once: it clears every bound field and removes the button listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.prinelio.store.pintuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.view.RoundCornerImageView;

public class PinDetailsActivity_ViewBinding implements Unbinder {
  private PinDetailsActivity target;

  /**
   * Kept apart from target.yaoQingBtn so that unbind can still remove the listener after it has
   * nulled the target's fields.
   */
  private View yaoQingBtnView;

  public PinDetailsActivity_ViewBinding(PinDetailsActivity target) {
    // Lookups start at the window's decor view, so every id must exist in the activity's view
    // tree; this constructor can only work after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PinDetailsActivity_ViewBinding(final PinDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.pinTuanTitle = Utils.findRequiredViewAsType(source, R.id.pin_tuan_title, "field 'pinTuanTitle'", TitleLayout.class);
    target.imag = Utils.findRequiredViewAsType(source, R.id.imag, "field 'imag'", RoundCornerImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.spe = Utils.findRequiredViewAsType(source, R.id.spe, "field 'spe'", TextView.class);
    target.biaoQian = Utils.findRequiredViewAsType(source, R.id.biao_qian, "field 'biaoQian'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.guiZeTitle = Utils.findRequiredViewAsType(source, R.id.gui_ze_title, "field 'guiZeTitle'", TextView.class);
    target.guiZeContent = Utils.findRequiredViewAsType(source, R.id.gui_ze_content, "field 'guiZeContent'", TextView.class);
    target.pinTuanRecycler = Utils.findRequiredViewAsType(source, R.id.pin_tuan_recycler, "field 'pinTuanRecycler'", RecyclerView.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'peopleNum'", TextView.class);
    // Fetched as a plain View first because the same view is both a field and the click source;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.yao_qing_btn, "field 'yaoQingBtn' and method 'onViewClicked'");
    target.yaoQingBtn = Utils.castView(view, R.id.yao_qing_btn, "field 'yaoQingBtn'", TextView.class);
    yaoQingBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // burst of rapid taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinTunHaoWuRecycler = Utils.findRequiredViewAsType(source, R.id.pin_tun_hao_wu_recycler, "field 'pinTunHaoWuRecycler'", RecyclerView.class);
    target.daoJiShi = Utils.findRequiredViewAsType(source, R.id.dao_ji_shi, "field 'daoJiShi'", TextView.class);
    target.haoWuTuiJianLine = Utils.findRequiredView(source, R.id.hao_wu_tui_jian_line, "field 'haoWuTuiJianLine'");
    target.o222 = Utils.findRequiredViewAsType(source, R.id.o_222, "field 'o222'", TextView.class);
    target.tuijianTitle = Utils.findRequiredViewAsType(source, R.id.tuijian_title, "field 'tuijianTitle'", RelativeLayout.class);
    target.haoWuTuiJian = Utils.findRequiredViewAsType(source, R.id.hao_wu_tui_jian, "field 'haoWuTuiJian'", LinearLayout.class);
    target.needPinTuanPeople = Utils.findRequiredViewAsType(source, R.id.need_pin_tuan_people, "field 'needPinTuanPeople'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PinDetailsActivity target = this.target;
    // target is null after the first unbind, so this check stops a second unbind from nulling
    // fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding stops holding the activity even if a
    // later line throws.
    this.target = null;

    target.pinTuanTitle = null;
    target.imag = null;
    target.title = null;
    target.spe = null;
    target.biaoQian = null;
    target.price = null;
    target.guiZeTitle = null;
    target.guiZeContent = null;
    target.pinTuanRecycler = null;
    target.peopleNum = null;
    target.yaoQingBtn = null;
    target.pinTunHaoWuRecycler = null;
    target.daoJiShi = null;
    target.haoWuTuiJianLine = null;
    target.o222 = null;
    target.tuijianTitle = null;
    target.haoWuTuiJian = null;
    target.needPinTuanPeople = null;

    // Uses the saved view because target.yaoQingBtn has just been set to null.
    yaoQingBtnView.setOnClickListener(null);
    yaoQingBtnView = null;
  }
}
