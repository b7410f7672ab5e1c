/*
 * Binds the views of HehuoRenActivity's layout to the activity's fields and wires eight clickable
 * text views to the activity's single onViewClicked handler, then undoes all of that in unbind.
 * The one-argument constructor passes the window's decor view to the two-argument constructor,
 * which searches that root for every id. For each clickable view, the raw View is also kept in a
 * private field so its listener can be detached later. Display-only views are just cast and
 * assigned. After construction, unbind may run once; it drops the target reference, clears every
 * bound field and then removes each stored listener.
 */
package com.prinelio.store.my.hehuoren;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.customview.TitleLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind when the
 * views should be released.
 */
public class HehuoRenActivity_ViewBinding implements Unbinder {
  /**
   * Points to the bound activity; unbind sets it to null, and a null value is how a second unbind
   * is detected.
   */
  private HehuoRenActivity target;

  /**
   * Keeps the tv_1 view after binding so unbind can remove its click listener; the seven fields
   * below do the same for the other clickable views.
   */
  private View tv1Click;

  private View tv2Click;

  private View tv3Click;

  private View tv4Click;

  private View tvRecordClick;

  private View tvRecordPartnerClick;

  private View tvRecordGroupSheetClick;

  private View teamBtnDetailsClick;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public HehuoRenActivity_ViewBinding(HehuoRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is searched under source; target is final because the click listeners capture
   * it and call back into it.
   */
  public HehuoRenActivity_ViewBinding(final HehuoRenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view; the quoted field name is used in the
    // error raised when the id is absent or the view has the wrong type.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", TitleLayout.class);
    // Clickable views are first fetched as a plain View so that the same reference can be cast
    // into the activity field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1Click = view;
    // ButterKnife's DebouncingOnClickListener suppresses a rapid repeat click before forwarding it
    // through doClick, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same onViewClicked with the clicked view, so the
        // activity tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views only display values and get no listener, so unbind only needs to null their
    // target fields.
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
    // Same find, cast, store and listen sequence as tv_1, here for the tv_record_partner view.
    view = Utils.findRequiredView(source, R.id.tv_record_partner, "field 'tvRecordPartner' and method 'onViewClicked'");
    target.tvRecordPartner = Utils.castView(view, R.id.tv_record_partner, "field 'tvRecordPartner'", TextView.class);
    tvRecordPartnerClick = view;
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
    target.partmerCumulativeNumberTv = Utils.findRequiredViewAsType(source, R.id.partmer_cumulative_number_tv, "field 'partmerCumulativeNumberTv'", TextView.class);
    target.partnerCustomerTv = Utils.findRequiredViewAsType(source, R.id.partner_customer_tv, "field 'partnerCustomerTv'", TextView.class);
    target.partnerCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.partner_customer_number_tv, "field 'partnerCustomerNumberTv'", TextView.class);
    target.partnerWaitPayTv = Utils.findRequiredViewAsType(source, R.id.partner_wait_pay_tv, "field 'partnerWaitPayTv'", TextView.class);
    target.partnerWaitPayNumberTv = Utils.findRequiredViewAsType(source, R.id.partner_wait_pay_number_tv, "field 'partnerWaitPayNumberTv'", TextView.class);
    target.partnerPayTv = Utils.findRequiredViewAsType(source, R.id.partner_pay_tv, "field 'partnerPayTv'", TextView.class);
    target.partnerPayNumberTv = Utils.findRequiredViewAsType(source, R.id.partner_pay_number_tv, "field 'partnerPayNumberTv'", TextView.class);
    // The tv_record_group_sheet view follows the same clickable pattern and forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_record_group_sheet, "field 'tvRecordGroupSheet' and method 'onViewClicked'");
    target.tvRecordGroupSheet = Utils.castView(view, R.id.tv_record_group_sheet, "field 'tvRecordGroupSheet'", TextView.class);
    tvRecordGroupSheetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These unprefixed ids fill a third group of display fields; each id string must match the
    // layout or the required lookup fails at bind time.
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
    // The last clickable view; it is stored in teamBtnDetailsClick so unbind can detach it with
    // the others.
    view = Utils.findRequiredView(source, R.id.team_btn_details, "field 'teamBtnDetails' and method 'onViewClicked'");
    target.teamBtnDetails = Utils.castView(view, R.id.team_btn_details, "field 'teamBtnDetails'", TextView.class);
    teamBtnDetailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The team fields are found under the same source root; every lookup in this constructor is
    // required, so any missing id stops binding partway.
    target.teamTotalTv = Utils.findRequiredViewAsType(source, R.id.team_total_tv, "field 'teamTotalTv'", TextView.class);
    target.teamGroupTv = Utils.findRequiredViewAsType(source, R.id.team_Group_tv, "field 'teamGroupTv'", TextView.class);
    target.teamGroupNumberTv = Utils.findRequiredViewAsType(source, R.id.team_Group_number_tv, "field 'teamGroupNumberTv'", TextView.class);
    target.teamGroupCustomerTv = Utils.findRequiredViewAsType(source, R.id.team_Group_customer_tv, "field 'teamGroupCustomerTv'", TextView.class);
    target.teamGroupCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.team_Group_customer_number_tv, "field 'teamGroupCustomerNumberTv'", TextView.class);
    target.teamGroupWaitPayTv = Utils.findRequiredViewAsType(source, R.id.team_Group_wait_pay_tv, "field 'teamGroupWaitPayTv'", TextView.class);
    target.teamGroupWaitPayNumberTv = Utils.findRequiredViewAsType(source, R.id.team_Group_wait_pay_number_tv, "field 'teamGroupWaitPayNumberTv'", TextView.class);
    target.teamGroupPayTv = Utils.findRequiredViewAsType(source, R.id.team_Group_pay_tv, "field 'teamGroupPayTv'", TextView.class);
    target.teamGroupPayNumberTv = Utils.findRequiredViewAsType(source, R.id.team_Group_pay_number_tv, "field 'teamGroupPayNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, because the field is cleared before the activity's own
    // fields are nulled.
    HehuoRenActivity target = this.target;
    // A second unbind finds a null target and throws, so the method cannot run twice on one
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity, even if a
    // later step fails.
    this.target = null;

    // Nulling every bound field lets the activity drop its references into the view hierarchy once
    // unbind returns.
    target.titleRl = null;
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
    target.teamGroupTv = null;
    target.teamGroupNumberTv = null;
    target.teamGroupCustomerTv = null;
    target.teamGroupCustomerNumberTv = null;
    target.teamGroupWaitPayTv = null;
    target.teamGroupWaitPayNumberTv = null;
    target.teamGroupPayTv = null;
    target.teamGroupPayNumberTv = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity; the stored view reference is then dropped too.
    tv1Click.setOnClickListener(null);
    tv1Click = null;
    tv2Click.setOnClickListener(null);
    tv2Click = null;
    tv3Click.setOnClickListener(null);
    tv3Click = null;
    tv4Click.setOnClickListener(null);
    tv4Click = null;
    tvRecordClick.setOnClickListener(null);
    tvRecordClick = null;
    tvRecordPartnerClick.setOnClickListener(null);
    tvRecordPartnerClick = null;
    tvRecordGroupSheetClick.setOnClickListener(null);
    tvRecordGroupSheetClick = null;
    teamBtnDetailsClick.setOnClickListener(null);
    teamBtnDetailsClick = null;
  }
}
