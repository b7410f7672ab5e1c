/*
 * Connects the views of DuiHuanDetailsActivity's layout to the activity's fields and routes taps
 * on six of them to its onViewClicked, then undoes all of it in unbind. The constructor looks each
 * id up under a source view, casts it to the field's type and fills the target's fields in place.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind relies on those kept views to detach the listeners after the target's fields
 * are cleared, so it can run only once, after binding.
 */
package com.prinelio.store.integral;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.view.MyWebView;

public class DuiHuanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already released.
   */
  private DuiHuanDetailsActivity target;

  /**
   * Each ClickView field keeps the view that received a listener, because unbind nulls the
   * activity's own fields first and still needs these references to remove the listeners.
   */
  private View duiHuanXuZhiBtnClickView;

  private View xiangQingClickView;

  private View pingJiaClickView;

  private View totalEvaluateTvClickView;

  private View customerserviceClickView;

  private View tvShoppingcarClickView;

  @UiThread
  public DuiHuanDetailsActivity_ViewBinding(DuiHuanDetailsActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched; the content view has to be set before this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source or the view is not the declared
   * class, the Butter Knife helper throws with the quoted field description. A layout change that
   * drops one of these ids therefore makes binding fail at creation rather than leaving a null
   * field.
   */
  @UiThread
  public DuiHuanDetailsActivity_ViewBinding(final DuiHuanDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view so the same instance can be cast
    // into the field, kept for unbind and given a listener.
    View view;
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", TitleLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.dangqianNum = Utils.findRequiredViewAsType(source, R.id.dangqian_num, "field 'dangqianNum'", TextView.class);
    target.zongNum = Utils.findRequiredViewAsType(source, R.id.zong_num, "field 'zongNum'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", LinearLayout.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.centreLl = Utils.findRequiredViewAsType(source, R.id.centre_ll, "field 'centreLl'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.meidan6 = Utils.findRequiredViewAsType(source, R.id.meidan_6, "field 'meidan6'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.screenRR = Utils.findRequiredViewAsType(source, R.id.screen_RR, "field 'screenRR'", RelativeLayout.class);
    // The description names both the field and onViewClicked, so a missing id reports both
    // bindings in the error.
    view = Utils.findRequiredView(source, R.id.dui_huan_xu_zhi_btn, "field 'duiHuanXuZhiBtn' and method 'onViewClicked'");
    target.duiHuanXuZhiBtn = Utils.castView(view, R.id.dui_huan_xu_zhi_btn, "field 'duiHuanXuZhiBtn'", TextView.class);
    duiHuanXuZhiBtnClickView = view;
    // The debouncing listener drops rapid repeated taps and forwards the clicked view; all six
    // clickable views call the same onViewClicked, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.xiang_qing, "field 'xiangQing' and method 'onViewClicked'");
    target.xiangQing = Utils.castView(view, R.id.xiang_qing, "field 'xiangQing'", TextView.class);
    xiangQingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ping_jia, "field 'pingJia' and method 'onViewClicked'");
    target.pingJia = Utils.castView(view, R.id.ping_jia, "field 'pingJia'", TextView.class);
    pingJiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fenLei = Utils.findRequiredViewAsType(source, R.id.fen_lei, "field 'fenLei'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.totalEvaluateNumberTv = Utils.findRequiredViewAsType(source, R.id.total_evaluate_number_tv, "field 'totalEvaluateNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_evaluate_tv, "field 'totalEvaluateTv' and method 'onViewClicked'");
    target.totalEvaluateTv = Utils.castView(view, R.id.total_evaluate_tv, "field 'totalEvaluateTv'", TextView.class);
    totalEvaluateTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evaluateIv = Utils.findRequiredViewAsType(source, R.id.evaluate_iv, "field 'evaluateIv'", ImageView.class);
    target.evaluatePhone = Utils.findRequiredViewAsType(source, R.id.evaluate_phone, "field 'evaluatePhone'", TextView.class);
    target.rr2 = Utils.findRequiredViewAsType(source, R.id.rr_2, "field 'rr2'", RelativeLayout.class);
    target.contentEvaluateTv = Utils.findRequiredViewAsType(source, R.id.content_evaluate_tv, "field 'contentEvaluateTv'", TextView.class);
    target.evaluateRl = Utils.findRequiredViewAsType(source, R.id.evaluate_rl, "field 'evaluateRl'", LinearLayout.class);
    // The cast succeeds only if the layout declares this class or a subclass of it at this id.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FlowTagView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.shoppingcard = Utils.findRequiredViewAsType(source, R.id.shoppingcard, "field 'shoppingcard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.customerservice, "field 'customerservice' and method 'onViewClicked'");
    // Unlike the other clickable views this one is cast to LinearLayout, so taps anywhere in that
    // layout reach onViewClicked.
    target.customerservice = Utils.castView(view, R.id.customerservice, "field 'customerservice'", LinearLayout.class);
    customerserviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoppingcar, "field 'tvShoppingcar' and method 'onViewClicked'");
    target.tvShoppingcar = Utils.castView(view, R.id.tv_shoppingcar, "field 'tvShoppingcar'", TextView.class);
    tvShoppingcarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quanbu = Utils.findRequiredViewAsType(source, R.id.quanbu, "field 'quanbu'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.yiDuiHuan = Utils.findRequiredViewAsType(source, R.id.yi_dui_huan, "field 'yiDuiHuan'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before clearing this.target lets a second call be detected: the target
    // is then already null and the exception is thrown before any field is touched.
    DuiHuanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views of a hierarchy that is being torn
    // down.
    target.titleRl = null;
    target.viewPager = null;
    target.dangqianNum = null;
    target.zongNum = null;
    target.del = null;
    target.frameAd = null;
    target.rlContainer = null;
    target.tvCategory = null;
    target.title = null;
    target.centreLl = null;
    target.price = null;
    target.yuan = null;
    target.meidan6 = null;
    target.llContainer = null;
    target.screenRR = null;
    target.duiHuanXuZhiBtn = null;
    target.ll = null;
    target.view = null;
    target.xiangQing = null;
    target.pingJia = null;
    target.fenLei = null;
    target.view1 = null;
    target.totalEvaluateNumberTv = null;
    target.totalEvaluateTv = null;
    target.evaluateIv = null;
    target.evaluatePhone = null;
    target.rr2 = null;
    target.contentEvaluateTv = null;
    target.evaluateRl = null;
    target.webview = null;
    target.container = null;
    target.share = null;
    target.shoppingcard = null;
    target.customerservice = null;
    target.tvShoppingcar = null;
    target.quanbu = null;
    target.image = null;
    target.yiDuiHuan = null;
    target.rootView = null;

    // Listeners are removed through the kept references; clearing those references also releases
    // the anonymous listeners, which capture the activity.
    duiHuanXuZhiBtnClickView.setOnClickListener(null);
    duiHuanXuZhiBtnClickView = null;
    xiangQingClickView.setOnClickListener(null);
    xiangQingClickView = null;
    pingJiaClickView.setOnClickListener(null);
    pingJiaClickView = null;
    totalEvaluateTvClickView.setOnClickListener(null);
    totalEvaluateTvClickView = null;
    customerserviceClickView.setOnClickListener(null);
    customerserviceClickView = null;
    tvShoppingcarClickView.setOnClickListener(null);
    tvShoppingcarClickView = null;
  }
}
