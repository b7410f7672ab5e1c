/*
 * LinearLayout that fills itself from the tv layout when it is created in code with only a
 * Context.
 */
package com.prinelio.store.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.prinelio.store.R;

public class TextViewBlack extends LinearLayout {
    public TextViewBlack(Context context) {
        super(context);
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.tv,this);
    }

    /**
     * This and the three-argument constructor only call the superclass, so an instance declared in
     * XML has no inflated children.
     */
    public TextViewBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBlack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
