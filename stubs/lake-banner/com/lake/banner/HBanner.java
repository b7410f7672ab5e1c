// Stand-in for com.lake.banner.HBanner (not served here). The app only finds it in its layout and
// gives it nothing to show, so it is a plain container.
package com.lake.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HBanner extends FrameLayout {

    public HBanner(Context context) {
        super(context);
    }

    public HBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
