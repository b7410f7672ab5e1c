/*
 * RelativeLayout that loads the eceivedgoodview layout into itself only when it is built through
 * the one-argument constructor.
 */
package com.prinelio.store.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prinelio.store.R;

public class ReceivedGoodView extends RelativeLayout {
    public ReceivedGoodView(Context context) {
        super(context);
        LayoutInflater inflater= LayoutInflater.from(context);
        inflater.inflate(R.layout.eceivedgoodview,this);
    }

    /**
     * Both attribute-taking constructors forward to the superclass without inflating, so a view
     * declared in XML starts empty.
     */
    public ReceivedGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceivedGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
