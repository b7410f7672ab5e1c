/*
 * Shows the activity_shouhuodizhi layout and sets the header title in its TitleLayout to an empty
 * string, with no other state, input handling or network calls.
 */
package com.prinelio.store.my.dizhi;

import android.os.Bundle;
import android.widget.TextView;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

public class shouhuodizhiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouhuodizhi);
        TextView title = ((TitleLayout) findViewById(R.id.title_rl)).findViewById(R.id.tv_title);
        title.setText("");
    }
}
