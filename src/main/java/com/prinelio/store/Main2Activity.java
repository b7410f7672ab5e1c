/*
 * Messages screen that sets its title bar, registers itself for reload clicks and shows the empty
 * or the normal page state depending on whether API.TOKEN is set.
 */
package com.prinelio.store;

import android.os.Bundle;

import com.prinelio.store.dateinterface.API;

public class Main2Activity extends BaseActivity implements BaseActivity.ReloadInterface {

    private Main2Activity reloadInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // 初始化标题栏
        initTitleBar(true, true, "我的消息");


        // 设置刷新监听者，默认为当前
        setReloadInterface(this);
        index(API.TOKEN);
    }

    /**
     * 初始化
     */
    private void index(String result) {
        // A null token selects the empty layout; any other value, even an empty string, shows the
        // normal page.
        if (result == null) {
            // 空布局
            changePageState(PageState.EMPTY);
            return;
        } else {
            changePageState(PageState.NORMAL);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void reloadClickListener() {

    }
}
