package com.prinelio.store.comm;

import android.content.Context;
import android.util.AttributeSet;

import com.prinelio.store.R;

/**
 * The draggable floating customer service button.
 */
public class AbastractDragFloatRLkefu extends AbastractDragFloatRL {

    public AbastractDragFloatRLkefu(Context context) {
        super(context);
    }

    public AbastractDragFloatRLkefu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int iconRes() {
        return R.mipmap.lxkf;
    }
}
