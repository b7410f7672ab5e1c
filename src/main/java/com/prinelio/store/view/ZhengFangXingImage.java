/*
 * Square image view: the image view measures normally, then the result is replaced so that the
 * height equals the measured width.
 */
package com.prinelio.store.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square ImageView: its height always equals its width.
 */
public class ZhengFangXingImage extends AppCompatImageView {

    public ZhengFangXingImage(Context context) {
        super(context);
    }

    public ZhengFangXingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This must follow super.onMeasure, because getMeasuredWidth reads the width just set
        // there. For example, a width of 120px gives 120x120 whatever height the parent offered.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
