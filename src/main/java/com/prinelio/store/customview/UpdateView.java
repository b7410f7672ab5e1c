/*
 * RelativeLayout that inflates the updateview layout into itself in its only constructor.
 */
package com.prinelio.store.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prinelio.store.R;

public class UpdateView extends RelativeLayout {

    public UpdateView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.updateview, this);
    }

    /**
     * Adds nothing beyond the superclass hook that runs after this view's XML children are
     * inflated.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


    }
}
