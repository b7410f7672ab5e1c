/*
 * Shows the withdrawal result page with the current time and a button that closes the screens of
 * the withdrawal flow. The activity joins two lists held by ExitApplication in onCreate and leaves
 * both in onDestroy. That way the button's finishAllActivity_tixina call reaches the screens
 * registered with addActivity_Tixian, this one included.
 */
package com.prinelio.store.my.tixian;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CashwithdrawalActivity extends BaseActivity {
    private TextView tv_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashwithdrawal);
        ExitApplication.getInstance().addActivity_Tixian(this);
        ExitApplication.getInstance().addActivity(this);
        TitleLayout titleLayout = findViewById(R.id.title_rl);
        TextView textView = titleLayout.findViewById(R.id.tv_title);
        textView.setText("提现");
        RelativeLayout rl_back = titleLayout.findViewById(R.id.rl_back);
        // The title bar's back control is hidden, so the page's own button is the only exit shown
        // on screen.
        rl_back.setVisibility(View.GONE);

        tv_time = findViewById(R.id.tv_time);
        // The pattern joins the date parts with underscores, then adds a space and a 24-hour time
        // with seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        tv_time.setText(""+formatter.format(date));

        final TextView tv_denglu = findViewById(R.id.tv_denglu);
        tv_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭activity
                ExitApplication.getInstance().finishAllActivity_tixina();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity_tixian(this);
        ExitApplication.getInstance().removeActivity(this);
    }

}
