/*
 * Extends ProgressBar to draw a rounded track, a two-tone circle marker at the progress point, and
 * the progress value as text centred on that marker. Colors, text size, bar heights and text
 * visibility are read from styled attributes at construction. Padding is then derived from the
 * reached-bar height. onMeasure fixes mRealWidth, the drawable width between paddings, which
 * onDraw needs. onDraw maps getProgress()/getMax() onto that width and paints the reached bar, the
 * unreached bar, the circles and the text in that order, so later shapes overlap earlier ones.
 */
package com.prinelio.store.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.prinelio.store.R;

public class HorizontalProgressBarWithNumber extends ProgressBar {
    private static final int DEFAULT_TEXT_SIZE = 10;//默认文本大小
    private static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;//默认文本颜色
    private static final int DEFAULT_CIRCLE_COLOR = 0xFF3F51B5;//默认圆点的颜色
    private static final int DEFAULT_CIRCLE_COLOR_Two = 0xFFFFFFFF;//默认内圆点的颜色
    private static final int DEFAULT_COLOR_UNREACHED_COLOR = 0xFFD3D6DA;//默认未达某处的颜色
    private static final int DEFAULT_HEIGHT_REACHED_PROGRESS_BAR = 2;//默认显示进度条圆角高度
    private static final int DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR = 2;//默认未达到位置进度圆角高度
    protected static final int VISIBLE = 0;//显示

    protected Paint mPaint = new Paint();//画笔
    protected Paint mPaint1 = new Paint();//画笔  圆点颜色
    protected Paint mPaint2 = new Paint();//画笔  白色内圆点
    protected int mTextColor = DEFAULT_TEXT_COLOR;//文字颜色
    /**
     * Field initialisers run after the ProgressBar constructor, so resources are available here;
     * these values act as fallbacks for the styled attributes.
     */
    protected int mTextSize = sp2px(DEFAULT_TEXT_SIZE);//文字大小
    protected int mReachedProgressBarHeight = dp2px(DEFAULT_HEIGHT_REACHED_PROGRESS_BAR);//显示进度的进度条圆角高度
    protected int mReachedBarColor = DEFAULT_TEXT_COLOR;//填充的颜色
    protected int mUnReachedProgressBarHeight = dp2px(DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR);//未达到位置圆角高度
    protected int mUnReachedBarColor = DEFAULT_COLOR_UNREACHED_COLOR;//未达到位置圆角颜色
    protected int mCircleColor = DEFAULT_CIRCLE_COLOR;//圆点块的颜色
    protected int mRealWidth;//进度条的实际宽度
    protected boolean mIfDrawText = true;//判断是否需要显示文本内容
    protected boolean mIfDrawCircle = true;//是否显示圆点

    //构造方法
    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs,
                                           int defStyle) {
        super(context, attrs, defStyle);//调用父类的构造方法
        //获得我们所定义的属性
        obtainStyledAttributes(attrs);
        //初始化画笔
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        mPaint.setAntiAlias(true);
    }
    //构造方法
    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //获取样式属性
    private void obtainStyledAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.HorizontalProgressBarWithNumber);
        mTextColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color,
                DEFAULT_TEXT_COLOR);
        mTextSize = (int) ta.getDimension(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_size, mTextSize);

        //圆点颜色
        mCircleColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_circle_color
                , DEFAULT_CIRCLE_COLOR);
        // The reached color falls back to the text color just read, not to a separate constant.
        mReachedBarColor = ta.getColor(
                R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, mTextColor);
        mUnReachedBarColor = ta.getColor(
                R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color,
                DEFAULT_COLOR_UNREACHED_COLOR);
        mReachedProgressBarHeight = (int) ta.getDimension(
                R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height,
                mReachedProgressBarHeight);
        mUnReachedProgressBarHeight = (int) ta.getDimension(
                R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height,
                mUnReachedProgressBarHeight);

        int textVisible = ta.getInt(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility,
                VISIBLE);
        // Any value other than 0 hides the text; the attribute's own default is 0, so text shows
        // when unset.
        if (textVisible != VISIBLE) {
            mIfDrawText = false;
        }
        ta.recycle();

        // Padding scales with the reached-bar height: horizontal 0.8×, vertical 0.3× plus 1dp. At
        // a 4px bar and density 2 this gives 3px horizontally and int(1.2+2)=3px vertically. The
        // padding leaves room for the marker circle, whose radius onDraw derives from bar height
        // plus vertical padding.
        setPadding((int) (mReachedProgressBarHeight * 0.8), (int) (mReachedProgressBarHeight * 0.3 + dp2px(1)), (int) (mReachedProgressBarHeight * 0.8), (int) (mReachedProgressBarHeight * 0.3 + dp2px(1)));
    }

    /**
     * 测量view的宽度和高度
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        //高度不需要自己计算，需要根据Progress的高度和Progress中文字的大小计算
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight(heightMeasureSpec));
        // Stored here because onDraw scales progress across this width; before the first measure
        // it is 0 and everything collapses to x=0.
        mRealWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * 测量高度
     *
     * @param measureSpec 测量要求
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // Only an EXACTLY spec is taken as is; otherwise the height is padding plus the taller of
        // the two bars and the text line, capped by the spec size under AT_MOST.
        if (mode != MeasureSpec.EXACTLY) {
            float textHeight = mPaint.descent() - mPaint.ascent();
            int result = (int) (getPaddingTop() + getPaddingBottom() + Math.max(Math.max(mReachedProgressBarHeight, mUnReachedProgressBarHeight), Math.abs(textHeight)));
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(result, size);
            } else {
                size = result;
            }
        }
        return size;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // Moving the origin to the vertical centre makes y=0 the bar's midline, which the circle
        // and text positions rely on.
        canvas.translate(getPaddingLeft(), getHeight() / 2);//注意具体位置
        float radio = getProgress() * 1.0f / getMax();//进度比例值
        // Truncated to whole pixels: with a 200px width and progress 33 of 100 this is 66px.
        float progressPosX = (int) (mRealWidth * radio);//进度位置坐标
        // The raw progress value is shown followed by "%", so it reads as a percentage only when
        // max is 100.
        String text = getProgress() + "%";//获取进度的百分比

        float textWidth = mPaint.measureText(text);//测量绘制文本的宽度
        // Ascent is negative, so this is usually negative too; drawing the text at its negation
        // centres the glyphs on the midline.
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2;//测量绘制文本的高度
        // All terms are ints, so the halving is integer division before the float conversion: a
        // total of 7 gives radius 3.
        float radiusOne = (mReachedProgressBarHeight + getPaddingBottom() + getPaddingTop())/2;//颜色的
        // One pixel smaller than the outer circle, leaving a 1px ring of the circle color around
        // the white dot.
        float radiusTwo = (mReachedProgressBarHeight + getPaddingBottom() + getPaddingTop())/2-1  ;//白色的



        //绘制进度条
        if (progressPosX > -1) {
            mPaint.setColor(mReachedBarColor);
            // Reached bar spans from the left padding edge to the progress point, rounded with a
            // fixed 25px corner radius.
            canvas.drawRoundRect(new RectF(0, 0 - getPaddingTop() - getPaddingBottom(), progressPosX,
                    mReachedProgressBarHeight - getPaddingBottom()), 25, 25, mPaint);
        }
        mPaint.setColor(mUnReachedBarColor);
        // The unreached bar starts at the progress point and ends one outer-circle radius short of
        // the right padding edge.
        canvas.drawRoundRect(new RectF(progressPosX, 0-getPaddingTop() - getPaddingBottom(), mRealWidth+ getPaddingRight() - radiusOne , mReachedProgressBarHeight-getPaddingBottom()), 25, 25, mPaint);
        //绘制原点
        if (mIfDrawCircle) {
            mPaint1.setAntiAlias(true);
            mPaint1.setColor(mCircleColor);
            mPaint1.setStrokeWidth(1);
            mPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(progressPosX, 0, radiusOne, mPaint1);
        }
        //绘制内部白色园点
        if (mIfDrawCircle) {
            mPaint2.setAntiAlias(true);
            mPaint2.setColor(DEFAULT_CIRCLE_COLOR_Two);
            mPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(progressPosX, 0, radiusTwo, mPaint2);
        }

        //绘制进度文本
        if (mIfDrawText) {
            mPaint.setColor(mTextColor);
            //文字居中显示
            canvas.drawText(text, progressPosX - textWidth / 2, -textHeight, mPaint);
        }
        canvas.restore();
    }

    /**
     * dp 2 px
     */
    protected int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    /**
     * sp 2 px
     */
    protected int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }


}
