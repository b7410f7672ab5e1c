/*
 * Hosts one HomeOne2Fragment in R.id.frameLayout through the child fragment manager and passes its
 * two jump callbacks on to the Home2Activity given through setHomeZongInter.
 */
package com.prinelio.store.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinelio.store.Basefragment;
import com.prinelio.store.R;

/**
 * 首页 tab：装着首页内容 HomeOne2Fragment；首页里的跳转回调转给 Home2Activity 切 tab
 */
public class Home2Fragment extends Basefragment {

    private Home2Activity homeZongInter;
    private HomeOne2Fragment homeOne2Fragment;

    public void setHomeZongInter(Home2Activity homeZongInter) {
        this.homeZongInter = homeZongInter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        // Looks for a child already in the container, so a child that the fragment manager
        // restores is reused instead of a second one being added on top.
        homeOne2Fragment = (HomeOne2Fragment) getChildFragmentManager().findFragmentById(R.id.frameLayout);
        if (homeOne2Fragment == null) {
            homeOne2Fragment = new HomeOne2Fragment();
            getChildFragmentManager().beginTransaction().add(R.id.frameLayout, homeOne2Fragment).commit();
        }
        // setDianJi 切到拼团 tab，setDianJiTwo 切到好物圈 tab
        homeOne2Fragment.setDianJi(dianJi -> {
            if (homeZongInter != null) {
                homeZongInter.setHomeInter(dianJi);
            }
        });
        homeOne2Fragment.setDianJiTwo(dianJiTwo -> {
            if (homeZongInter != null) {
                homeZongInter.setHaoWuInter(dianJiTwo);
            }
        });
        return view;
    }
}
