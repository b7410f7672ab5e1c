/*
 * Holds a shared static array of five mipmap resource IDs in a fixed order.
 */
package com.prinelio.store.view;

import com.prinelio.store.R;

public class JAnimRes {

    public static final int[] frams = {
            R.mipmap.fm_1,
            R.mipmap.fm_2,
            R.mipmap.fm_3,
            R.mipmap.fm_4,
            R.mipmap.fm_5,
    };


}
