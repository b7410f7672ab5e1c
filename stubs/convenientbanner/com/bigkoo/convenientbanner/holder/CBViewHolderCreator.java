// Stand-in for com.bigkoo.convenientbanner.holder.CBViewHolderCreator (not served here): the page
// layout and the holder made on each inflated page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
