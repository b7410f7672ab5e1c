/*
 * Binds the widgets of a HehuoRenActivity2 screen to the activity's fields and sends clicks on
 * eleven of them to the activity's single onViewClicked method. The two-argument constructor finds
 * each view by resource id under a root view, casts it to the widget type the field expects and
 * writes it onto the target. Each clickable view is also kept in a private field of the binding
 * and given a debouncing listener that forwards the click. unbind is meant to be called once after
 * construction: it nulls the target's fields, detaches the eleven listeners and drops the kept
 * views, and a second call throws.
 */
package com.prinelio.store.my.hehuoren;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;

/**
 * Holds the bound activity and the eleven clickable views between construction and unbind; no
 * other state is kept.
 */
public class HehuoRenActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value here is how unbind recognises
   * that the bindings were already cleared.
   */
  private HehuoRenActivity2 target;

  /**
   * Kept separately from target.tv1 because unbind nulls the target's fields before it detaches
   * listeners, so it needs its own reference to reach the view.
   */
  private View tv1ClickView;

  private View tv2ClickView;

  private View tv3ClickView;

  private View tv4ClickView;

  private View tvRecordClickView;

  private View tvRecordPartnerClickView;

  private View tvRecordGroupSheetClickView;

  private View teamBtnDetailsClickView;

  private View teamPeopleNumberClickView;

  private View pinTuanTeamBtnDetailsClickView;

  /**
   * Last of the eleven kept click views; each one added here must also be detached and nulled at
   * the end of unbind, or its listener keeps the activity reachable.
   */
  private View pinTuanYongJinBtnDetailsClickView;

  /**
   * Uses the window's decor view as the search root, so every view in the window can be found; the
   * activity's content must already be set, otherwise each lookup fails and the constructor
   * throws.
   */
  public HehuoRenActivity2_ViewBinding(HehuoRenActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in order, one id at a time; if any id is missing or has the wrong type, the
   * exception leaves the constructor after the fields bound before it have already been written to
   * the target, and no binding object is returned.
   */
  public HehuoRenActivity2_ViewBinding(final HehuoRenActivity2 target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, because those views need both a cast field
    // and a stored raw reference.
    View view;
    // Throws with this description in its message when the id is not under source, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    // Casting the already-found view checks that it really is a TextView; a layout change to
    // another widget type fails here at bind time, not later in the activity.
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    // Stored so unbind can clear this view's listener after target.tv1 has been nulled.
    tv1ClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method with the clicked view as argument, and
        // that view is what lets the handler tell the eleven sources apart.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, keep and listen sequence as tv_1; only the id, the field and the stored
    // view differ.
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record view is clickable too, so it follows the same four steps and has its own kept
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are found and cast in one call and are not kept by the binding,
    // since unbind only has to null the activity's field for them.
    target.goodTotalTv = Utils.findRequiredViewAsType(source, R.id.good_total_tv, "field 'goodTotalTv'", TextView.class);
    target.goodDayTv = Utils.findRequiredViewAsType(source, R.id.good_day_tv, "field 'goodDayTv'", TextView.class);
    target.goodWeekTv = Utils.findRequiredViewAsType(source, R.id.good_week_tv, "field 'goodWeekTv'", TextView.class);
    target.goodYearTv = Utils.findRequiredViewAsType(source, R.id.good_year_tv, "field 'goodYearTv'", TextView.class);
    target.goodCumulativeTv = Utils.findRequiredViewAsType(source, R.id.good_cumulative_tv, "field 'goodCumulativeTv'", TextView.class);
    target.goodCumulativeNumberTv = Utils.findRequiredViewAsType(source, R.id.good_cumulative_number_tv, "field 'goodCumulativeNumberTv'", TextView.class);
    target.goodCustomerTv = Utils.findRequiredViewAsType(source, R.id.good_customer_tv, "field 'goodCustomerTv'", TextView.class);
    target.goodCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.good_customer_number_tv, "field 'goodCustomerNumberTv'", TextView.class);
    target.goodWaitPayTv = Utils.findRequiredViewAsType(source, R.id.good_wait_pay_tv, "field 'goodWaitPayTv'", TextView.class);
    target.goodWaitPayNumberTv = Utils.findRequiredViewAsType(source, R.id.good_wait_pay_number_tv, "field 'goodWaitPayNumberTv'", TextView.class);
    target.goodPayTv = Utils.findRequiredViewAsType(source, R.id.good_pay_tv, "field 'goodPayTv'", TextView.class);
    target.goodPayNumberTv = Utils.findRequiredViewAsType(source, R.id.good_pay_number_tv, "field 'goodPayNumberTv'", TextView.class);
    // Clickable header of the partner block; bound like the other clickable views, and its kept
    // view is detached in unbind.
    view = Utils.findRequiredView(source, R.id.tv_record_partner, "field 'tvRecordPartner' and method 'onViewClicked'");
    target.tvRecordPartner = Utils.castView(view, R.id.tv_record_partner, "field 'tvRecordPartner'", TextView.class);
    tvRecordPartnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partnerTotalTv = Utils.findRequiredViewAsType(source, R.id.partner_total_tv, "field 'partnerTotalTv'", TextView.class);
    target.partnerDayTv = Utils.findRequiredViewAsType(source, R.id.partner_day_tv, "field 'partnerDayTv'", TextView.class);
    target.partnerWeekTv = Utils.findRequiredViewAsType(source, R.id.partner_week_tv, "field 'partnerWeekTv'", TextView.class);
    target.partnerYearTv = Utils.findRequiredViewAsType(source, R.id.partner_year_tv, "field 'partnerYearTv'", TextView.class);
    target.partnerCumulativeTv = Utils.findRequiredViewAsType(source, R.id.partner_cumulative_tv, "field 'partnerCumulativeTv'", TextView.class);
    // The field name and the resource id use the same spelling; renaming one without the other
    // breaks either compilation or the lookup.
    target.partmerCumulativeNumberTv = Utils.findRequiredViewAsType(source, R.id.partmer_cumulative_number_tv, "field 'partmerCumulativeNumberTv'", TextView.class);
    target.partnerCustomerTv = Utils.findRequiredViewAsType(source, R.id.partner_customer_tv, "field 'partnerCustomerTv'", TextView.class);
    target.partnerCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.partner_customer_number_tv, "field 'partnerCustomerNumberTv'", TextView.class);
    target.partnerWaitPayTv = Utils.findRequiredViewAsType(source, R.id.partner_wait_pay_tv, "field 'partnerWaitPayTv'", TextView.class);
    target.partnerWaitPayNumberTv = Utils.findRequiredViewAsType(source, R.id.partner_wait_pay_number_tv, "field 'partnerWaitPayNumberTv'", TextView.class);
    target.partnerPayTv = Utils.findRequiredViewAsType(source, R.id.partner_pay_tv, "field 'partnerPayTv'", TextView.class);
    target.partnerPayNumberTv = Utils.findRequiredViewAsType(source, R.id.partner_pay_number_tv, "field 'partnerPayNumberTv'", TextView.class);
    // Clickable header of the group block, bound with the same four steps.
    view = Utils.findRequiredView(source, R.id.tv_record_group_sheet, "field 'tvRecordGroupSheet' and method 'onViewClicked'");
    target.tvRecordGroupSheet = Utils.castView(view, R.id.tv_record_group_sheet, "field 'tvRecordGroupSheet'", TextView.class);
    tvRecordGroupSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.GroupTv = Utils.findRequiredViewAsType(source, R.id.Group_tv, "field 'GroupTv'", TextView.class);
    target.GroupNumberTv = Utils.findRequiredViewAsType(source, R.id.Group_number_tv, "field 'GroupNumberTv'", TextView.class);
    target.GroupCustomerTv = Utils.findRequiredViewAsType(source, R.id.Group_customer_tv, "field 'GroupCustomerTv'", TextView.class);
    target.GroupCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.Group_customer_number_tv, "field 'GroupCustomerNumberTv'", TextView.class);
    target.GroupWaitPayTv = Utils.findRequiredViewAsType(source, R.id.Group_wait_pay_tv, "field 'GroupWaitPayTv'", TextView.class);
    target.GroupWaitPayNumberTv = Utils.findRequiredViewAsType(source, R.id.Group_wait_pay_number_tv, "field 'GroupWaitPayNumberTv'", TextView.class);
    target.GroupPayTv = Utils.findRequiredViewAsType(source, R.id.Group_pay_tv, "field 'GroupPayTv'", TextView.class);
    target.GroupPayNumberTv = Utils.findRequiredViewAsType(source, R.id.Group_pay_number_tv, "field 'GroupPayNumberTv'", TextView.class);
    // Clickable details view of the team block; its listener forwards to the same onViewClicked as
    // all the others.
    view = Utils.findRequiredView(source, R.id.team_btn_details, "field 'teamBtnDetails' and method 'onViewClicked'");
    target.teamBtnDetails = Utils.castView(view, R.id.team_btn_details, "field 'teamBtnDetails'", TextView.class);
    teamBtnDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teamTotalTv = Utils.findRequiredViewAsType(source, R.id.team_total_tv, "field 'teamTotalTv'", TextView.class);
    target.teamDayTv = Utils.findRequiredViewAsType(source, R.id.team_day_tv, "field 'teamDayTv'", TextView.class);
    target.teamWeekTv = Utils.findRequiredViewAsType(source, R.id.team_week_tv, "field 'teamWeekTv'", TextView.class);
    target.teamYearTv = Utils.findRequiredViewAsType(source, R.id.team_year_tv, "field 'teamYearTv'", TextView.class);
    target.teamGroupTv = Utils.findRequiredViewAsType(source, R.id.team_Group_tv, "field 'teamGroupTv'", TextView.class);
    target.teamGroupNumberTv = Utils.findRequiredViewAsType(source, R.id.team_Group_number_tv, "field 'teamGroupNumberTv'", TextView.class);
    target.teamGroupCustomerTv = Utils.findRequiredViewAsType(source, R.id.team_Group_customer_tv, "field 'teamGroupCustomerTv'", TextView.class);
    target.teamGroupCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.team_Group_customer_number_tv, "field 'teamGroupCustomerNumberTv'", TextView.class);
    target.teamGroupWaitPayTv = Utils.findRequiredViewAsType(source, R.id.team_Group_wait_pay_tv, "field 'teamGroupWaitPayTv'", TextView.class);
    target.teamGroupWaitPayNumberTv = Utils.findRequiredViewAsType(source, R.id.team_Group_wait_pay_number_tv, "field 'teamGroupWaitPayNumberTv'", TextView.class);
    target.teamGroupPayTv = Utils.findRequiredViewAsType(source, R.id.team_Group_pay_tv, "field 'teamGroupPayTv'", TextView.class);
    target.teamGroupPayNumberTv = Utils.findRequiredViewAsType(source, R.id.team_Group_pay_number_tv, "field 'teamGroupPayNumberTv'", TextView.class);
    // From here the plain views are not only TextViews; each cast names the exact container class,
    // so the layout must keep these types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleOne'", TextView.class);
    // These three rows are expected to be LinearLayouts; if the layout uses another container
    // class, the cast fails when binding.
    target.shangpinTuijianOne = Utils.findRequiredViewAsType(source, R.id.shangpin_tuijian_one, "field 'shangpinTuijianOne'", LinearLayout.class);
    target.shangpinTuijianTwo = Utils.findRequiredViewAsType(source, R.id.shangpin_tuijian_two, "field 'shangpinTuijianTwo'", LinearLayout.class);
    target.shangpinTuijianThree = Utils.findRequiredViewAsType(source, R.id.shangpin_tuijian_three, "field 'shangpinTuijianThree'", LinearLayout.class);
    target.titleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleTwo'", TextView.class);
    target.hhrZuDanOne = Utils.findRequiredViewAsType(source, R.id.hhr_zu_dan_one, "field 'hhrZuDanOne'", LinearLayout.class);
    target.hhrZuDanTwo = Utils.findRequiredViewAsType(source, R.id.hhr_zu_dan_two, "field 'hhrZuDanTwo'", LinearLayout.class);
    target.titleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'titleThree'", TextView.class);
    target.hhrTuijianHhrOne = Utils.findRequiredViewAsType(source, R.id.hhr_tuijian_hhr_one, "field 'hhrTuijianHhrOne'", LinearLayout.class);
    target.hhrTuijianHhrTwo = Utils.findRequiredViewAsType(source, R.id.hhr_tuijian_hhr_two, "field 'hhrTuijianHhrTwo'", LinearLayout.class);
    target.titleFour = Utils.findRequiredViewAsType(source, R.id.title_four, "field 'titleFour'", TextView.class);
    target.tuanDuiOne = Utils.findRequiredViewAsType(source, R.id.tuan_dui_one, "field 'tuanDuiOne'", LinearLayout.class);
    target.tuanDuiTwo = Utils.findRequiredViewAsType(source, R.id.tuan_dui_two, "field 'tuanDuiTwo'", LinearLayout.class);
    // Both of these ids must be RelativeLayouts in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.jinPaiYongJin = Utils.findRequiredViewAsType(source, R.id.jin_pai_yong_jin, "field 'jinPaiYongJin'", RelativeLayout.class);
    // A clickable container rather than a TextView, so its cast and its stored field use
    // RelativeLayout while the listener wiring stays the same.
    view = Utils.findRequiredView(source, R.id.team_people_number, "field 'teamPeopleNumber' and method 'onViewClicked'");
    target.teamPeopleNumber = Utils.castView(view, R.id.team_people_number, "field 'teamPeopleNumber'", RelativeLayout.class);
    teamPeopleNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable details view of the pin-tuan team block, bound and kept like the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.pin_tuan_team_btn_details, "field 'pinTuanTeamBtnDetails' and method 'onViewClicked'");
    target.pinTuanTeamBtnDetails = Utils.castView(view, R.id.pin_tuan_team_btn_details, "field 'pinTuanTeamBtnDetails'", TextView.class);
    pinTuanTeamBtnDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinTuanTeamGroupNumberTv = Utils.findRequiredViewAsType(source, R.id.pin_tuan_team_Group_number_tv, "field 'pinTuanTeamGroupNumberTv'", TextView.class);
    target.pinTuanTeamGroupCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.pin_tuan_team_Group_customer_number_tv, "field 'pinTuanTeamGroupCustomerNumberTv'", TextView.class);
    // The paired One and Two views use different containers, One a RelativeLayout and Two a
    // LinearLayout; changing either in the layout must be matched by the field types.
    target.tuanDuiPinTuanOne = Utils.findRequiredViewAsType(source, R.id.tuan_dui_pin_tuan_one, "field 'tuanDuiPinTuanOne'", RelativeLayout.class);
    target.tuanDuiPinTuanTwo = Utils.findRequiredViewAsType(source, R.id.tuan_dui_pin_tuan_two, "field 'tuanDuiPinTuanTwo'", LinearLayout.class);
    target.pinTuanYongJinOne = Utils.findRequiredViewAsType(source, R.id.pin_tuan_yong_jin_one, "field 'pinTuanYongJinOne'", RelativeLayout.class);
    target.pinTuanYongJinTwo = Utils.findRequiredViewAsType(source, R.id.pin_tuan_yong_jin_two, "field 'pinTuanYongJinTwo'", LinearLayout.class);
    // Last clickable view; the three plain TextViews after it complete the fields set by this
    // constructor.
    view = Utils.findRequiredView(source, R.id.pin_tuan_yong_jin_btn_details, "field 'pinTuanYongJinBtnDetails' and method 'onViewClicked'");
    target.pinTuanYongJinBtnDetails = Utils.castView(view, R.id.pin_tuan_yong_jin_btn_details, "field 'pinTuanYongJinBtnDetails'", TextView.class);
    pinTuanYongJinBtnDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinTuanYongJinGroupNumberTv = Utils.findRequiredViewAsType(source, R.id.pin_tuan_yong_jin_Group_number_tv, "field 'pinTuanYongJinGroupNumberTv'", TextView.class);
    target.pinTuanYongJinGroupCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.pin_tuan_yong_jin_Group_customer_number_tv, "field 'pinTuanYongJinGroupCustomerNumberTv'", TextView.class);
    target.pinTuanYongJinJiangLiNumberTv = Utils.findRequiredViewAsType(source, R.id.pin_tuan_yong_jin_jiang_li_number_tv, "field 'pinTuanYongJinJiangLiNumberTv'", TextView.class);
  }

  /**
   * Releases everything the constructor set up, so the activity's views and the listeners that
   * capture it can be collected.
   */
  @Override
  public void unbind() {
    // Copied into a local so the rest of the method can still clear the activity's fields after
    // the binding's own reference has been nulled.
    HehuoRenActivity2 target = this.target;
    // A second unbind, or one after a failed clear, finds null here and throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so even if a later step throws, a repeated call is rejected by the check
    // above.
    this.target = null;

    // Each field the constructor wrote is nulled, clickable ones included; activity code that
    // reads these fields after unbind gets null.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvRecord = null;
    target.goodTotalTv = null;
    target.goodDayTv = null;
    target.goodWeekTv = null;
    target.goodYearTv = null;
    target.goodCumulativeTv = null;
    target.goodCumulativeNumberTv = null;
    target.goodCustomerTv = null;
    target.goodCustomerNumberTv = null;
    target.goodWaitPayTv = null;
    target.goodWaitPayNumberTv = null;
    target.goodPayTv = null;
    target.goodPayNumberTv = null;
    target.tvRecordPartner = null;
    target.partnerTotalTv = null;
    target.partnerDayTv = null;
    target.partnerWeekTv = null;
    target.partnerYearTv = null;
    target.partnerCumulativeTv = null;
    target.partmerCumulativeNumberTv = null;
    target.partnerCustomerTv = null;
    target.partnerCustomerNumberTv = null;
    target.partnerWaitPayTv = null;
    target.partnerWaitPayNumberTv = null;
    target.partnerPayTv = null;
    target.partnerPayNumberTv = null;
    target.tvRecordGroupSheet = null;
    target.totalTv = null;
    target.dayTv = null;
    target.weekTv = null;
    target.yearTv = null;
    target.GroupTv = null;
    target.GroupNumberTv = null;
    target.GroupCustomerTv = null;
    target.GroupCustomerNumberTv = null;
    target.GroupWaitPayTv = null;
    target.GroupWaitPayNumberTv = null;
    target.GroupPayTv = null;
    target.GroupPayNumberTv = null;
    target.teamBtnDetails = null;
    target.teamTotalTv = null;
    target.teamDayTv = null;
    target.teamWeekTv = null;
    target.teamYearTv = null;
    target.teamGroupTv = null;
    target.teamGroupNumberTv = null;
    target.teamGroupCustomerTv = null;
    target.teamGroupCustomerNumberTv = null;
    target.teamGroupWaitPayTv = null;
    target.teamGroupWaitPayNumberTv = null;
    target.teamGroupPayTv = null;
    target.teamGroupPayNumberTv = null;
    target.tvTitle = null;
    target.titleOne = null;
    target.shangpinTuijianOne = null;
    target.shangpinTuijianTwo = null;
    target.shangpinTuijianThree = null;
    target.titleTwo = null;
    target.hhrZuDanOne = null;
    target.hhrZuDanTwo = null;
    target.titleThree = null;
    target.hhrTuijianHhrOne = null;
    target.hhrTuijianHhrTwo = null;
    target.titleFour = null;
    target.tuanDuiOne = null;
    target.tuanDuiTwo = null;
    target.title = null;
    target.jinPaiYongJin = null;
    target.teamPeopleNumber = null;
    target.pinTuanTeamBtnDetails = null;
    target.pinTuanTeamGroupNumberTv = null;
    target.pinTuanTeamGroupCustomerNumberTv = null;
    target.tuanDuiPinTuanOne = null;
    target.tuanDuiPinTuanTwo = null;
    target.pinTuanYongJinOne = null;
    target.pinTuanYongJinTwo = null;
    target.pinTuanYongJinBtnDetails = null;
    target.pinTuanYongJinGroupNumberTv = null;
    target.pinTuanYongJinGroupCustomerNumberTv = null;
    target.pinTuanYongJinJiangLiNumberTv = null;

    // Listeners are removed through the kept views because the target fields are already null;
    // each anonymous listener captures the final target, so a view left with its listener would
    // keep the activity reachable.
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
    tv4ClickView.setOnClickListener(null);
    tv4ClickView = null;
    tvRecordClickView.setOnClickListener(null);
    tvRecordClickView = null;
    tvRecordPartnerClickView.setOnClickListener(null);
    tvRecordPartnerClickView = null;
    tvRecordGroupSheetClickView.setOnClickListener(null);
    tvRecordGroupSheetClickView = null;
    teamBtnDetailsClickView.setOnClickListener(null);
    teamBtnDetailsClickView = null;
    teamPeopleNumberClickView.setOnClickListener(null);
    teamPeopleNumberClickView = null;
    pinTuanTeamBtnDetailsClickView.setOnClickListener(null);
    pinTuanTeamBtnDetailsClickView = null;
    pinTuanYongJinBtnDetailsClickView.setOnClickListener(null);
    // Dropping the last kept view leaves the binding holding no views and no activity, the same
    // state that makes a second unbind throw.
    pinTuanYongJinBtnDetailsClickView = null;
  }
}
