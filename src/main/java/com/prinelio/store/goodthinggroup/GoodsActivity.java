/*
 * Hosts one category's goods list: the title and ID come from the launching intent's NAME and ID
 * extras. ID is passed with sort 0 to a ScrollChangeFragment placed in the frame layout. The sort
 * button cycles the sort value and posts it on the default EventBus as a ChuanBean tagged PaiXu.
 * The search bar opens SearchActivity, and either back view closes the screen.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.SearchActivity;
import com.prinelio.store.my.ChuanBean;

import org.greenrobot.eventbus.EventBus;

public class GoodsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.rr)
    RelativeLayout rr;
    @BindView(R.id.paixu)
    ImageView paixu;
    private ScrollChangeFragment scrollChangeFragment;
    private String ID;
    /**
     * Stays 0 only until the first sort tap; after that it alternates between 2 and 1.
     */
    private int sort = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("NAME"));
        ID = getIntent().getStringExtra("ID");
        ivBack.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        bundle.putInt("sort", 0);
        scrollChangeFragment = new ScrollChangeFragment();
        scrollChangeFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.framelayout, scrollChangeFragment)
                .commit();

        rr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsActivity.this, SearchActivity.class);
                    startActivity(intent);
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.iv_back, R.id.paixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sequence from the start: 0 becomes 2 with icon paixu_u, then 1 with paixu_p, then 2
            // again, so 0 is never posted.
            case R.id.paixu:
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
                // The value travels as a string, for example "2" after the first tap.
                EventBus.getDefault().post(new ChuanBean(sort + "", "PaiXu"));
                break;
            case R.id.rl_back:
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
