/*
 * Connects PinTuanDialog's annotated fields to views looked up in a source view and routes clicks
 * on the cha view to onViewClicked; unbind undoes both. Each lookup is required, so a layout
 * missing any listed id makes construction throw instead of leaving a null field. The one-argument
 * constructor searches the dialog's decor view, so it finds views only after setContentView has
 * inflated the layout.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.view.RoundImageView;

public class PinTuanDialog_ViewBinding implements Unbinder {
    private PinTuanDialog target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View chaView;

    public PinTuanDialog_ViewBinding(PinTuanDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PinTuanDialog_ViewBinding(final PinTuanDialog target, View source) {
        this.target = target;

        target.beiJing = Utils.findRequiredViewAsType(source, R.id.bei_jing, "field 'beiJing'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.timeTigOne = Utils.findRequiredViewAsType(source, R.id.time_tig_one, "field 'timeTigOne'", TextView.class);
        target.pinTuanGrid = Utils.findRequiredViewAsType(source, R.id.pin_tuan_grid, "field 'pinTuanGrid'", MyGridView.class);
        target.timeTigTwo = Utils.findRequiredViewAsType(source, R.id.time_tig_two, "field 'timeTigTwo'", TextView.class);
        target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
        target.gongXi = Utils.findRequiredViewAsType(source, R.id.gong_xi, "field 'gongXi'", ImageView.class);
        target.chengGongHead = Utils.findRequiredViewAsType(source, R.id.cheng_gong_head, "field 'chengGongHead'", RoundImageView.class);
        target.chengGongPhone = Utils.findRequiredViewAsType(source, R.id.cheng_gong_phone, "field 'chengGongPhone'", TextView.class);
        target.yingFen = Utils.findRequiredViewAsType(source, R.id.ying_fen, "field 'yingFen'", TextView.class);
        target.pintuanBtn = Utils.findRequiredViewAsType(source, R.id.pintuan_btn, "field 'pintuanBtn'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.cha, "method 'onViewClicked'");
        this.chaView = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PinTuanDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.beiJing = null;
        target.title = null;
        target.timeTigOne = null;
        target.pinTuanGrid = null;
        target.timeTigTwo = null;
        target.timeLl = null;
        target.gongXi = null;
        target.chengGongHead = null;
        target.chengGongPhone = null;
        target.yingFen = null;
        target.pintuanBtn = null;

        // The listener holds the dialog through target, so removing it drops the view's reference
        // to the dialog.
        this.chaView.setOnClickListener(null);
        this.chaView = null;
    }
}
