// Stand-in for com.orient.tea.barragephoto.ui.BarrageView (not served here): shows the adapter's items
// one by one (one every `interval` ms) as views that slide from the right edge to the left at about
// `speed` px/s (varied by up to `wave` %), in the vertical thirds the gravity bits allow (1 top,
// 2 centre, 4 bottom); repeat -1 starts over at the end of the list. Clicks are reported when on.
// The model option is kept only.
package com.orient.tea.barragephoto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.orient.tea.barragephoto.adapter.BarrageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BarrageView extends FrameLayout {
    private static final long FRAME = 16;
    private final Random random = new Random();
    private final Map<View, Float> speeds = new HashMap<>();
    private Options options = new Options();
    private BarrageAdapter adapter;
    private int next;
    private int round;
    private boolean showing;

    /** Moves every shown item left by its speed once a frame and drops those that have left. */
    private final Runnable move = new Runnable() {
        @Override
        public void run() {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                float x = child.getTranslationX() - speeds.get(child) * FRAME / 1000f;
                if (x < -child.getWidth() - 1) {
                    speeds.remove(child);
                    removeViewAt(i);
                } else {
                    child.setTranslationX(x);
                }
            }
            if (getChildCount() > 0) {
                postDelayed(this, FRAME);
            }
        }
    };

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            List<?> data = adapter == null ? null : adapter.getData();
            if (data == null || data.isEmpty()) {
                showing = false;
                return;
            }
            if (next >= data.size()) {
                round++;
                if (options.repeat != -1 && round >= options.repeat) {
                    showing = false;
                    return;
                }
                next = 0;
            }
            show(data.get(next++));
            postDelayed(this, options.interval);
        }
    };

    public static class Options {
        int gravity = 7;
        long interval = 500;
        int speed = 200;
        int wave = 0;
        /**
         * Never read, so each item goes to a random allowed third whatever the model, and items
         * can overlap, unlike the library's collision-detection model, which keeps new items from
         * running into shown ones.
         */
        int model = 1;
        int repeat = 1;
        boolean click = true;

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Options setSpeed(int speed, int wave) {
            this.speed = speed;
            this.wave = wave;
            return this;
        }

        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }
    }

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setAdapter(BarrageAdapter adapter) {
        this.adapter = adapter;
        adapter.setBarrageView(this);
        onDataAdded();
    }

    /** Called by the adapter when an item is added: starts showing if nothing is running. */
    public void onDataAdded() {
        if (!showing && adapter != null && !adapter.getData().isEmpty()) {
            showing = true;
            round = 0;
            post(showNext);
        }
    }

    @SuppressWarnings("unchecked")
    private void show(Object item) {
        View view = LayoutInflater.from(getContext()).inflate(adapter.getItemLayout(item), this, false);
        BarrageAdapter.BarrageViewHolder holder = adapter.onCreateViewHolder(view, 0);
        holder.bind(item);
        if (options.click && adapter.getAdapterListener() != null) {
            view.setOnClickListener(v -> adapter.getAdapterListener().onItemClick(holder, item));
        }
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int itemHeight = view.getMeasuredHeight();

        List<Integer> thirds = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if ((options.gravity & (1 << i)) != 0) {
                thirds.add(i);
            }
        }
        if (thirds.isEmpty()) {
            thirds.add(0);
        }
        int third = thirds.get(random.nextInt(thirds.size()));
        int band = getHeight() / 3;
        int top = third * band + (band > itemHeight ? random.nextInt(band - itemHeight + 1) : 0);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = Math.max(0, Math.min(top, getHeight() - itemHeight));
        addView(view, lp);

        float speed = options.speed * (1 + (options.wave == 0 ? 0 : (random.nextInt(2 * options.wave + 1) - options.wave) / 100f));
        speeds.put(view, speed);
        view.setTranslationX(getWidth());
        if (getChildCount() == 1) {
            removeCallbacks(move);
            postDelayed(move, FRAME);
        }
    }

    public void destroy() {
        removeCallbacks(showNext);
        removeCallbacks(move);
        showing = false;
        speeds.clear();
        removeAllViews();
    }
}
