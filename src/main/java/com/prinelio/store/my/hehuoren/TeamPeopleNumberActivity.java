/*
 * Switches one frame between a funded and an unfunded team list using two tab buttons, starting on
 * the funded list. Both fragments are created once with the activity and handed to ActivityUtils
 * on every switch, so each tap shows the same instance rather than a new one. setBackgroundText
 * keeps the tab colours in step with the chosen list.
 */
package com.prinelio.store.my.hehuoren;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.util.ActivityUtils;

import java.util.List;

public class TeamPeopleNumberActivity extends BaseActivity {

    @BindView(R.id.tem_people_num_title)
    TitleLayout temPeopleNumTitle;
    @BindView(R.id.num_funded_btn)
    TextView numFundedBtn;
    @BindView(R.id.num_unfunded_btn)
    TextView numUnfundedBtn;
    @BindView(R.id.num_frame_layout)
    FrameLayout numFrameLayout;
    private FundedFragment fundedFragment = new FundedFragment();
    private UnFundedFragment unFundedFragment = new UnFundedFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_people_number);
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);

        TextView tvTitle = temPeopleNumTitle.findViewById(R.id.tv_title);
        tvTitle.setText("团队列表");

        // Pairs with setBackgroundText(true) below so the first screen shows the funded list with
        // its tab highlighted.
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), fundedFragment, R.id.num_frame_layout);

        setBackgroundText(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.num_funded_btn, R.id.num_unfunded_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.num_funded_btn:
                setBackgroundText(true);
                // The switch is skipped when that fragment is already visible, so a repeated tap
                // does not hand the same fragment to ActivityUtils again; the tab colours are set
                // either way.
                if (!(getVisibleFragment() instanceof FundedFragment)) {
                    ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), fundedFragment, R.id.num_frame_layout);
                }
                break;
            case R.id.num_unfunded_btn:
                setBackgroundText(false);
                if (!(getVisibleFragment() instanceof UnFundedFragment)) {
                    ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), unFundedFragment, R.id.num_frame_layout);
                }
                break;
        }
    }

    /**
     * Returns the first fragment in the manager that is currently visible, or null if none is;
     * null fails both instanceof checks, so the click then goes ahead with the switch.
     */
    private Fragment getVisibleFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for(Fragment fragment : fragments){
            if(fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    /**
     * true gives the funded tab the huang shape and the unfunded tab the hui shape; false swaps
     * them.
     */
    private void setBackgroundText(boolean isFunded) {
        numFundedBtn.setBackgroundResource(isFunded ? R.drawable.shape_left_top_buttom_huang_25 : R.drawable.shape_left_top_buttom_hui_25);
        numUnfundedBtn.setBackgroundResource(isFunded ? R.drawable.shape_right_top_buttom_hui_25 : R.drawable.shape_right_top_buttom_huang_25);
    }
}
