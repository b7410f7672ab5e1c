/*
 * Fills QianDaoDialog's five view fields from a source view, requiring each id to be present, and
 * forwards debounced clicks on queding_btn to onViewClicked together with the clicked view. unbind
 * clears the fields and that listener, and throws if it is called twice.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.view.MyListView;

public class QianDaoDialog_ViewBinding implements Unbinder {
    private QianDaoDialog target;

    private View quedingBtnView;

    public QianDaoDialog_ViewBinding(QianDaoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public QianDaoDialog_ViewBinding(final QianDaoDialog target, View source) {
        this.target = target;

        target.jiFen = Utils.findRequiredViewAsType(source, R.id.ji_fen, "field 'jiFen'", TextView.class);
        target.qianDaoTime = Utils.findRequiredViewAsType(source, R.id.qian_dao_time, "field 'qianDaoTime'", TextView.class);
        // The button is looked up once and then used both as the field, after a checked cast to
        // TextView, and as the click source.
        View view = Utils.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn' and method 'onViewClicked'");
        target.quedingBtn = Utils.castView(view, R.id.queding_btn, "field 'quedingBtn'", TextView.class);
        this.quedingBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.qianDaoList = Utils.findRequiredViewAsType(source, R.id.qian_dao_list, "field 'qianDaoList'", MyListView.class);
        target.qianDaoTig = Utils.findRequiredViewAsType(source, R.id.qian_dao_tig, "field 'qianDaoTig'", TextView.class);
    }

    @Override
    public void unbind() {
        QianDaoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jiFen = null;
        target.qianDaoTime = null;
        target.quedingBtn = null;
        target.qianDaoList = null;
        target.qianDaoTig = null;

        this.quedingBtnView.setOnClickListener(null);
        this.quedingBtnView = null;
    }
}
