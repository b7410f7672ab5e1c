package com.prinelio.store.comm;

import android.content.Context;
import android.util.AttributeSet;

import com.prinelio.store.R;

/**
 * The draggable floating feedback button.
 */
public class AbastractDragFloatwentifankui extends AbastractDragFloatRL {

    public AbastractDragFloatwentifankui(Context context) {
        super(context);
    }

    public AbastractDragFloatwentifankui(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int iconRes() {
        return R.mipmap.yjfk;
    }
}
