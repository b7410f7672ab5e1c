/*
 * Message centre screen with two entries, each with an unread-count badge. onCreate binds the
 * title, the two badge TextViews and the entry click listeners, and registers the activity with
 * ExitApplication. Each time the screen comes to the front, onResume posts the token to fetch the
 * counts. The success callback parses the reply and passes each count to setNum, which hides or
 * shows its badge. onDestroy removes the activity from ExitApplication.
 */
package com.prinelio.store.xiaoxin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.XiaoXiJiaoBiaoBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.orhanobut.logger.Logger;

/**
 * 消息中心：公告通知、收益提醒两项，各带未读数
 */
public class XiaoXiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Badges filled by getMessageCount: the notice count in tongZhiNum, the profit count in
     * shouYiNum.
     */
    private TextView tongZhiNum;
    private TextView shouYiNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        // Added here and removed in onDestroy, so ExitApplication's list holds this activity only
        // while it exists.
        ExitApplication.getInstance().addActivity(this);
        TitleLayout titleRl = findViewById(R.id.title_rl);
        ((TextView) titleRl.findViewById(R.id.tv_title)).setText("消息中心");
        tongZhiNum = findViewById(R.id.tv_1);
        shouYiNum = findViewById(R.id.tv_2);
        findViewById(R.id.ll_1).setOnClickListener(this);
        findViewById(R.id.ll_2).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从通知/收益列表回来时未读数可能已变
        getMessageCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        // When isFastClick reports true the tap does nothing.
        if (MyUtills.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_1:
                startActivity(new Intent(this, TongZhiActivity.class));
                break;
            case R.id.ll_2:
                startActivity(new Intent(this, ShouYiTiXingActivity.class));
                break;
        }
    }

    /**
     * Only the success path changes the screen. The error and failure handlers are empty, so on a
     * failed call both badges keep whatever they showed before.
     */
    private void getMessageCount() {
        RestClient.builder()
                .url(API.MESSAGE_MESSAGE_COUNT)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            XiaoXiJiaoBiaoBean bean = JSON.parseObject(response, XiaoXiJiaoBiaoBean.class);
                            // Badges update only when error_cord is 200; any other code leaves
                            // them unchanged. An exception during parsing or reading data is
                            // caught and logged, which also leaves the badges as they were.
                            if (bean.getError_cord() == 200) {
                                setNum(tongZhiNum, bean.getData().getNotice_message());
                                setNum(shouYiNum, bean.getData().getProfit_message());
                            }
                        } catch (Exception e) {
                            Logger.d("====消息数量抛出异常---" + e.getMessage());
                        }
                        // The raw response is handed back unchanged, whatever the parse outcome.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();
    }

    /**
     * 0 或空时隐藏角标
     */
    private void setNum(TextView view, String num) {
        // Example: null, "" or "0" hide the badge, while "3" shows it with the text 3.
        if (TextUtils.isEmpty(num) || "0".equals(num)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(num);
        }
    }
}
