/*
 * Shows a workbench screen of earnings and counts, whose layout and data source depend on the
 * integer "type" extra it is started with. onCreate shows or hides groups of sections for that
 * mode and sends one POST request: modes 1 and 2 go to user/user_team_leader_workbench, and any
 * other value goes to user/partner_workbench. Each success callback parses the JSON into
 * HehuorenBean and writes the figures into the bound TextViews, so a later response simply
 * overwrites earlier text. The four tab views query the partner endpoint again with a period code,
 * and the other clickable views open detail screens, some after writing static flags on
 * configBean.
 */
package com.prinelio.store.my.hehuoren;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.configBean;
import com.prinelio.store.my.TeamPitnTuanYongJinActivity;
import com.prinelio.store.my.YaoQingHaoYouActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.TeanPinTuanShouYiListActivity;
import com.githang.statusbar.StatusBarCompat;
import com.orhanobut.logger.Logger;

public class HehuoRenActivity2 extends BaseActivity {

    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_record_partner)
    TextView tvRecordPartner;
    @BindView(R.id.tv_record_group_sheet)
    TextView tvRecordGroupSheet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_one)
    TextView titleOne;
    @BindView(R.id.title_two)
    TextView titleTwo;
    @BindView(R.id.title_three)
    TextView titleThree;
    @BindView(R.id.title_four)
    TextView titleFour;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.good_cumulative_tv)
    TextView goodCumulativeTv;
    @BindView(R.id.good_cumulative_number_tv)
    TextView goodCumulativeNumberTv;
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
    @BindView(R.id.partner_total_tv)
    TextView partnerTotalTv;
    @BindView(R.id.partner_day_tv)
    TextView partnerDayTv;
    @BindView(R.id.partner_week_tv)
    TextView partnerWeekTv;
    @BindView(R.id.partner_year_tv)
    TextView partnerYearTv;
    @BindView(R.id.partner_cumulative_tv)
    TextView partnerCumulativeTv;
    @BindView(R.id.partmer_cumulative_number_tv)
    TextView partmerCumulativeNumberTv;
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
    @BindView(R.id.Group_tv)
    TextView GroupTv;
    @BindView(R.id.Group_number_tv)
    TextView GroupNumberTv;
    @BindView(R.id.Group_customer_tv)
    TextView GroupCustomerTv;
    @BindView(R.id.Group_customer_number_tv)
    TextView GroupCustomerNumberTv;
    @BindView(R.id.Group_wait_pay_tv)
    TextView GroupWaitPayTv;
    @BindView(R.id.Group_wait_pay_number_tv)
    TextView GroupWaitPayNumberTv;
    @BindView(R.id.Group_pay_tv)
    TextView GroupPayTv;
    @BindView(R.id.Group_pay_number_tv)
    TextView GroupPayNumberTv;
    @BindView(R.id.pin_tuan_yong_jin_Group_number_tv)
    TextView pinTuanYongJinGroupNumberTv;
    @BindView(R.id.pin_tuan_yong_jin_Group_customer_number_tv)
    TextView pinTuanYongJinGroupCustomerNumberTv;
    @BindView(R.id.pin_tuan_yong_jin_jiang_li_number_tv)
    TextView pinTuanYongJinJiangLiNumberTv;
    @BindView(R.id.pin_tuan_yong_jin_btn_details)
    TextView pinTuanYongJinBtnDetails;
    @BindView(R.id.team_Group_number_tv)
    TextView teamGroupNumberTv;
    @BindView(R.id.team_Group_customer_number_tv)
    TextView teamGroupCustomerNumberTv;
    @BindView(R.id.team_btn_details)
    TextView teamBtnDetails;
    /**
     * tv1 to tv4 work as a single-choice tab row. setColor_tv resets all four to the unselected
     * look, then the clicked one is restyled, so after any tab click exactly one of them appears
     * highlighted.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.pin_tuan_team_Group_number_tv)
    TextView pinTuanTeamGroupNumberTv;
    @BindView(R.id.pin_tuan_team_Group_customer_number_tv)
    TextView pinTuanTeamGroupCustomerNumberTv;
    @BindView(R.id.pin_tuan_team_btn_details)
    TextView pinTuanTeamBtnDetails;
    @BindView(R.id.good_total_tv)
    TextView goodTotalTv;
    @BindView(R.id.good_day_tv)
    TextView goodDayTv;
    @BindView(R.id.good_week_tv)
    TextView goodWeekTv;
    @BindView(R.id.good_year_tv)
    TextView goodYearTv;
    @BindView(R.id.team_total_tv)
    TextView teamTotalTv;
    @BindView(R.id.team_day_tv)
    TextView teamDayTv;
    @BindView(R.id.team_week_tv)
    TextView teamWeekTv;
    @BindView(R.id.team_year_tv)
    TextView teamYearTv;
    @BindView(R.id.team_Group_tv)
    TextView teamGroupTv;
    @BindView(R.id.team_Group_customer_tv)
    TextView teamGroupCustomerTv;
    @BindView(R.id.team_Group_wait_pay_tv)
    TextView teamGroupWaitPayTv;
    @BindView(R.id.team_Group_wait_pay_number_tv)
    TextView teamGroupWaitPayNumberTv;
    @BindView(R.id.team_Group_pay_tv)
    TextView teamGroupPayTv;
    @BindView(R.id.team_Group_pay_number_tv)
    TextView teamGroupPayNumberTv;
    @BindView(R.id.shangpin_tuijian_one)
    LinearLayout shangpinTuijianOne;
    @BindView(R.id.shangpin_tuijian_two)
    LinearLayout shangpinTuijianTwo;
    @BindView(R.id.shangpin_tuijian_three)
    LinearLayout shangpinTuijianThree;
    @BindView(R.id.hhr_tuijian_hhr_one)
    LinearLayout hhrTuijianHhrOne;
    @BindView(R.id.hhr_tuijian_hhr_two)
    LinearLayout hhrTuijianHhrTwo;
    @BindView(R.id.hhr_zu_dan_one)
    LinearLayout hhrZuDanOne;
    @BindView(R.id.hhr_zu_dan_two)
    LinearLayout hhrZuDanTwo;
    @BindView(R.id.tuan_dui_one)
    LinearLayout tuanDuiOne;
    @BindView(R.id.tuan_dui_two)
    LinearLayout tuanDuiTwo;
    @BindView(R.id.tuan_dui_pin_tuan_one)
    RelativeLayout tuanDuiPinTuanOne;
    @BindView(R.id.tuan_dui_pin_tuan_two)
    LinearLayout tuanDuiPinTuanTwo;
    @BindView(R.id.pin_tuan_yong_jin_one)
    RelativeLayout pinTuanYongJinOne;
    @BindView(R.id.pin_tuan_yong_jin_two)
    LinearLayout pinTuanYongJinTwo;
    @BindView(R.id.team_people_number)
    RelativeLayout teamPeopleNumber;
    @BindView(R.id.jin_pai_yong_jin)
    RelativeLayout jinPaiYongJin;
    @BindView(R.id.title)
    RelativeLayout title;

    /**
     * This view is found with findViewById in onCreate instead of being bound by ButterKnife, so
     * it stays null until that lookup runs.
     */
    private RelativeLayout rl_back;
    /**
     * Holds the screen mode from the "type" intent extra, or 0 when the extra is absent. Values 1
     * and 2 pick the leader-style layout and endpoint, and any other value picks the partner one.
     * Clicks read it again to choose the flags passed to HHRListActivity.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarCompat.setStatusBarColor(HehuoRenActivity2.this, Color.parseColor("#3D3D3D"),
                true);
        // setContentView must run before ButterKnife.bind, because bind looks up every @BindView
        // id in the inflated layout. Binding earlier would leave the fields null, and the
        // visibility calls below would throw.
        setContentView(R.layout.activity_hehuo_er_ban_2);
        // The activity is added to the ExitApplication list here and removed in onDestroy, so the
        // list does not keep holding it after it is destroyed.
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);

        // For example, an intent built with putExtra("type", 1) takes the first branch, while an
        // intent with no extra, or with type 3, falls through to the partner request.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {//团队长工作台
            tvTitle.setText("团队长工作台");
            // GONE removes these sections from layout entirely, so the remaining sections close up
            // the space.
            shangpinTuijianOne.setVisibility(View.GONE);
            shangpinTuijianTwo.setVisibility(View.GONE);
            shangpinTuijianThree.setVisibility(View.GONE);

            titleTwo.setText("团队长组单收入");
            partnerPayTv.setText("团队长佣金(元)");
            hhrTuijianHhrOne.setVisibility(View.GONE);
            hhrTuijianHhrTwo.setVisibility(View.GONE);

            hhrZuDanOne.setVisibility(View.GONE);
            hhrZuDanTwo.setVisibility(View.GONE);

            // Only mode 1 sets these team and commission sections to VISIBLE. In modes 2 and 0
            // they keep whatever visibility the layout declares.
            tuanDuiOne.setVisibility(View.VISIBLE);
            tuanDuiTwo.setVisibility(View.VISIBLE);

            pinTuanYongJinOne.setVisibility(View.VISIBLE);
            pinTuanYongJinTwo.setVisibility(View.VISIBLE);

            user_leader_workbench(type);
        } else if (type == 2) {//试用期用户工作台
            tvTitle.setText("试用期用户工作台");
            shangpinTuijianOne.setVisibility(View.GONE);
            shangpinTuijianTwo.setVisibility(View.GONE);
            shangpinTuijianThree.setVisibility(View.GONE);

            // INVISIBLE, unlike GONE, keeps the space this section takes, so the views around it
            // do not shift.
            jinPaiYongJin.setVisibility(View.INVISIBLE);

            titleTwo.setText("试用期组单收入");
            hhrTuijianHhrOne.setVisibility(View.GONE);
            hhrTuijianHhrTwo.setVisibility(View.GONE);
            // Modes 1 and 2 both send their int mode to the leader endpoint. The response handler
            // fills the team figures only when the mode is 1.
            user_leader_workbench(type);
        } else {
            // The partner request's type parameter is an empty string here, the same value the
            // first tab sends, so the first load shows the data for tv_1.
            user_partner_workbench("");
        }

        rl_back = findViewById(R.id.rl_back);
        // The back row only closes this activity and sends no request.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.pin_tuan_team_btn_details, R.id.team_btn_details, R.id.pin_tuan_yong_jin_btn_details,
            R.id.team_people_number, R.id.tv_record, R.id.tv_record_partner, R.id.tv_record_group_sheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // The tab styles are reset first and then the clicked tab is highlighted. Without
                // the reset, the previously selected tab would stay highlighted too.
                setColor_tv();
                tv1.setBackgroundResource(R.drawable.border_blue_purple_blank);
                tv1.setTextColor(Color.argb(255, 200, 193, 89));
                user_partner_workbench("");
                break;
            case R.id.tv_2:
                setColor_tv();
                tv2.setTextColor(Color.argb(255, 200, 193, 89));
                tv2.setBackgroundResource(R.drawable.border_blue_purple_blank);
                // The tabs send the codes "", "1", "2" and "3" as the type parameter. The screen
                // mode does not change this, so every tab queries the partner endpoint even in
                // modes 1 and 2.
                user_partner_workbench("1");
                break;
            case R.id.tv_3:
                setColor_tv();
                tv3.setTextColor(Color.argb(255, 200, 193, 89));
                tv3.setBackgroundResource(R.drawable.border_blue_purple_blank);
                user_partner_workbench("2");
                break;
            case R.id.tv_4:
                setColor_tv();
                tv4.setTextColor(Color.argb(255, 200, 193, 89));
                tv4.setBackgroundResource(R.drawable.border_blue_purple_blank);
                user_partner_workbench("3");

                break;

            case R.id.tv_record:
                // configBean.type and configBean.isType are static fields. They are written before
                // startActivity and stay set after this screen closes, until other code writes
                // them again.
                configBean.type = 1;
                Intent intent = new Intent(this, HHRListActivity.class);
                // HHRListActivity is opened from two buttons. IDSTYE is 1 here and 2 in the next
                // case, which tells apart the two record lists shown by the same activity.
                intent.putExtra("IDSTYE", 1);
                startActivity(intent);
                break;
            case R.id.tv_record_partner:
                configBean.type = 2;
                Intent intent5 = new Intent(this, HHRListActivity.class);
                // The flags depend on the screen mode: mode 1 gives isType 2 and tag 2, mode 2
                // gives isType 2 and tag 1, and any other mode gives isType 1 and tag 0.
                if (type == 1) {
                    configBean.isType = 2;
                    intent5.putExtra("tag", 2);
                } else if (type == 2) {
                    configBean.isType = 2;
                    intent5.putExtra("tag", 1);
                } else {
                    configBean.isType = 1;
                    intent5.putExtra("tag", 0);
                }

                intent5.putExtra("IDSTYE", 2);
                startActivity(intent5);

                break;
            case R.id.tv_record_group_sheet:
                startActivity(new Intent(HehuoRenActivity2.this, YaoQingHaoYouActivity.class));
                break;
            case R.id.pin_tuan_team_btn_details:
                startActivity(new Intent(HehuoRenActivity2.this, TeanPinTuanShouYiListActivity.class));
                break;
            case R.id.team_btn_details:
                // Both detail buttons open TeamPitnTuanYongJinActivity. This button passes tag 2
                // and the commission button below passes tag 1.
                startActivity(new Intent(HehuoRenActivity2.this, TeamPitnTuanYongJinActivity.class).putExtra("tag", 2));
                break;
            case R.id.pin_tuan_yong_jin_btn_details:
                startActivity(new Intent(HehuoRenActivity2.this, TeamPitnTuanYongJinActivity.class).putExtra("tag", 1));

                break;
            case R.id.team_people_number:
                startActivity(new Intent(HehuoRenActivity2.this, TeamPeopleNumberActivity.class));
                break;
        }
    }

    /**
     * Gives every tab the unselected style: grey text (argb 255, 153, 153, 153) and the white
     * border background. The selected style is applied by the callers afterwards.
     */
    private void setColor_tv() {
        tv1.setTextColor(Color.argb(255, 153, 153, 153));
        tv2.setTextColor(Color.argb(255, 153, 153, 153));
        tv3.setTextColor(Color.argb(255, 153, 153, 153));
        tv4.setTextColor(Color.argb(255, 153, 153, 153));
        tv1.setBackgroundResource(R.drawable.border_white);
        tv2.setBackgroundResource(R.drawable.border_white);
        tv3.setBackgroundResource(R.drawable.border_white);
        tv4.setBackgroundResource(R.drawable.border_white);
    }

    /**
     * The String parameter named type hides the int field of the same name, so inside this method
     * type is the tab code that gets sent. Every call in onViewClicked and onCreate passes a
     * constant, never the field.
     */
    private void user_partner_workbench(final String type) {
        RestClient.builder().url("user/partner_workbench").loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("type", type)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====金牌合伙人明细---" + response);
                        // All the parsing and view updates sit in a single try block. If shop,
                        // task or partner is missing, an exception is thrown and caught below.
                        // Views written before that point show the new values, and views after it
                        // keep their old text.
                        try {
                            HehuorenBean hehuorenBean = JSON.parseObject(response, HehuorenBean.class);
                            Logger.i(hehuorenBean.toString());
                            HehuorenBean.DataBean data = hehuorenBean.getData();
                            HehuorenBean.DataBean.ShopBean shop = data.getShop();
                            HehuorenBean.DataBean.PartnerBean partner = data.getPartner();
                            HehuorenBean.DataBean.TaskBean task = data.getTask();
                            HehuorenBean.DataBean.TeamBean team = data.getTeam();
                            // Adding the value to "" turns whatever the getter returns into text.
                            // A null value appears on screen as the word "null".
                            goodCumulativeNumberTv.setText("" + shop.getTotal());
                            goodCustomerNumberTv.setText("" + shop.getShouhuo());
                            goodWaitPayNumberTv.setText("" + shop.getEwai());

                            partmerCumulativeNumberTv.setText("" + task.getTotal());
                            partnerCustomerNumberTv.setText("" + task.getDianfu());
                            partnerWaitPayNumberTv.setText("" + task.getJiesuan());
                            partnerPayNumberTv.setText("" + task.getEwai());

                            // The partner object's count and total go to the group rows. Its field
                            // names do not match the view names, so this mapping is easy to swap
                            // by mistake.
                            GroupCustomerNumberTv.setText("" + partner.getCount());
                            GroupNumberTv.setText("" + partner.getTotal());

                            // The team figures are optional in this response. They are written
                            // only when team exists and both total and count are non-empty;
                            // otherwise the team views keep their previous text.
                            if (team == null || TextUtils.isEmpty(team.getTotal()) || TextUtils.isEmpty(team.getCount())) {
                            } else {
                                teamGroupNumberTv.setText(team.getTotal());
                                teamGroupCustomerNumberTv.setText(team.getCount());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        return response;

                    }
                }).error(new IError() {
            // Server errors here are ignored with no message, so the views keep their earlier
            // values. The leader request shows a toast in the same case.
            @Override
            public void onError(int code, String msg) {

            }

        }).failure(new IFailure() {
            // When the request fails, nothing is shown and the views are left unchanged.
            @Override
            public void onFailure() {

            }
        })

                .build()
                .post();
    }

    /**
     * 团队长、试用期用户工作台数据
     */
    private void user_leader_workbench(final int type) {
        // The mode is sent as an int parameter, while the partner request sends a string code.
        RestClient.builder().url("user/user_team_leader_workbench").loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN).params("type", type)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // The type used here is the int parameter. onCreate always passes the
                        // field, so it is 1 or 2 and picks only the log label.
                        if (type == 1) {
                            Logger.d("====团队长明细---" + response);
                        } else {
                            Logger.d("====试用期用户明细---" + response);

                        }

                        try {
                            HehuorenBean hehuorenBean = JSON.parseObject(response, HehuorenBean.class);
                            HehuorenBean.DataBean data = hehuorenBean.getData();
                            HehuorenBean.DataBean.TaskBean task = data.getTask();
                            HehuorenBean.DataBean.GroupBean group = data.getGroup();

                            // These task rows are the same views the partner request fills, so
                            // both endpoints share the task section of the layout.
                            partmerCumulativeNumberTv.setText("" + task.getTotal());
                            partnerCustomerNumberTv.setText("" + task.getDianfu());
                            partnerWaitPayNumberTv.setText("" + task.getJiesuan());
                            partnerPayNumberTv.setText("" + task.getEwai());

                            // The group values go straight to setText without the "" + conversion,
                            // so they are used as the getters return them.
                            pinTuanYongJinGroupNumberTv.setText(group.getTui_rebate());
                            pinTuanYongJinGroupCustomerNumberTv.setText(group.getGroup_money());
                            pinTuanYongJinJiangLiNumberTv.setText(group.getGroup_rebate());
                            // Team figures are read only in mode 1, and there is no null check
                            // here, unlike the partner handler. A missing team throws an
                            // exception, which is caught below after the task and group rows have
                            // already been updated.
                            if (type == 1) {
                                HehuorenBean.DataBean.TeamBean team = data.getTeam();
                                teamGroupNumberTv.setText(team.getTotal());
                                teamGroupCustomerNumberTv.setText(team.getCount());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return response;
                    }
                })

                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The server's message is shown through toastStr, which is inherited from
                        // BaseActivity.
                        toastStr(msg);
                    }
                }).failure(new IFailure() {
            // When the request fails, the screen shows nothing and keeps its earlier values.
            @Override
            public void onFailure() {

            }
        })
                .build()
                .post();
    }
}
