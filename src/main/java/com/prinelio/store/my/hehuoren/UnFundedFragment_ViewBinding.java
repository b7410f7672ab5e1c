/*
 * Looks up UnFundedFragment's recycler and refresh layout in the view the fragment inflated, and
 * clears both on unbind. There is only the two-argument constructor, since the fragment's views
 * live in its own inflated view rather than an activity window; a second unbind throws because
 * target is cleared first.
 */
package com.prinelio.store.my.hehuoren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnFundedFragment_ViewBinding implements Unbinder {
    private UnFundedFragment target;

    public UnFundedFragment_ViewBinding(UnFundedFragment target, View source) {
        this.target = target;

        target.unfundedRecycler = Utils.findRequiredViewAsType(source, R.id.unfunded_recycler, "field 'unfundedRecycler'", RecyclerView.class);
        target.unfundedSmart = Utils.findRequiredViewAsType(source, R.id.unfunded_smart, "field 'unfundedSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UnFundedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unfundedRecycler = null;
        target.unfundedSmart = null;
    }
}
