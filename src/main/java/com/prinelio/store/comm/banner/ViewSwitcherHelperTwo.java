/*
 * Keeps the Context and target ViewGroup passed at construction, and defines no methods that read
 * them or the currentPos field.
 */
package com.prinelio.store.comm.banner;

import android.content.Context;
import android.view.ViewGroup;

public class ViewSwitcherHelperTwo {


    private Context mContext;
    private int currentPos;
    private ViewGroup viewGroup;

    public ViewSwitcherHelperTwo(Context context, ViewGroup viewGroup) {
        this.mContext = context;
        this.viewGroup = viewGroup;
    }

}
