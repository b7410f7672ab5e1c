/*
 * Assigns TeamLeaderDialog's five bound view fields from the window's decor view and nulls them
 * again on unbind. The dialog's ButterKnife.bind(this) call reaches this class through the
 * one-argument constructor.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.view.MyWebView;

public class TeamLeaderDialog_ViewBinding implements Unbinder {
  private TeamLeaderDialog target;

  public TeamLeaderDialog_ViewBinding(TeamLeaderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamLeaderDialog_ViewBinding(TeamLeaderDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent or the view is not of the given
    // type, and its message names the field.
    target.teamLeaderRuleTitle = Utils.findRequiredViewAsType(source, R.id.team_leader_rule_title, "field 'teamLeaderRuleTitle'", TextView.class);
    target.teamLeaderNum = Utils.findRequiredViewAsType(source, R.id.team_leader_num, "field 'teamLeaderNum'", TextView.class);
    target.teamLeaderWebview = Utils.findRequiredViewAsType(source, R.id.team_leader_webview, "field 'teamLeaderWebview'", MyWebView.class);
    target.teamLeaderRuleYesBtn = Utils.findRequiredViewAsType(source, R.id.team_leader_rule_yes_btn, "field 'teamLeaderRuleYesBtn'", TextView.class);
    target.becomeHhrBtn = Utils.findRequiredViewAsType(source, R.id.become_hhr_btn, "field 'becomeHhrBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamLeaderDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLeaderRuleTitle = null;
    target.teamLeaderNum = null;
    target.teamLeaderWebview = null;
    target.teamLeaderRuleYesBtn = null;
    target.becomeHhrBtn = null;
  }
}
