/*
 * RelativeLayout that inflates orderdetail_rl into itself in its single-argument constructor.
 */
package com.prinelio.store.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prinelio.store.R;

public class OderDetail_RL extends RelativeLayout {
    public OderDetail_RL(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
         inflater.inflate(R.layout.orderdetail_rl, this);

    }

    /**
     * This runs when the view is declared in XML; it skips inflation, so the layout's children are
     * absent.
     */
    public OderDetail_RL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
