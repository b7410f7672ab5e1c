/*
 * RelativeLayout that inflates oderdetail_item into itself when it is created in code with a
 * Context.
 */
package com.prinelio.store.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prinelio.store.R;

public class OderDetail_item_view extends RelativeLayout {
    public OderDetail_item_view(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root adds the item's views as children of this layout.
        inflater.inflate(R.layout.oderdetail_item, this);

    }

    public OderDetail_item_view(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
