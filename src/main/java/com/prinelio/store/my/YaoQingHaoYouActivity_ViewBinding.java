/*
 * Binds YaoQingHaoYouActivity's views. It looks up each required view in the source tree and casts
 * it into the activity's field; for the four click targets it also installs a debounced listener
 * that forwards to onViewClicked. It keeps those four views so unbind can detach their listeners
 * after clearing every bound field.
 */
package com.prinelio.store.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class YaoQingHaoYouActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding is already cleared.
   */
  private YaoQingHaoYouActivity target;

  /**
   * This and the next three fields hold the click-bound views only so unbind can remove their
   * listeners.
   */
  private View imageView5View;

  private View yzcwczView;

  private View yczhhrView;

  private View lijifenxiangBtnView;

  public YaoQingHaoYouActivity_ViewBinding(YaoQingHaoYouActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public YaoQingHaoYouActivity_ViewBinding(final YaoQingHaoYouActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and the method
    // for that error's message.
    view = Utils.findRequiredView(source, R.id.imageView5, "field 'imageView5' and method 'onViewClicked'");
    target.imageView5 = Utils.castView(view, R.id.imageView5, "field 'imageView5'", ImageView.class);
    imageView5View = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzcwcz, "field 'yzcwcz' and method 'onViewClicked'");
    target.yzcwcz = Utils.castView(view, R.id.yzcwcz, "field 'yzcwcz'", TextView.class);
    yzcwczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yczhhr, "field 'yczhhr' and method 'onViewClicked'");
    target.yczhhr = Utils.castView(view, R.id.yczhhr, "field 'yczhhr'", TextView.class);
    yczhhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lijifenxiang_btn, "field 'lijifenxiangBtn' and method 'onViewClicked'");
    target.lijifenxiangBtn = Utils.castView(view, R.id.lijifenxiang_btn, "field 'lijifenxiangBtn'", TextView.class);
    lijifenxiangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click bindings are only looked up and cast; top is taken as a plain View.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.yaoqingmaText = Utils.findRequiredViewAsType(source, R.id.yaoqingma_text, "field 'yaoqingmaText'", TextView.class);
    target.fuzhi = Utils.findRequiredViewAsType(source, R.id.fuzhi, "field 'fuzhi'", TextView.class);
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
  }

  @Override
  public void unbind() {
    YaoQingHaoYouActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView5 = null;
    target.yzcwcz = null;
    target.yczhhr = null;
    target.lijifenxiangBtn = null;
    target.fragment = null;
    target.yaoqingmaText = null;
    target.fuzhi = null;
    target.top = null;

    // Each listener is set to null so these views no longer call back into the activity once it is
    // unbound.
    imageView5View.setOnClickListener(null);
    imageView5View = null;
    yzcwczView.setOnClickListener(null);
    yzcwczView = null;
    yczhhrView.setOnClickListener(null);
    yczhhrView = null;
    lijifenxiangBtnView.setOnClickListener(null);
    lijifenxiangBtnView = null;
  }
}
