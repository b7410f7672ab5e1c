/*
 * Assigns the four views the activity reads to its fields from a root view, and clears them again
 * on unbind.
 */
package com.prinelio.store.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.util.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FenXiangZhuanActivity_ViewBinding implements Unbinder {
    private FenXiangZhuanActivity target;

    /**
     * Uses the window's decor view as the root, so the content layout must already be set.
     */
    public FenXiangZhuanActivity_ViewBinding(FenXiangZhuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field when the id is missing or holds another
     * view type.
     */
    public FenXiangZhuanActivity_ViewBinding(FenXiangZhuanActivity target, View source) {
        this.target = target;

        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", TitleLayout.class);
        target.fenxiangzhuanRv = Utils.findRequiredViewAsType(source, R.id.fenxiangzhuan_rv, "field 'fenxiangzhuanRv'", XRecyclerView.class);
        target.sha = Utils.findRequiredViewAsType(source, R.id.sha, "field 'sha'", ImageView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FenXiangZhuanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleRl = null;
        target.fenxiangzhuanRv = null;
        target.sha = null;
        target.smart = null;
    }
}
