/*
 * Binds TeamPeopleNumberActivity's title, two tab buttons and frame. Clicks on both buttons go to
 * the activity's single onViewClicked method, which tells them apart by view id. The button views
 * are also kept in this object's own fields because unbind needs them to detach the click
 * listeners after the activity's fields are nulled.
 */
package com.prinelio.store.my.hehuoren;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

public class TeamPeopleNumberActivity_ViewBinding implements Unbinder {
    private TeamPeopleNumberActivity target;

    /**
     * Held only so unbind can remove the click listener from this button.
     */
    private View view7f080464;
    private View view7f080469;

    public TeamPeopleNumberActivity_ViewBinding(TeamPeopleNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamPeopleNumberActivity_ViewBinding(final TeamPeopleNumberActivity target, View source) {
        this.target = target;

        View view;
        target.temPeopleNumTitle = Utils.findRequiredViewAsType(source, R.id.tem_people_num_title, "field 'temPeopleNumTitle'", TitleLayout.class);
        view = Utils.findRequiredView(source, R.id.num_funded_btn, "field 'numFundedBtn' and method 'onViewClicked'");
        target.numFundedBtn = Utils.castView(view, R.id.num_funded_btn, "field 'numFundedBtn'", TextView.class);
        view7f080464 = view;
        // The debouncing listener forwards each click through doClick; target is final so this
        // anonymous class can call the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.num_unfunded_btn, "field 'numUnfundedBtn' and method 'onViewClicked'");
        target.numUnfundedBtn = Utils.castView(view, R.id.num_unfunded_btn, "field 'numUnfundedBtn'", TextView.class);
        view7f080469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.numFrameLayout = Utils.findRequiredViewAsType(source, R.id.num_frame_layout, "field 'numFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TeamPeopleNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.temPeopleNumTitle = null;
        target.numFundedBtn = null;
        target.numUnfundedBtn = null;
        target.numFrameLayout = null;

        // Removing the listeners drops their references to the activity. Both fields are then
        // nulled, and a second unbind is stopped by the check above before it reaches these lines.
        view7f080464.setOnClickListener(null);
        view7f080464 = null;
        view7f080469.setOnClickListener(null);
        view7f080469 = null;
    }
}
