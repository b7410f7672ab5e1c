/*
 * Limits an EditText to 200 characters and keeps a counter TextView showing "count/200" up to date
 * as the text changes.
 */
package com.prinelio.store.util;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框字数：最多 200 字，num 显示 "已输入/200"
 */
public class TextNumUtil {

    private static final int MAX = 200;

    public static void initTextNum(Activity activity, EditText editText, final TextView num) {
        // setFilters replaces any filters already on the field, so filters added earlier, such as
        // MyUtills' input filters, are dropped if this runs after them.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        // The existing text is counted at once, so a prefilled field shows the right count before
        // any edit.
        num.setText(editText.length() + "/" + MAX);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                num.setText(s.length() + "/" + MAX);
            }
        });
    }
}
