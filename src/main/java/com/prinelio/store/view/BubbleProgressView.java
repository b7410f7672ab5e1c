/*
 * Draws a horizontal progress track with a filled portion and a speech-bubble label that rides
 * above the fill's leading end. onSizeChanged builds the track path and loads it into a
 * PathMeasure. onDraw then paints the track and fill, followed by the bubble. Both steps read
 * their positions from that shared measure and from the fraction in mProgress. The setProgress
 * overloads store the fraction and label text and request a redraw, so positions are only
 * meaningful after onSizeChanged has run.
 */
package com.prinelio.store.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.prinelio.store.R;

/**
 * 描述：自定义气泡进度条
 */

public class BubbleProgressView extends View {

    private Paint mPaintProgress;
    private int mColorProgressBg;//进度条背景颜色
    private LinearGradient mPaintProgressBg;//进度条颜色
    private float mProgressHeight;
    private Paint mPaintBubble;
    private float mBubbleTriangleHeight;
    private float mBubbleRectRound;
    private float mBubbleTriangleToProgressMargin;
    private float mProgressStrMarginHeight;
    private Paint mPaintProgressStr;
    private float mTextSize;
    private int mColorProgressStr = 0xFFFFFFFF;

    /**
     * Fraction of the track to fill, expected in 0..1 because it is multiplied by the path length:
     * 0.5 reaches the track midpoint.
     */
    private float mProgress = 0f;
    private String mProgressStr = "0";
    private Path mPathSrc;
    private Path mPathDst;
    private PathMeasure mPathMeasure;
    private Paint.FontMetricsInt mFontMetricsInt;
    private Path mPathBubble;

    public BubbleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both other constructors chain into this one, so paints, paths and sizes are set up here
        // exactly once.
        init();
    }

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {

        mProgressHeight = getPx(R.dimen.dp_10);
        mBubbleTriangleHeight = getPx(R.dimen.dp_5);
        mBubbleRectRound = getPx(R.dimen.dp_5);
        mBubbleTriangleToProgressMargin = getPx(R.dimen.dp_6);
        mTextSize = getPx(R.dimen.dp_12);
        mProgressStrMarginHeight = getPx(R.dimen.dp_8);

        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(mProgressHeight);

        mPaintBubble = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBubble.setStrokeCap(Paint.Cap.ROUND);
        mPaintBubble.setStyle(Paint.Style.FILL);
        mPaintBubble.setStrokeJoin(Paint.Join.ROUND);

        mPaintProgressStr = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgressStr.setColor(mColorProgressStr);
        mPaintProgressStr.setTextSize(mTextSize);
        mPaintProgressStr.setTextAlign(Paint.Align.CENTER);

        mPathSrc = new Path();
        mPathDst = new Path();
        mPathBubble = new Path();
        mPathMeasure = new PathMeasure();

        mColorProgressBg = getResources().getColor(R.color.color_C21520);
        mPaintBubble.setColor(getResources().getColor(R.color.color_FECB00));
        // Both gradient stops use the same color, so the filled portion renders as one color
        // applied through a shader.
        mPaintProgressBg = new LinearGradient(0, 0, 0, mProgressHeight, Color.parseColor("#FECB00"), Color.parseColor("#FECB00"), Shader.TileMode.MIRROR);
        // Cached once because the label paint's text size is only set in init; drawBubble uses
        // these metrics to center the label vertically.
        mFontMetricsInt = mPaintProgressStr.getFontMetricsInt();
    }

    private int getPx(int dimen) {
        return getContext().getResources().getDimensionPixelSize(dimen);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mPathSrc.reset();
        // The line runs 16dp in from each side, one pixel above the half-stroke inset from the
        // bottom, so the whole stroke stays inside the view; the round caps reach 5dp of the 16dp
        // margin at the default stroke height.
        mPathSrc.moveTo(getPx(R.dimen.dp_16), h - mProgressHeight / 2 - 1f);
        mPathSrc.lineTo(w-getPx(R.dimen.dp_16), h - mProgressHeight / 2 - 1f);
        // Binding the measure here lets both draw methods turn the progress fraction into lengths
        // and points on this line.
        mPathMeasure.setPath(mPathSrc, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawBubble(canvas);
    }

    private void drawBubble(Canvas canvas) {

        // 1. 绘制气泡

        // 测量文字宽高
        Rect bounds = new Rect();
        mPaintProgressStr.getTextBounds(mProgressStr, 0, mProgressStr.length(), bounds);
        //圆角矩形的宽和高
        int rectWidth = bounds.width();
        int rectHeight = (int) (bounds.height() + mProgressStrMarginHeight);

        //通过PathMeasure获取进度末端的点，气泡跟随该点移动

        // 清空path
        mPathBubble.reset();
        float[] pos = new float[2];//截取的点数组，【0】是x，【1】是y
        float[] tan = new float[2];//该点的切线数组
        // With progress 0.5 on a 300px track this is 150px, and getPosTan then yields the point at
        // the fill's end.
        float mLenth = mProgress * mPathMeasure.getLength();//计算出当前长度值
        mPathMeasure.getPosTan(mLenth, pos, tan);
        // Bottom of the triangle's base band: half a stroke above the track centre, then the
        // configured gap higher.
        float marginY = pos[1] - mProgressHeight / 2 - mBubbleTriangleToProgressMargin;
        //三角形尖端
        mPathBubble.moveTo(pos[0], pos[1] - mProgressHeight);
        mPathBubble.lineTo(pos[0] + mBubbleTriangleHeight, marginY - mBubbleTriangleHeight);
        mPathBubble.lineTo(pos[0] - mBubbleTriangleHeight, marginY - mBubbleTriangleHeight);
        mPathBubble.close();

        float[] posFirst = new float[2];
        float[] tanFirst = new float[2];
        mPathMeasure.getPosTan(0, posFirst, tanFirst);

        // The box is rectWidth plus two triangle heights plus two corner radii wide, and is
        // normally centred on the progress point. With rectWidth 30 and both sizes 5, the width is
        // 50 and the centred left is x-25. At progress 0 it is clamped to start-10, shifting the
        // box right so it does not overhang the track start.
        float left = Math.max(pos[0] - mBubbleTriangleHeight - mBubbleRectRound - (rectWidth / 2f), posFirst[0] - mBubbleTriangleHeight - mBubbleRectRound);
        float right = Math.min(left + rectWidth + mBubbleTriangleHeight * 2f + mBubbleRectRound * 2f, posFirst[0] + mPathMeasure.getLength() + mBubbleTriangleHeight + mBubbleRectRound);
        // This compares against the same expression used as the min's second argument, so it holds
        // only when the right edge was clamped at the track end. Left is then pulled back to keep
        // the full box width.
        if (right == posFirst[0] + mPathMeasure.getLength() + mBubbleTriangleHeight + mBubbleRectRound) {
            left = right - rectWidth - mBubbleTriangleHeight * 2f - mBubbleRectRound * 2f;
        }

        RectF rectF = new RectF(left, marginY - mBubbleTriangleHeight - rectHeight, right, marginY - mBubbleTriangleHeight);
        mPathBubble.addRoundRect(rectF, mBubbleRectRound, mBubbleRectRound, Path.Direction.CW);

        canvas.drawPath(mPathBubble, mPaintBubble);

        // 3. 绘制圆角矩形中的文字
        // 获取单个字符高度 (只支持纯字符的计算)
        int dy = (mFontMetricsInt.bottom - mFontMetricsInt.ascent) / 2 - mFontMetricsInt.bottom;

        canvas.drawText(mProgressStr, rectF.centerX(), rectF.centerY() + dy, mPaintProgressStr);
    }

    private void drawProgress(Canvas canvas) {
        // 2. 绘制进度
        mPathDst.reset();
        // Reset first so the shader set for the previous fill is removed; otherwise the background
        // track would also be painted with it.
        mPaintProgress.reset();
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(mProgressHeight);
        mPaintProgress.setColor(mColorProgressBg);
        canvas.drawPath(mPathSrc, mPaintProgress);

        float mLenth = mProgress * mPathMeasure.getLength();//计算出当前长度值
        // At zero progress the segment is empty and only the background track shows.
        mPathMeasure.getSegment(0, mLenth, mPathDst, true);//截取指定长度值的点之间的路径
        mPaintProgress.setShader(mPaintProgressBg);
        canvas.drawPath(mPathDst, mPaintProgress);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // The label truncates toward zero, so 0.456 shows "45%" and 1.0 shows "100%".
        mProgressStr = ((int) (progress * 100f)) + "%";
        invalidate();
    }

    /**
     * Same as above, but the caller supplies the label text, which is drawn as given and sizes the
     * bubble.
     */
    public void setProgress(float progress, String progressStr) {
        mProgress = progress;
        mProgressStr = progressStr;
        invalidate();
    }
}
