/*
 * RelativeLayout that fills itself with the customerservice_view layout when it is constructed in
 * code with only a Context.
 */
package com.prinelio.store.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prinelio.store.R;

public class Custmoerservice_view extends RelativeLayout {
    public Custmoerservice_view(Context context) {
        super(context);
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.customerservice_view,this);


    }

    /**
     * This is the constructor used when the view is declared in XML, and it only calls the
     * superclass, so no child layout is added.
     */
    public Custmoerservice_view(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
