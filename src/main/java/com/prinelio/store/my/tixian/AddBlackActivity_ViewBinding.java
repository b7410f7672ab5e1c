/*
 * Connects the add-card screen's views to fields on the activity and routes taps on two text views
 * to its onViewClicked method. The one-argument constructor looks views up under the window's
 * decor view, so it can only run after the activity's content view is set. The two-argument
 * constructor does the lookups, and any required view that is missing makes it throw. unbind
 * undoes every step, and a second call throws because the first one nulls the target.
 */
package com.prinelio.store.my.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

public class AddBlackActivity_ViewBinding implements Unbinder {
    private AddBlackActivity target;
    /**
     * Both clickable views are kept here only so unbind can detach their listeners.
     */
    private View view7f08075d;
    private View view7f080731;

    public AddBlackActivity_ViewBinding(AddBlackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBlackActivity_ViewBinding(final AddBlackActivity target, View source) {
        this.target = target;
        target.CardNameTv = Utils.findRequiredViewAsType(source, R.id.Card_name_tv, "field 'CardNameTv'", EditText.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
        target.pcidTv = Utils.findRequiredViewAsType(source, R.id.pcid_tv, "field 'pcidTv'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
        target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
        view7f08075d = view;
        // Debounced listener: a tap that arrives right after another one is dropped, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view7f080731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBlackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.CardNameTv = null;
        target.nameTv = null;
        target.pcidTv = null;
        target.tvTijiao = null;
        target.tvName = null;

        view7f08075d.setOnClickListener(null);
        view7f08075d = null;
        view7f080731.setOnClickListener(null);
        view7f080731 = null;
    }
}
