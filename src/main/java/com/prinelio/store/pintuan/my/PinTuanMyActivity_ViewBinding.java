/*
 * Binds PinTuanMyActivity's view fields and click handlers for ButterKnife.bind. Each field is
 * filled by looking up its id under the root view and checking its type. The two balance rows get
 * debounced click listeners that call onViewClicked. unbind undoes all of this and may be called
 * only once.
 */
package com.prinelio.store.pintuan.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PinTuanMyActivity_ViewBinding implements Unbinder {
  private PinTuanMyActivity target;

  /**
   * Kept so unbind can detach the listener set on the jinbiyue row.
   */
  private View view7f08033b;

  /**
   * Kept so unbind can detach the listener set on the account_balance_ll row.
   */
  private View view7f08004b;

  public PinTuanMyActivity_ViewBinding(PinTuanMyActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PinTuanMyActivity_ViewBinding(final PinTuanMyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.pinTuanMy = Utils.findRequiredViewAsType(source, R.id.pin_tuan_my, "field 'pinTuanMy'", TitleLayout.class);
    target.imageJinbi = Utils.findRequiredViewAsType(source, R.id.image_jinbi, "field 'imageJinbi'", ImageView.class);
    target.hahhaha = Utils.findRequiredViewAsType(source, R.id.hahhaha, "field 'hahhaha'", LinearLayout.class);
    target.tvJinbiNumber = Utils.findRequiredViewAsType(source, R.id.tv_jinbi_number, "field 'tvJinbiNumber'", TextView.class);
    // The description names both the field and onViewClicked, because this view serves both.
    view = Utils.findRequiredView(source, R.id.jinbiyue, "field 'jinbiyue' and method 'onViewClicked'");
    target.jinbiyue = Utils.castView(view, R.id.jinbiyue, "field 'jinbiyue'", RelativeLayout.class);
    view7f08033b = view;
    // The debouncing listener drops repeated clicks that arrive too close together before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountBalanceLl1 = Utils.findRequiredViewAsType(source, R.id.account_balance_ll_1, "field 'accountBalanceLl1'", LinearLayout.class);
    target.tvYueNumber = Utils.findRequiredViewAsType(source, R.id.tv_yue_number, "field 'tvYueNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_balance_ll, "field 'accountBalanceLl' and method 'onViewClicked'");
    target.accountBalanceLl = Utils.castView(view, R.id.account_balance_ll, "field 'accountBalanceLl'", RelativeLayout.class);
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myPinTuanRecyc = Utils.findRequiredViewAsType(source, R.id.my_pin_tuan_recyc, "field 'myPinTuanRecyc'", RecyclerView.class);
    target.myPinTuanSmart = Utils.findRequiredViewAsType(source, R.id.my_pin_tuan_smart, "field 'myPinTuanSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PinTuanMyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinTuanMy = null;
    target.imageJinbi = null;
    target.hahhaha = null;
    target.tvJinbiNumber = null;
    target.jinbiyue = null;
    target.accountBalanceLl1 = null;
    target.tvYueNumber = null;
    target.accountBalanceLl = null;
    target.myPinTuanRecyc = null;
    target.myPinTuanSmart = null;

    // The listeners are removed so the rows no longer hold a reference back to the activity.
    view7f08033b.setOnClickListener(null);
    view7f08033b = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
  }
}
