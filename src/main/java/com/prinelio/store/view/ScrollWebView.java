/*
 * Forwards every scroll position change of the web view to a single listener, passing the new and
 * old horizontal and vertical offsets. Setting a listener replaces the previous one, and null
 * stops forwarding.
 */
package com.prinelio.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports each scroll position change to its ScrollInterface listener.
 */
public class ScrollWebView extends WebView {

    private ScrollInterface scrollInterface;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnCustomScrollChangeListener(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView's own scroll handling runs first, before the listener hears of the change.
        super.onScrollChanged(l, t, oldl, oldt);
        // Until a listener is set, scrolls only reach the WebView's own handling.
        if (scrollInterface != null) {
            scrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }
}
