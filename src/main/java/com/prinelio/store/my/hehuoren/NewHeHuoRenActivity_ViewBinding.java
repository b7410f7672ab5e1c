/*
 * Connects NewHeHuoRenActivity's nine annotated view fields to views in its layout, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view, so
 * the content view must already be set. Each lookup names its field, so a missing view or one of
 * the wrong type fails with a message pointing at that field.
 */
package com.prinelio.store.my.hehuoren;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

public class NewHeHuoRenActivity_ViewBinding implements Unbinder {
    private NewHeHuoRenActivity target;

    public NewHeHuoRenActivity_ViewBinding(NewHeHuoRenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewHeHuoRenActivity_ViewBinding(NewHeHuoRenActivity target, View source) {
        this.target = target;

        target.dalibaoTitle = Utils.findRequiredViewAsType(source, R.id.dalibao_title, "field 'dalibaoTitle'", TitleLayout.class);
        target.mflImage = Utils.findRequiredViewAsType(source, R.id.mfl_image, "field 'mflImage'", ImageView.class);
        target.mflTitle = Utils.findRequiredViewAsType(source, R.id.mfl_title, "field 'mflTitle'", TextView.class);
        target.rmb = Utils.findRequiredViewAsType(source, R.id.rmb, "field 'rmb'", TextView.class);
        target.rmbQian = Utils.findRequiredViewAsType(source, R.id.rmb_qian, "field 'rmbQian'", TextView.class);
        target.mflYuanjia = Utils.findRequiredViewAsType(source, R.id.mfl_yuanjia, "field 'mflYuanjia'", TextView.class);
        target.mflLingqu = Utils.findRequiredViewAsType(source, R.id.mfl_lingqu, "field 'mflLingqu'", TextView.class);
        target.mflFenxiangBtn = Utils.findRequiredViewAsType(source, R.id.mfl_fenxiang_btn, "field 'mflFenxiangBtn'", LinearLayout.class);
        target.dalibaoRecycler = Utils.findRequiredViewAsType(source, R.id.dalibao_recycler, "field 'dalibaoRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewHeHuoRenActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating, and stops this
        // object from holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so code touching them must run only
        // while bound.
        target.dalibaoTitle = null;
        target.mflImage = null;
        target.mflTitle = null;
        target.rmb = null;
        target.rmbQian = null;
        target.mflYuanjia = null;
        target.mflLingqu = null;
        target.mflFenxiangBtn = null;
        target.dalibaoRecycler = null;
    }
}
