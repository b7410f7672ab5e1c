package com.prinelio.store.home;

/**
 * Fragment  传给 activity
 */
public interface CallBack_Fragment {

    /**
     * 传Fragment 内容 到Activity
     */
    void getfragnet_state(int state );

}
