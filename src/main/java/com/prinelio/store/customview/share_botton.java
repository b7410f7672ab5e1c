/*
 * RelativeLayout with only a Context constructor, which inflates bottom_view into itself.
 */
package com.prinelio.store.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prinelio.store.R;

public class share_botton extends RelativeLayout {
    public share_botton(Context context) {
        super(context);
        LayoutInflater inflater=LayoutInflater.from(context);
        // Using this as the root attaches the inflated views directly to this layout.
        inflater.inflate(R.layout.bottom_view,this);
    }
}
