package com.prinelio.store.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RoundCornerImageView with small (3dp) corners, used for the ID card photos.
 */
public class RoundCornerThreeImageView extends RoundCornerImageView {

    public RoundCornerThreeImageView(Context context) {
        super(context);
    }

    public RoundCornerThreeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float radiusDp() {
        return 3;
    }
}
