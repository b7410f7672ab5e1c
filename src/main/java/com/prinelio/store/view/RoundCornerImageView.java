/*
 * Clips the image to a rounded rectangle on every draw. onDraw rebuilds the reused path from the
 * view's current size and the radius from radiusDp, clips the canvas, lets the image view draw,
 * then restores the canvas. Subclasses change only the radius, by overriding radiusDp.
 */
package com.prinelio.store.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners.
 */
public class RoundCornerImageView extends AppCompatImageView {

    /**
     * Reused on each draw so onDraw allocates nothing; both are reset from the current size every
     * time, so size changes take effect.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Corner radius in dp.
     */
    protected float radiusDp() {
        return 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels, e.g. 5dp at density 2.0 gives a 10px radius.
        float radius = radiusDp() * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The saved count lets restoreToCount undo exactly this clip, so it does not carry over
        // into later drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
