/*
 * Fetches shipment tracking for one order and lists its steps. onCreate reads the order id from
 * the "id" extra, sets the title and list layout, then posts the id and token to the express-query
 * endpoint. On success, the JSON fills the carrier name and tracking number, and the screen shows
 * either the step list or an empty-state panel. Error and failure callbacks do nothing. onDestroy
 * resets a shared static value in APPStatic.
 */
package com.prinelio.store.qita;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.APPStatic;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogisticsMessageActivity extends BaseActivity {

    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.null_ll)
    LinearLayout nullLl;

    @BindView(R.id.name_tv)
    TextView nameTv;

    private RecyclerView recyclerView;

    LogisticsMessageAdpter adapter;


    /**
     * Backing list given to the adapter. It is rebuilt from scratch on each successful response.
     */
    ArrayList<LogisticsBean.DataBean.WlBean.TracesBean> logisticsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_message);
        ButterKnife.bind(this);
        // Null if the extra is missing. It is sent as-is in the request parameters.
        String id = getIntent().getStringExtra("id");
        TitleLayout titleLayout = findViewById(R.id.rl_title);
        TextView title = titleLayout.findViewById(R.id.tv_title);
        title.setText(R.string.logisticsmessage_title);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The request runs once per creation of the activity.
        order_express_query(id);
    }

    private void order_express_query(String id) {
        RestClient.builder()
                .url(API.ORDER_EXPRESS_QUERY)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // Clearing first keeps a repeated response from adding duplicate rows.
                            logisticsBeans.clear();
                            LogisticsBean logisticsBean = JSON.parseObject(response, LogisticsBean.class);
                            // If data or wl is null, the NullPointerException is caught below and
                            // the empty state is shown, the same as for JSON that cannot be
                            // parsed.
                            LogisticsBean.DataBean.WlBean wl = logisticsBean.getData().getWl();
                            nameTv.setText(logisticsBean.getData().getWl_company());
                            orderNumberTv.setText(logisticsBean.getData().getWl_number());
                            if (wl.getTraces().size() > 0) {
                                nullLl.setVisibility(View.GONE);
                                ll2.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Builds an extra first step with action "0", the ship time from
                                // fh_time, and a fixed station text. This step is added ahead of
                                // the carrier's own steps.
                                LogisticsBean.DataBean.WlBean.TracesBean tracesBean = new LogisticsBean.DataBean.WlBean.TracesBean();
                                tracesBean.setAction("0");
                                tracesBean.setAcceptTime(logisticsBean.getData().getFh_time());
                                tracesBean.setAcceptStation("包裹正在等待揽收");
                                logisticsBeans.add(tracesBean);
                                List<LogisticsBean.DataBean.WlBean.TracesBean> traces = logisticsBean.getData().getWl().getTraces();
                                for (int i = 0; i < traces.size(); i++) {
                                    logisticsBeans.add(traces.get(i));
                                }
                                // With the extra step S and traces [A, B], the list is [S, A, B],
                                // and reversing gives [B, A, S]. The extra step therefore always
                                // ends up last, and the traces appear in the reverse of their
                                // server order.
                                Collections.reverse(logisticsBeans);
                                // A new adapter is created for each response rather than updating
                                // an existing one.
                                adapter = new LogisticsMessageAdpter(LogisticsMessageActivity.this, R.layout.logisticsmessage_item_timer, logisticsBeans);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                nullLl.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any exception in the block ends here, including one thrown after the
                            // header texts were set, so those texts can remain while the empty
                            // panel shows.
                            nullLl.setVisibility(View.VISIBLE);
                            ll2.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // The raw response is returned unchanged.
                        return response;
                    }
                })
                .error(new IError() {
                    // Nothing is done on an error, so the views keep the visibility the layout
                    // gives them.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset to 0 every time this screen is destroyed, so the value does not carry over after
        // it closes.
        APPStatic.logistics_number = 0;
    }
}
