/*
 * Binds GameActivity's views in the ButterKnife style. Each id is looked up under the source view,
 * required to exist, cast and stored in the activity's field. The three button layouts get
 * debounced click listeners that call onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it can run only once.
 */
package com.prinelio.store.integral.game;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View chuiZiBtnView;
  private View jianDaoBtnView;
  private View buBtnView;

  public GameActivity_ViewBinding(GameActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.gameTitle = Utils.findRequiredViewAsType(source, R.id.game_title, "field 'gameTitle'", TitleLayout.class);
    target.piPeiTag = Utils.findRequiredViewAsType(source, R.id.pi_pei_tag, "field 'piPeiTag'", ImageView.class);
    target.meTag = Utils.findRequiredViewAsType(source, R.id.me_tag, "field 'meTag'", ImageView.class);
    target.youTag = Utils.findRequiredViewAsType(source, R.id.you_tag, "field 'youTag'", ImageView.class);
    target.xuanOne = Utils.findRequiredViewAsType(source, R.id.xuan_one, "field 'xuanOne'", ImageView.class);
    // The description string goes into the exception thrown when the id is missing, naming both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.chui_zi_btn, "field 'chuiZiBtn' and method 'onViewClicked'");
    target.chuiZiBtn = Utils.castView(view, R.id.chui_zi_btn, "field 'chuiZiBtn'", ConstraintLayout.class);
    chuiZiBtnView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // on top of the enable flags set by setBtnCanOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xuanTwo = Utils.findRequiredViewAsType(source, R.id.xuan_two, "field 'xuanTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jian_dao_btn, "field 'jianDaoBtn' and method 'onViewClicked'");
    target.jianDaoBtn = Utils.castView(view, R.id.jian_dao_btn, "field 'jianDaoBtn'", ConstraintLayout.class);
    jianDaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xuanThree = Utils.findRequiredViewAsType(source, R.id.xuan_three, "field 'xuanThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bu_btn, "field 'buBtn' and method 'onViewClicked'");
    target.buBtn = Utils.castView(view, R.id.bu_btn, "field 'buBtn'", ConstraintLayout.class);
    buBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTitle = null;
    target.piPeiTag = null;
    target.meTag = null;
    target.youTag = null;
    target.xuanOne = null;
    target.chuiZiBtn = null;
    target.xuanTwo = null;
    target.jianDaoBtn = null;
    target.xuanThree = null;
    target.buBtn = null;

    // Listeners are removed so the views no longer reference this binding or, through it, the
    // activity.
    chuiZiBtnView.setOnClickListener(null);
    chuiZiBtnView = null;
    jianDaoBtnView.setOnClickListener(null);
    jianDaoBtnView = null;
    buBtnView.setOnClickListener(null);
    buBtnView = null;
  }
}
