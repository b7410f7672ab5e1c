/*
 * Fills WelcomeGuideActivity's four view fields from a source view, and unbind clears them again.
 * The one-argument constructor uses the activity's decor view as the source. topBarGuide is
 * fetched as a plain View, while the other three are checked against their types. unbind nulls
 * target, so a second call throws.
 */
package com.prinelio.store;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.rootLayoutGuid = Utils.findRequiredViewAsType(source, R.id.root_layout_guid, "field 'rootLayoutGuid'", RelativeLayout.class);
    target.topBarGuide = Utils.findRequiredView(source, R.id.top_bar_guide, "field 'topBarGuide'");
  }

  @Override
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    // Rejects a repeated unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.magicIndicator1 = null;
    target.rootLayoutGuid = null;
    target.topBarGuide = null;
  }
}
