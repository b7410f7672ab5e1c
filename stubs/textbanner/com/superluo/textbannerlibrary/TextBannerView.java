// Stand-in for com.superluo.textbannerlibrary.TextBannerView (not served here): shows the given texts
// one at a time, turning to the next every 3 s while the animator runs.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final TextView textView;
    private final List<String> datas = new ArrayList<>();
    private int position;
    private boolean running;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (running && datas.size() > 1) {
                // The text is swapped in place with no slide animation, and the 3 s period is
                // fixed; the library animates each change through a flipper and reads its interval
                // from layout attributes.
                position = (position + 1) % datas.size();
                textView.setText(datas.get(position));
                postDelayed(this, INTERVAL);
            }
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<String> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        position = 0;
        textView.setText(this.datas.isEmpty() ? "" : this.datas.get(0));
        if (running) {
            startViewAnimator();
        }
    }

    public void startViewAnimator() {
        running = true;
        removeCallbacks(turn);
        postDelayed(turn, INTERVAL);
    }

    public void stopViewAnimator() {
        running = false;
        removeCallbacks(turn);
    }

}
