/*
 * LinearLayout that fills itself with the pin_tuan_head_two layout. Only the context-only
 * constructor inflates it; the attribute-based constructors leave the layout empty.
 */
package com.prinelio.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.prinelio.store.R;

public class PinTuanHeadTwoView extends LinearLayout {

    public PinTuanHeadTwoView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pin_tuan_head_two,this);

    }

    public PinTuanHeadTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PinTuanHeadTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
