/*
 * Hosts a GouWuFragment and passes it the integer list received under the "list" extra,
 * registering itself with ExitApplication while it is alive. The fragment reports back through
 * setGouWuCheThreeInter. A true value sets API.IS_GOUWUCHE_THREE, opens Home2Activity and finishes
 * this activity.
 */
package com.prinelio.store.gouwu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.home.GouWuCheThreeInter;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.util.ActivityUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class GouWuActivity extends BaseActivity implements GouWuCheThreeInter {

    /**
     * One fragment instance is created with the activity; onCreate configures it and then adds it.
     */
    private GouWuFragment gouWuFragment = new GouWuFragment();

    @BindView(R.id.frame)
    FrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gou_wu);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);

        ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra("list");
        Logger.d("====传过来的List1---"+integerArrayListExtra.size());
       // The listener and arguments are both set before the fragment is added, so the fragment has
       // them when it is attached.
       gouWuFragment.setGouWuCheThreeInter(this);
        Bundle gouWuBundle = new Bundle();
        gouWuBundle.putIntegerArrayList("list",integerArrayListExtra);
        gouWuFragment.setArguments(gouWuBundle);
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), gouWuFragment, R.id.frame);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration in onCreate.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void setGouWuCheThreeInter(boolean isGouWuChrThree) {
        // A false value is ignored and the activity stays open.
        if (isGouWuChrThree){
            API.IS_GOUWUCHE_THREE = true;
            startActivity(new Intent(this, Home2Activity.class));
            finish();
        }
    }
}
