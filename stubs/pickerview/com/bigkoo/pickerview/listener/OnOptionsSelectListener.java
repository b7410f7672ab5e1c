// Stand-in for OnOptionsSelectListener of the Android-PickerView library (not served here): receives
// the chosen index of each column when the picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
