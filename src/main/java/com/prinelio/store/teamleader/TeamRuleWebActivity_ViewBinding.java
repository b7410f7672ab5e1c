/*
 * Binds TeamRuleWebActivity's two fields to the MyWebView and RelativeLayout found in the activity
 * window, without setting any click listeners. unbind sets both fields to null and throws if it is
 * called twice.
 */
package com.prinelio.store.teamleader;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.view.MyWebView;

public class TeamRuleWebActivity_ViewBinding implements Unbinder {
    private TeamRuleWebActivity target;

    public TeamRuleWebActivity_ViewBinding(TeamRuleWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamRuleWebActivity_ViewBinding(TeamRuleWebActivity target, View source) {
        this.target = target;

        target.teamRuleWeb = Utils.findRequiredViewAsType(source, R.id.team_rule_web, "field 'teamRuleWeb'", MyWebView.class);
        target.teamRuleWebBack = Utils.findRequiredViewAsType(source, R.id.team_rule_web_back, "field 'teamRuleWebBack'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TeamRuleWebActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamRuleWeb = null;
        target.teamRuleWebBack = null;
    }
}
