/*
 * Connects TeamLeaderRuleActivity's annotated fields to views found under a source view and routes
 * clicks on four of them to onViewClicked. The constructor looks up each required view by id and
 * casts it to the field's type. It keeps each clickable view in its own field so that unbind can
 * later detach the listeners. unbind clears the activity's fields and those listeners; calling it
 * a second time throws.
 */
package com.prinelio.store.teamleader;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class TeamLeaderRuleActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it also serves as the already-unbound flag.
     */
    private TeamLeaderRuleActivity target;

    /**
     * These four fields hold the clickable views only so unbind can remove their listeners; each
     * one pairs with one id in the constructor.
     */
    private View view7f080662;
    private View view7f08036e;
    private View view7f08036c;
    private View view7f080657;

    public TeamLeaderRuleActivity_ViewBinding(TeamLeaderRuleActivity target) {
        // The activity's decor view is the search root, so ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public TeamLeaderRuleActivity_ViewBinding(final TeamLeaderRuleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, and castView
        // fails the same way if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.team_rule_back, "field 'teamRuleBack' and method 'onViewClicked'");
        target.teamRuleBack = Utils.castView(view, R.id.team_rule_back, "field 'teamRuleBack'", RelativeLayout.class);
        view7f080662 = view;
        // The debouncing listener lets one click through and drops further clicks until it
        // re-enables on the next main-thread pass, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.teamYqNum = Utils.findRequiredViewAsType(source, R.id.team_yq_num, "field 'teamYqNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_ji_yao_qing_btn, "field 'liJiYaoQingBtn' and method 'onViewClicked'");
        target.liJiYaoQingBtn = Utils.castView(view, R.id.li_ji_yao_qing_btn, "field 'liJiYaoQingBtn'", TextView.class);
        view7f08036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_ji_jia_ru_btn, "field 'liJiJiaRuBtn' and method 'onViewClicked'");
        target.liJiJiaRuBtn = Utils.castView(view, R.id.li_ji_jia_ru_btn, "field 'liJiJiaRuBtn'", TextView.class);
        view7f08036c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_leader_rule_btn, "field 'teamLeaderRuleBtn' and method 'onViewClicked'");
        target.teamLeaderRuleBtn = Utils.castView(view, R.id.team_leader_rule_btn, "field 'teamLeaderRuleBtn'", RelativeLayout.class);
        view7f080657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // top gets no listener and is bound as a plain View, so no cast is needed.
        target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    }

    @Override
    public void unbind() {
        TeamLeaderRuleActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamRuleBack = null;
        target.teamYqNum = null;
        target.liJiYaoQingBtn = null;
        target.liJiJiaRuBtn = null;
        target.teamLeaderRuleBtn = null;
        target.top = null;

        // Removing the listeners means the views no longer reach the activity through their click
        // handlers.
        view7f080662.setOnClickListener(null);
        view7f080662 = null;
        view7f08036e.setOnClickListener(null);
        view7f08036e = null;
        view7f08036c.setOnClickListener(null);
        view7f08036c = null;
        view7f080657.setOnClickListener(null);
        view7f080657 = null;
    }
}
