/*
 * RelativeLayout that attaches the cusimageview layout as its children when it is constructed with
 * just a Context.
 */
package com.prinelio.store.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prinelio.store.R;

public class CustomerImageView extends RelativeLayout {
    public CustomerImageView(Context context) {
        super(context);
        LayoutInflater inflater= LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views directly as children of this
        // layout.
        inflater.inflate(R.layout.cusimageview,this);
    }

    /**
     * This and the three-argument constructor only call the superclass, so nothing is inflated on
     * these paths.
     */
    public CustomerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
