/*
 * FrameLayout that fills itself with the home_detali_two layout as soon as it is built. Each of
 * the three constructors calls the matching super constructor first and then inflates with this
 * view as the root. Code and XML creation therefore get the same children.
 */
package com.prinelio.store.taskhall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.prinelio.store.R;

public class DetailHeadViewTwo extends FrameLayout {
    public DetailHeadViewTwo(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_detali_two,this);
    }

    public DetailHeadViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_detali_two,this);
    }

    public DetailHeadViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.home_detali_two,this);
    }
}
