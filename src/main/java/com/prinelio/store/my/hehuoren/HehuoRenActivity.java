/*
 * Monthly partner workbench: one request to user/partner_workbench fills the shop, task and
 * partner counters, and four period tabs reload it. onCreate binds views, sets the title and loads
 * with an empty type. tv_1 to tv_4 reset every tab through setColor_tv, highlight the tapped tab
 * and reload with type "", "1", "2" or "3". The success callback parses the response into the
 * hehuorenBean field and posts message 1 to handler, which copies seven counters into their views.
 * The record buttons set the static configBean.type, plus isType for the partner record, and open
 * HHRListActivity with a matching IDSTYE extra, or open the invite screen.
 */
package com.prinelio.store.my.hehuoren;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.configBean;
import com.prinelio.store.my.YaoQingHaoYouActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;

public class HehuoRenActivity extends BaseActivity {

    @BindView(R.id.team_btn_details)
    TextView teamBtnDetails;
    @BindView(R.id.title_rl)
    TitleLayout titleRl;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.good_customer_tv)
    TextView goodCustomerTv;
    @BindView(R.id.good_customer_number_tv)
    TextView goodCustomerNumberTv;
    @BindView(R.id.good_wait_pay_tv)
    TextView goodWaitPayTv;
    @BindView(R.id.good_wait_pay_number_tv)
    TextView goodWaitPayNumberTv;
    @BindView(R.id.good_pay_tv)
    TextView goodPayTv;
    @BindView(R.id.good_pay_number_tv)
    TextView goodPayNumberTv;
    @BindView(R.id.partner_day_tv)
    TextView partnerDayTv;
    @BindView(R.id.partner_week_tv)
    TextView partnerWeekTv;
    @BindView(R.id.partner_year_tv)
    TextView partnerYearTv;
    @BindView(R.id.partner_total_tv)
    TextView partnerTotalTv;
    @BindView(R.id.partner_customer_tv)
    TextView partnerCustomerTv;
    @BindView(R.id.partner_customer_number_tv)
    TextView partnerCustomerNumberTv;
    @BindView(R.id.partner_wait_pay_tv)
    TextView partnerWaitPayTv;
    @BindView(R.id.partner_wait_pay_number_tv)
    TextView partnerWaitPayNumberTv;
    @BindView(R.id.partner_pay_tv)
    TextView partnerPayTv;
    @BindView(R.id.partner_pay_number_tv)
    TextView partnerPayNumberTv;
    @BindView(R.id.team_total_tv)
    TextView teamTotalTv;
    @BindView(R.id.team_Group_customer_tv)
    TextView teamGroupCustomerTv;
    @BindView(R.id.team_Group_customer_number_tv)
    TextView teamGroupCustomerNumberTv;
    @BindView(R.id.team_Group_wait_pay_tv)
    TextView teamGroupWaitPayTv;
    @BindView(R.id.team_Group_wait_pay_number_tv)
    TextView teamGroupWaitPayNumberTv;
    @BindView(R.id.team_Group_pay_tv)
    TextView teamGroupPayTv;
    @BindView(R.id.team_Group_pay_number_tv)
    TextView teamGroupPayNumberTv;
    @BindView(R.id.partmer_cumulative_number_tv)
    TextView partmerCumulativeNumberTv;
    @BindView(R.id.partner_cumulative_tv)
    TextView partnerCumulativeTv;
    @BindView(R.id.good_day_tv)
    TextView goodDayTv;
    @BindView(R.id.good_week_tv)
    TextView goodWeekTv;
    @BindView(R.id.good_year_tv)
    TextView goodYearTv;
    @BindView(R.id.good_cumulative_tv)
    TextView goodCumulativeTv;
    @BindView(R.id.good_cumulative_number_tv)
    TextView goodCumulativeNumberTv;
    @BindView(R.id.team_Group_tv)
    TextView teamGroupTv;
    @BindView(R.id.team_Group_number_tv)
    TextView teamGroupNumberTv;
    @BindView(R.id.good_total_tv)
    TextView goodTotalTv;
    @BindView(R.id.Group_tv)
    TextView GroupTv;
    @BindView(R.id.Group_number_tv)
    TextView GroupNumberTv;
    @BindView(R.id.Group_wait_pay_tv)
    TextView GroupWaitPayTv;
    @BindView(R.id.Group_wait_pay_number_tv)
    TextView GroupWaitPayNumberTv;
    @BindView(R.id.Group_pay_tv)
    TextView GroupPayTv;
    @BindView(R.id.Group_pay_number_tv)
    TextView GroupPayNumberTv;
    @BindView(R.id.Group_customer_tv)
    TextView GroupCustomerTv;
    @BindView(R.id.Group_customer_number_tv)
    TextView GroupCustomerNumberTv;
    @BindView(R.id.tv_record_partner)
    TextView tvRecordPartner;
    @BindView(R.id.tv_record_group_sheet)
    TextView tvRecordGroupSheet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hehuo_er_ban);
        // The @BindView fields stay null until this runs, and titleRl is read two lines below.
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);
        TextView tv_title=titleRl.findViewById(R.id.tv_title);
        tv_title.setText("月度合伙人");
        // The first load sends the empty type, the same value tv_1 sends.
        user_partner_workbench("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity registration made in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * One method handles eight ids. The switch on the clicked view's id picks the branch, and any
     * other id does nothing.
     */
    @OnClick({R.id.team_btn_details, R.id.tv_record, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_record_partner,R.id.tv_record_group_sheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.team_btn_details:
                // The static configBean.type and the IDSTYE extra both carry 3 here. The static
                // value outlives this screen until another branch overwrites it.
                configBean.type = 3;
                Intent intent_detail = new Intent(HehuoRenActivity.this, HHRListActivity.class);
                intent_detail.putExtra("IDSTYE", 3);
                startActivity(intent_detail);


                break;
            case R.id.tv_record_group_sheet://拉新好友
                startActivity(new Intent(HehuoRenActivity.this, YaoQingHaoYouActivity.class));
                break;
            case R.id.tv_record:
                configBean.type = 1;
                Intent intent = new Intent(HehuoRenActivity.this, HHRListActivity.class);
                intent.putExtra("IDSTYE", 1);
                startActivity(intent);

                break;
            case R.id.tv_record_partner:
                configBean.type = 2;
                // Only this branch sets isType, and no branch here resets it, so it stays 1 when
                // the other records are opened later.
                configBean.isType = 1;
                Intent intent_Partner = new Intent(HehuoRenActivity.this, HHRListActivity.class);
                intent_Partner.putExtra("IDSTYE", 2);
                intent_Partner.putExtra("tag", 0);
                startActivity(intent_Partner);

                break;
            case R.id.tv_1:
                // setColor_tv resets all four tabs first and this tab is highlighted afterwards.
                // In the other order the reset would undo the highlight.
                setColor_tv();
                tv1.setBackgroundResource(R.drawable.border_blue_purple_hehuoren);
                tv1.setTextColor(Color.argb(255, 255, 255, 255));
                user_partner_workbench("");
                break;
            case R.id.tv_2:
                setColor_tv();
                tv2.setTextColor(Color.argb(255, 255, 255, 255));
                tv2.setBackgroundResource(R.drawable.border_blue_purple_hehuoren);
                // The tab's value goes out as the request's type parameter: tv_1 to tv_4 send "",
                // "1", "2" and "3".
                user_partner_workbench("1");

                break;
            case R.id.tv_3:
                setColor_tv();
                tv3.setTextColor(Color.argb(255, 255, 255, 255));
                tv3.setBackgroundResource(R.drawable.border_blue_purple_hehuoren);
                user_partner_workbench("2");
                break;
            case R.id.tv_4:
                setColor_tv();
                tv4.setTextColor(Color.argb(255, 255, 255, 255));
                tv4.setBackgroundResource(R.drawable.border_blue_purple_hehuoren);
                user_partner_workbench("3");
                break;
        }
    }

    /**
     * Text colour 51,51,51 on the border_white background is the unselected look for all four
     * tabs.
     */
    private void setColor_tv() {
        tv1.setTextColor(Color.argb(255, 51, 51, 51));
        tv2.setTextColor(Color.argb(255, 51, 51, 51));
        tv3.setTextColor(Color.argb(255, 51, 51, 51));
        tv4.setTextColor(Color.argb(255, 51, 51, 51));
        tv1.setBackgroundResource(R.drawable.border_white);
        tv2.setBackgroundResource(R.drawable.border_white);
        tv3.setBackgroundResource(R.drawable.border_white);
        tv4.setBackgroundResource(R.drawable.border_white);
    }
    /**
     * Written by the success callback and read in handler. It holds the last response that parsed.
     */
    HehuorenBean hehuorenBean;

    /**
     * 月度合伙人工作台
     */
    private void user_partner_workbench(String type) {
        // Only token and type are sent. The error and failure callbacks are empty, so on those
        // outcomes the counters keep their previous values.
        RestClient.builder()
                .url("user/partner_workbench")
                .loader(HehuoRenActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("type", type)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // A parse failure is swallowed and no message is posted, so the screen
                            // keeps its old numbers.
                            hehuorenBean = JSON.parseObject(response, HehuorenBean.class);
                            Message message = new Message();
                            message.what = 1;
                            // The views are updated in handleMessage, not here, and 1 is the only
                            // what value handler acts on.
                            handler.sendMessage(message);
                        } catch (Exception e) {

                        }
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
     * The no-argument Handler uses the looper of the thread that builds the activity, so
     * handleMessage runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Only the bean and its data are null-checked. shop, partner and task are
                    // dereferenced as they come.
                    if (null != hehuorenBean && null != hehuorenBean.getData()) {
                        final HehuorenBean.DataBean data = hehuorenBean.getData();
                        final HehuorenBean.DataBean.ShopBean shop = data.getShop();
                        final HehuorenBean.DataBean.PartnerBean partner = data.getPartner();
                        final HehuorenBean.DataBean.TaskBean task = data.getTask();
                        // Appending "" turns each value into a String, so setText shows the number
                        // and does not treat an int as a string resource id.
                        goodWaitPayNumberTv.setText(shop.getTotal() + "");
                        goodPayNumberTv.setText(shop.getShouhuo() + "");
                        partmerCumulativeNumberTv.setText(task.getTotal() + "");

                        // Views are filled field by field, not by view name: task counters go to
                        // the partner views and partner counters go to the Group views.
                        partnerCustomerNumberTv.setText(task.getDianfu() + "");
                        partnerWaitPayNumberTv.setText(task.getJiesuan() + "");
                        GroupCustomerNumberTv.setText(partner.getCount() + "");
                        GroupNumberTv.setText(partner.getTotal() + "");
                    }
                    break;
            }
        }
    };
}
