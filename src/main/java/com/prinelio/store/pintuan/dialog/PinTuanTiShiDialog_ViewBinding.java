/*
 * Binds the dialog's annotated views and routes six of them to the dialog's onViewClicked. Plain
 * fields are looked up as required views of a given type. For the six clickable ids, the view is
 * first found, then cast into its field, then kept in a Bound field, and then given a debouncing
 * listener that forwards the clicked view to onViewClicked, where the dialog switches on the view
 * id. unbind nulls every field and uses the kept Bound references to remove the listeners. A
 * second call fails because target is already cleared. Views that get no listener are only
 * assigned and later nulled, with nothing else to undo.
 */
package com.prinelio.store.pintuan.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class PinTuanTiShiDialog_ViewBinding implements Unbinder {
  private PinTuanTiShiDialog target;

  /**
   * These references exist only so unbind can detach the click listeners; no other code reads
   * them.
   */
  private View jiFenLookBtnBound;
  private View jinEFanHuanLookBtnBound;
  private View liRunLookBtnBound;
  private View goGuangGuangBtnBound;
  private View goLookDetailsBtnBound;
  private View closeBtnBound;

  public PinTuanTiShiDialog_ViewBinding(PinTuanTiShiDialog target) {
    // Ids are looked up under the window's decor view, so the dialog's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PinTuanTiShiDialog_ViewBinding(final PinTuanTiShiDialog target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a LinearLayout; the quoted text
    // is used only in that message.
    target.pinTuanChengGongTitle = Utils.findRequiredViewAsType(source, R.id.pin_tuan_cheng_gong_title, "field 'pinTuanChengGongTitle'", LinearLayout.class);
    target.pinTuanShiBaiTitle = Utils.findRequiredViewAsType(source, R.id.pin_tuan_shi_bai_title, "field 'pinTuanShiBaiTitle'", TextView.class);
    target.pinTuanHead = Utils.findRequiredViewAsType(source, R.id.pin_tuan_head, "field 'pinTuanHead'", ImageView.class);
    target.pinTuanTig = Utils.findRequiredViewAsType(source, R.id.pin_tuan_tig, "field 'pinTuanTig'", TextView.class);
    target.pinTuanTiShiLl = Utils.findRequiredViewAsType(source, R.id.pin_tuan_ti_shi_ll, "field 'pinTuanTiShiLl'", LinearLayout.class);
    target.jiFenTitle = Utils.findRequiredViewAsType(source, R.id.ji_fen_title, "field 'jiFenTitle'", TextView.class);
    target.jiFenNumber = Utils.findRequiredViewAsType(source, R.id.ji_fen_number, "field 'jiFenNumber'", TextView.class);
    View view;
    // The lookup and the cast are done separately so the same untyped view can be kept and given a
    // listener. The message names both the field and the method so that a failure points at either
    // use.
    view = Utils.findRequiredView(source, R.id.ji_fen_look_btn, "field 'jiFenLookBtn' and method 'onViewClicked'");
    target.jiFenLookBtn = Utils.castView(view, R.id.ji_fen_look_btn, "field 'jiFenLookBtn'", TextView.class);
    jiFenLookBtnBound = view;
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and the dialog's switch on its id picks
        // the action.
        target.onViewClicked(p0);
      }
    });
    target.jiFen = Utils.findRequiredViewAsType(source, R.id.ji_fen, "field 'jiFen'", LinearLayout.class);
    target.jinEFanHuanTitle = Utils.findRequiredViewAsType(source, R.id.jin_e_fan_huan_title, "field 'jinEFanHuanTitle'", TextView.class);
    // Same find, cast, keep and listen pattern as above, for the refund look button.
    view = Utils.findRequiredView(source, R.id.jin_e_fan_huan_look_btn, "field 'jinEFanHuanLookBtn' and method 'onViewClicked'");
    target.jinEFanHuanLookBtn = Utils.castView(view, R.id.jin_e_fan_huan_look_btn, "field 'jinEFanHuanLookBtn'", TextView.class);
    jinEFanHuanLookBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jinEFanHuan = Utils.findRequiredViewAsType(source, R.id.jin_e_fan_huan, "field 'jinEFanHuan'", LinearLayout.class);
    target.liRunTitle = Utils.findRequiredViewAsType(source, R.id.li_run_title, "field 'liRunTitle'", TextView.class);
    target.liRunNumber = Utils.findRequiredViewAsType(source, R.id.li_run_number, "field 'liRunNumber'", TextView.class);
    // Same pattern for the profit look button; its click leads to the balance page case.
    view = Utils.findRequiredView(source, R.id.li_run_look_btn, "field 'liRunLookBtn' and method 'onViewClicked'");
    target.liRunLookBtn = Utils.castView(view, R.id.li_run_look_btn, "field 'liRunLookBtn'", TextView.class);
    liRunLookBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liRun = Utils.findRequiredViewAsType(source, R.id.li_run, "field 'liRun'", LinearLayout.class);
    // Same pattern for the browse button, whose case sets the home flag and starts the home
    // activity.
    view = Utils.findRequiredView(source, R.id.go_guang_guang_btn, "field 'goGuangGuangBtn' and method 'onViewClicked'");
    target.goGuangGuangBtn = Utils.castView(view, R.id.go_guang_guang_btn, "field 'goGuangGuangBtn'", TextView.class);
    goGuangGuangBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the details button, which shares its switch case with the refund look
    // button.
    view = Utils.findRequiredView(source, R.id.go_look_details_btn, "field 'goLookDetailsBtn' and method 'onViewClicked'");
    target.goLookDetailsBtn = Utils.castView(view, R.id.go_look_details_btn, "field 'goLookDetailsBtn'", TextView.class);
    goLookDetailsBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnBound = view;
    // The dialog's onCreate sets its own listener on close_btn after binding, and that replaces
    // this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jinEFanHuanPrice = Utils.findRequiredViewAsType(source, R.id.jin_e_fan_huan_price, "field 'jinEFanHuanPrice'", TextView.class);
    target.liRunPrice = Utils.findRequiredViewAsType(source, R.id.li_run_price, "field 'liRunPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PinTuanTiShiDialog target = this.target;
    // target is cleared by the first call, so a second call throws here before it can touch any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing covers every bound view, including the six clickable ones; listener removal
    // for those follows below.
    target.pinTuanChengGongTitle = null;
    target.pinTuanShiBaiTitle = null;
    target.pinTuanHead = null;
    target.pinTuanTig = null;
    target.pinTuanTiShiLl = null;
    target.jiFenTitle = null;
    target.jiFenNumber = null;
    target.jiFenLookBtn = null;
    target.jiFen = null;
    target.jinEFanHuanTitle = null;
    target.jinEFanHuanLookBtn = null;
    target.jinEFanHuan = null;
    target.liRunTitle = null;
    target.liRunNumber = null;
    target.liRunLookBtn = null;
    target.liRun = null;
    target.goGuangGuangBtn = null;
    target.goLookDetailsBtn = null;
    target.content = null;
    target.closeBtn = null;
    target.jinEFanHuanPrice = null;
    target.liRunPrice = null;

    // Removing the listeners drops the anonymous classes that hold the dialog as target, so the
    // views no longer reference it once unbound.
    jiFenLookBtnBound.setOnClickListener(null);
    jiFenLookBtnBound = null;
    jinEFanHuanLookBtnBound.setOnClickListener(null);
    jinEFanHuanLookBtnBound = null;
    liRunLookBtnBound.setOnClickListener(null);
    liRunLookBtnBound = null;
    goGuangGuangBtnBound.setOnClickListener(null);
    goGuangGuangBtnBound = null;
    goLookDetailsBtnBound.setOnClickListener(null);
    goLookDetailsBtnBound = null;
    closeBtnBound.setOnClickListener(null);
    closeBtnBound = null;
  }
}
