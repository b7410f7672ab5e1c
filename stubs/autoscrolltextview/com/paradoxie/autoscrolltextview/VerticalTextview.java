// Stand-in for com.paradoxie.autoscrolltextview.VerticalTextview (not served here): shows the given
// texts in turn in one line, each sliding up into place, staying the given still time on each, and
// reports a click on the text shown with its index.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class VerticalTextview extends FrameLayout {
    private final TextView textView;
    private final ArrayList<String> textList = new ArrayList<>();
    private long stillTime = 3000;
    private long animTime = 300;
    private int currentId = -1;
    private OnItemClickListener itemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                currentId = (currentId + 1) % textList.size();
                textView.setText(textList.get(currentId));
                Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                in.setDuration(animTime);
                textView.startAnimation(in);
            }
            postDelayed(this, stillTime);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setMaxLines(1);
        textView.setOnClickListener(v -> {
            if (itemClickListener != null && currentId != -1) {
                itemClickListener.onItemClick(currentId);
            }
        });
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        currentId = -1;
    }

    /** Text size (sp), padding (px) and colour of the line. */
    public void setText(float textSize, int padding, int textColor) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
    }

    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    public void setAnimTime(long animDuration) {
        this.animTime = animDuration;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Shows the next text now and another one after each still time. */
    public void startAutoScroll() {
        removeCallbacks(next);
        post(next);
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }

}
