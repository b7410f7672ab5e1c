package com.prinelio.store.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose characters can be spread apart with setSpacing.
 */
public class ChangeTextViewSpace extends AppCompatTextView {

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Extra space between characters, in hundredths of the text size (60 = 0.6 em).
     */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing / 100f);
    }
}
