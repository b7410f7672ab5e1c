/*
 * Custom RelativeLayout that fills itself with the home_detali_four layout: the one- and
 * two-argument constructors inflate it with this view as the root, so the layout's children become
 * direct children of this view.
 */
package com.prinelio.store.taskhall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prinelio.store.R;

public class DetailHeadView extends RelativeLayout{
    public DetailHeadView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_detali_four,this);
    }


    public DetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_detali_four,this);
    }

    public DetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
