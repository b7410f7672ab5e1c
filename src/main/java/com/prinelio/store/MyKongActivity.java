/*
 * Hosts either the gold mall or the task hall fragment in one container, chosen by the tag extra.
 * For the gold mall it also shows a sort button whose clicks post the chosen order over EventBus.
 */
package com.prinelio.store;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.goldshopping.GoldsFragment;
import com.prinelio.store.my.ChuanBean;
import com.prinelio.store.taskhall.TaskFragment;
import com.prinelio.store.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public class MyKongActivity extends BaseActivity {
    @BindView(R.id.titlelayout)
    TitleLayout titlelayout;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private GoldsFragment goldsFragment;
    private TaskFragment taskFragment;

    private int sort = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kong);
        ButterKnife.bind(this);

        TextView titleView = titlelayout.findViewById(R.id.tv_title);
        ImageView paixu = titlelayout.findViewById(R.id.paixu);
        // A missing tag reads as 0, which matches neither branch and leaves the container empty.
        if (getIntent().getIntExtra("tag", 0) == 1) {
            //金币商城
            paixu.setVisibility(View.VISIBLE);
            goldsFragment = GoldsFragment.newInstance(0, 0);
            titleView.setText("金币商城");
            ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), goldsFragment, R.id.frameLayout);

        } else if (getIntent().getIntExtra("tag", 0) == 2) {
            //任务大厅
            taskFragment = new TaskFragment();
            titleView.setText("任务大厅");
            ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), taskFragment, R.id.frameLayout);
        }

        paixu.setOnClickListener(v -> {
            // sort starts at 0, so the first click sets 2; later clicks alternate between 1 and 2
            // and swap the icon each time. Example: four clicks post 2, 1, 2, 1.
            if (sort == 0) {
                paixu.setImageResource(R.mipmap.paixu_u);
                sort = 2;
            } else if (sort == 1) {
                paixu.setImageResource(R.mipmap.paixu_u);
                sort = 2;
            } else if (sort == 2) {
                paixu.setImageResource(R.mipmap.paixu_p);
                sort = 1;
            }
            // Posted as a plain, non-sticky event with the order as a string, so only subscribers
            // registered at the moment of the click receive it.
            EventBus.getDefault().post(new ChuanBean(String.valueOf(sort), "PaiXu"));
        });

    }
}
