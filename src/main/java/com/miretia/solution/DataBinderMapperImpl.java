/*
 * Maps layout resource ids and root-view tags to the matching binding class for each of the 39
 * layouts listed here, so the data binding library can build a ViewDataBinding for an inflated
 * view. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small internal number, which
 * selects a switch case. That case checks the root view's tag against the expected string before
 * constructing the binding. InnerLayoutIdLookup goes the other way, from tag string back to layout
 * id, and InnerBrLookup turns binding variable ids into names. The constants, both lookup tables
 * and the switch must be kept in step; a layout left out of one of them yields null or 0 instead
 * of a binding or an id.
 */
package com.miretia.solution;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.databinding.ActivityAddMoneyToWallet2BindingImpl;
import com.miretia.solution.databinding.ActivityComingSoonBindingImpl;
import com.miretia.solution.databinding.ActivityDeleteAccountBindingImpl;
import com.miretia.solution.databinding.ActivityKycFormBindingImpl;
import com.miretia.solution.databinding.ActivityKycImagesBindingImpl;
import com.miretia.solution.databinding.ActivityKycStatusBindingImpl;
import com.miretia.solution.databinding.ActivityMoneyTransferHomeBindingImpl;
import com.miretia.solution.databinding.ActivityNtcDataResponseBindingImpl;
import com.miretia.solution.databinding.ActivityNtcorderHistoryBindingImpl;
import com.miretia.solution.databinding.ActivityOtpLoginBindingImpl;
import com.miretia.solution.databinding.ActivityPaymentRequestBindingImpl;
import com.miretia.solution.databinding.ActivityPreLoginBindingImpl;
import com.miretia.solution.databinding.ActivityPreSignInBindingImpl;
import com.miretia.solution.databinding.ActivityQrCodeBindingImpl;
import com.miretia.solution.databinding.ActivityRechargeDatapackBindingImpl;
import com.miretia.solution.databinding.ActivityRechargeElectricityBindingImpl;
import com.miretia.solution.databinding.ActivityRechargeInternetBindingImpl;
import com.miretia.solution.databinding.ActivityRechargeStatusBindingImpl;
import com.miretia.solution.databinding.ActivityRechargeTelevisionBindingImpl;
import com.miretia.solution.databinding.ActivityScannerBindingImpl;
import com.miretia.solution.databinding.ActivitySearchCustomer2BindingImpl;
import com.miretia.solution.databinding.ActivitySignInBindingImpl;
import com.miretia.solution.databinding.ActivitySkycdmaDataBindingImpl;
import com.miretia.solution.databinding.ActivityUpdateBindingImpl;
import com.miretia.solution.databinding.ActivityWebViewBindingImpl;
import com.miretia.solution.databinding.FragmentChatWithUsBindingImpl;
import com.miretia.solution.databinding.FragmentDishhomeBindingImpl;
import com.miretia.solution.databinding.FragmentMeroTvBindingImpl;
import com.miretia.solution.databinding.FragmentNtadslBindingImpl;
import com.miretia.solution.databinding.FragmentSimTvBindingImpl;
import com.miretia.solution.databinding.FragmentSkyCableBindingImpl;
import com.miretia.solution.databinding.LedgerReportActivityBindingImpl;
import com.miretia.solution.databinding.MainActivityBindingImpl;
import com.miretia.solution.databinding.NtcOrderHistoryItemBindingImpl;
import com.miretia.solution.databinding.ParentLayoutBindingImpl;
import com.miretia.solution.databinding.RequestListActivityBindingImpl;
import com.miretia.solution.databinding.RequestListLayoutBindingImpl;
import com.miretia.solution.databinding.VerifyKycBindingImpl;
import com.miretia.solution.databinding.WalletAndCardLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data binding library calls these overrides to find a binding
 * for an inflated layout. The class keeps no instance state, only static tables, so any number of
 * instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers for the layouts, counted from 1 in the order the layouts are listed. Zero is
   * left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0
   * as a layout this class does not know. Each value must be unique, since each is a case label in
   * the switch and a repeated label would not compile.
   */
  private static final int LAYOUT_ACTIVITYADDMONEYTOWALLET2 = 1;

  private static final int LAYOUT_ACTIVITYCOMINGSOON = 2;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYKYCFORM = 4;

  private static final int LAYOUT_ACTIVITYKYCIMAGES = 5;

  private static final int LAYOUT_ACTIVITYKYCSTATUS = 6;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERHOME = 7;

  private static final int LAYOUT_ACTIVITYNTCDATARESPONSE = 8;

  private static final int LAYOUT_ACTIVITYNTCORDERHISTORY = 9;

  private static final int LAYOUT_ACTIVITYOTPLOGIN = 10;

  private static final int LAYOUT_ACTIVITYPAYMENTREQUEST = 11;

  private static final int LAYOUT_ACTIVITYPRELOGIN = 12;

  private static final int LAYOUT_ACTIVITYPRESIGNIN = 13;

  private static final int LAYOUT_ACTIVITYQRCODE = 14;

  private static final int LAYOUT_ACTIVITYRECHARGEDATAPACK = 15;

  private static final int LAYOUT_ACTIVITYRECHARGEELECTRICITY = 16;

  private static final int LAYOUT_ACTIVITYRECHARGEINTERNET = 17;

  private static final int LAYOUT_ACTIVITYRECHARGESTATUS = 18;

  private static final int LAYOUT_ACTIVITYRECHARGETELEVISION = 19;

  private static final int LAYOUT_ACTIVITYSCANNER = 20;

  private static final int LAYOUT_ACTIVITYSEARCHCUSTOMER2 = 21;

  private static final int LAYOUT_ACTIVITYSIGNIN = 22;

  private static final int LAYOUT_ACTIVITYSKYCDMADATA = 23;

  private static final int LAYOUT_ACTIVITYUPDATE = 24;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 25;

  private static final int LAYOUT_FRAGMENTCHATWITHUS = 26;

  private static final int LAYOUT_FRAGMENTDISHHOME = 27;

  private static final int LAYOUT_FRAGMENTMEROTV = 28;

  private static final int LAYOUT_FRAGMENTNTADSL = 29;

  private static final int LAYOUT_FRAGMENTSIMTV = 30;

  private static final int LAYOUT_FRAGMENTSKYCABLE = 31;

  private static final int LAYOUT_LEDGERREPORTACTIVITY = 32;

  private static final int LAYOUT_MAINACTIVITY = 33;

  private static final int LAYOUT_NTCORDERHISTORYITEM = 34;

  private static final int LAYOUT_PARENTLAYOUT = 35;

  private static final int LAYOUT_REQUESTLISTACTIVITY = 36;

  private static final int LAYOUT_REQUESTLISTLAYOUT = 37;

  private static final int LAYOUT_VERIFYKYC = 38;

  /**
   * The highest number, 39, equals the entry count of both lookup tables and their initial
   * capacities. Adding a layout means a new constant here, a put in the static block below, a
   * switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WALLETANDCARDLAYOUT = 39;

  /**
   * Keyed by R.layout resource id, valued by the constants above. Resource ids are large,
   * arbitrary ints, so they are narrowed to the dense 1..39 range that the switch dispatches on.
   * The 39 is only a starting capacity; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. Each
    // constant above gets exactly one entry, and the order of the puts does not matter because
    // SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_money_to_wallet2, LAYOUT_ACTIVITYADDMONEYTOWALLET2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coming_soon, LAYOUT_ACTIVITYCOMINGSOON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_form, LAYOUT_ACTIVITYKYCFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_images, LAYOUT_ACTIVITYKYCIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_status, LAYOUT_ACTIVITYKYCSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_home, LAYOUT_ACTIVITYMONEYTRANSFERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ntc_data_response, LAYOUT_ACTIVITYNTCDATARESPONSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ntcorder_history, LAYOUT_ACTIVITYNTCORDERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_login, LAYOUT_ACTIVITYOTPLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_request, LAYOUT_ACTIVITYPAYMENTREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_login, LAYOUT_ACTIVITYPRELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_sign_in, LAYOUT_ACTIVITYPRESIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_datapack, LAYOUT_ACTIVITYRECHARGEDATAPACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_electricity, LAYOUT_ACTIVITYRECHARGEELECTRICITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_internet, LAYOUT_ACTIVITYRECHARGEINTERNET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_status, LAYOUT_ACTIVITYRECHARGESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_television, LAYOUT_ACTIVITYRECHARGETELEVISION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_customer2, LAYOUT_ACTIVITYSEARCHCUSTOMER2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skycdma_data, LAYOUT_ACTIVITYSKYCDMADATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_with_us, LAYOUT_FRAGMENTCHATWITHUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dishhome, LAYOUT_FRAGMENTDISHHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mero_tv, LAYOUT_FRAGMENTMEROTV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ntadsl, LAYOUT_FRAGMENTNTADSL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim_tv, LAYOUT_FRAGMENTSIMTV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sky_cable, LAYOUT_FRAGMENTSKYCABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ledger_report_activity, LAYOUT_LEDGERREPORTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ntc_order_history_item, LAYOUT_NTCORDERHISTORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_layout, LAYOUT_PARENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_list_activity, LAYOUT_REQUESTLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_list_layout, LAYOUT_REQUESTLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_kyc, LAYOUT_VERIFYKYC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_and_card_layout, LAYOUT_WALLETANDCARDLAYOUT);
  }

  /**
   * Builds the binding for a single inflated root view. The steps are: resource id to internal
   * number, then a tag check, then a switch case that constructs the one binding class tied to
   * that layout. A layout id not in the table yields null rather than an exception, which tells
   * the caller that this mapper does not know the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.activity_qr_code gives 14 (LAYOUT_ACTIVITYQRCODE). An id for a
    // layout not listed here, such as one from another module, gives the SparseIntArray default of
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are valid internal ids, so this is the known-layout test. For 0 the
    // whole block is skipped and the method returns null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The root view's tag is expected to hold a marker string of the form layout/<name>_0. It is
      // read once here, so every case below compares against the same non-null value.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class. This fails
      // hard instead of returning null, because null would look the same as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one internal number with one tag string and one binding class. A number
      // that reaches the switch without a matching case drops out to the final return null.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: an exact equals on the tag, then construction,
        // otherwise an IllegalArgumentException naming the layout and the tag actually received.
        // The string literal is the receiver of equals, so a tag that is not a String simply fails
        // the comparison instead of raising a ClassCastException.
        case  LAYOUT_ACTIVITYADDMONEYTOWALLET2: {
          // Only the _0 suffix is accepted, so a view tagged for this layout with another suffix,
          // for example layout/activity_add_money_to_wallet2_1, reaches the throw below.
          if ("layout/activity_add_money_to_wallet2_0".equals(tag)) {
            return new ActivityAddMoneyToWallet2BindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the view was really
          // inflated from when the id and the tag disagree.
          throw new IllegalArgumentException("The tag for activity_add_money_to_wallet2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMINGSOON: {
          if ("layout/activity_coming_soon_0".equals(tag)) {
            return new ActivityComingSoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKYCFORM: {
          if ("layout/activity_kyc_form_0".equals(tag)) {
            return new ActivityKycFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKYCIMAGES: {
          if ("layout/activity_kyc_images_0".equals(tag)) {
            return new ActivityKycImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKYCSTATUS: {
          if ("layout/activity_kyc_status_0".equals(tag)) {
            return new ActivityKycStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERHOME: {
          if ("layout/activity_money_transfer_home_0".equals(tag)) {
            return new ActivityMoneyTransferHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNTCDATARESPONSE: {
          if ("layout/activity_ntc_data_response_0".equals(tag)) {
            return new ActivityNtcDataResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ntc_data_response is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNTCORDERHISTORY: {
          if ("layout/activity_ntcorder_history_0".equals(tag)) {
            return new ActivityNtcorderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ntcorder_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPLOGIN: {
          if ("layout/activity_otp_login_0".equals(tag)) {
            return new ActivityOtpLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTREQUEST: {
          if ("layout/activity_payment_request_0".equals(tag)) {
            return new ActivityPaymentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRELOGIN: {
          if ("layout/activity_pre_login_0".equals(tag)) {
            return new ActivityPreLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESIGNIN: {
          if ("layout/activity_pre_sign_in_0".equals(tag)) {
            return new ActivityPreSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_sign_in is invalid. Received: " + tag);
        }
        // Worked example: a view inflated from activity_qr_code carries the tag
        // layout/activity_qr_code_0, so lookup value 14 lands here and an
        // ActivityQrCodeBindingImpl is returned. The same view passed with
        // R.layout.activity_scanner would land in case 20 and throw, because its tag does not
        // match that case.
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new ActivityQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEDATAPACK: {
          if ("layout/activity_recharge_datapack_0".equals(tag)) {
            return new ActivityRechargeDatapackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_datapack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEELECTRICITY: {
          if ("layout/activity_recharge_electricity_0".equals(tag)) {
            return new ActivityRechargeElectricityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_electricity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEINTERNET: {
          if ("layout/activity_recharge_internet_0".equals(tag)) {
            return new ActivityRechargeInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGESTATUS: {
          if ("layout/activity_recharge_status_0".equals(tag)) {
            return new ActivityRechargeStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGETELEVISION: {
          if ("layout/activity_recharge_television_0".equals(tag)) {
            return new ActivityRechargeTelevisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_television is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNER: {
          if ("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCUSTOMER2: {
          if ("layout/activity_search_customer2_0".equals(tag)) {
            return new ActivitySearchCustomer2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_customer2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKYCDMADATA: {
          if ("layout/activity_skycdma_data_0".equals(tag)) {
            return new ActivitySkycdmaDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skycdma_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Fragment layouts are matched the same way as activity layouts; only the tag string and
        // the binding class differ.
        case  LAYOUT_FRAGMENTCHATWITHUS: {
          if ("layout/fragment_chat_with_us_0".equals(tag)) {
            return new FragmentChatWithUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_with_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISHHOME: {
          if ("layout/fragment_dishhome_0".equals(tag)) {
            return new FragmentDishhomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dishhome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEROTV: {
          if ("layout/fragment_mero_tv_0".equals(tag)) {
            return new FragmentMeroTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mero_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNTADSL: {
          if ("layout/fragment_ntadsl_0".equals(tag)) {
            return new FragmentNtadslBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ntadsl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMTV: {
          if ("layout/fragment_sim_tv_0".equals(tag)) {
            return new FragmentSimTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sim_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKYCABLE: {
          if ("layout/fragment_sky_cable_0".equals(tag)) {
            return new FragmentSkyCableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sky_cable is invalid. Received: " + tag);
        }
        case  LAYOUT_LEDGERREPORTACTIVITY: {
          if ("layout/ledger_report_activity_0".equals(tag)) {
            return new LedgerReportActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ledger_report_activity is invalid. Received: " + tag);
        }
        // Layout names that do not start with activity_ or fragment_ follow the same rule: the tag
        // is the layout name with a layout/ prefix and a _0 suffix, here main_activity.
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NTCORDERHISTORYITEM: {
          if ("layout/ntc_order_history_item_0".equals(tag)) {
            return new NtcOrderHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ntc_order_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARENTLAYOUT: {
          if ("layout/parent_layout_0".equals(tag)) {
            return new ParentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTLISTACTIVITY: {
          if ("layout/request_list_activity_0".equals(tag)) {
            return new RequestListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTLISTLAYOUT: {
          if ("layout/request_list_layout_0".equals(tag)) {
            return new RequestListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFYKYC: {
          if ("layout/verify_kyc_0".equals(tag)) {
            return new VerifyKycBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_kyc is invalid. Received: " + tag);
        }
        // Last case; its number, 39, is the top of the range filled in by the static block.
        case  LAYOUT_WALLETANDCARDLAYOUT: {
          if ("layout/wallet_and_card_layout_0".equals(tag)) {
            return new WalletAndCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_and_card_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id, where the lookup gave 0, and for any known number without
    // a case. Callers must be ready for null.
    return null;
  }

  /**
   * Variant for layouts whose content is a set of root views rather than one, and it reads the tag
   * of the first view only. None of the 39 layouts above has a case here, so a known layout gets
   * its tag checked and then null, and an unknown layout gets null directly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id narrowing as the single-view method, with 0 meaning the layout is not
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws, just as the single-view method does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and for known layouts whose first view is tagged.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root-view tag string back into its R.layout id through
   * InnerLayoutIdLookup. Together with getDataBinder this round-trips; for example,
   * layout/main_activity_0 gives R.layout.main_activity, which the binder then maps to internal
   * number 33.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map, which is the same answer an unknown tag
    // gets.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed values, so a miss comes back as null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a miss is turned into 0
    // first. Tags must match exactly, including the layout/ prefix and the _0 suffix.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0, 1 and 2 give _all, model
   * and parentModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0, 1 or 2 yields null,
    // and callers must handle that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on, so the data binding library can consult them as
   * well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below. A new list and a new mapper instance are
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the dependency's simple name is also DataBinderMapperImpl, the same
    // as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding variable id to name that convertBrIdToString reads. As a nested
   * static class, its table is built when the class is first used, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Entries are keyed by the same int ids that convertBrIdToString receives. The names are
      // returned exactly as stored, with no prefix or formatting added.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "parentModel");
    }
  }

  /**
   * Table from tag string to R.layout id behind getLayoutId, built on first access like
   * InnerBrLookup. Its keys must be the same strings the switch in getDataBinder compares against,
   * or a tag accepted there would not map back to its layout here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 39 entries, one per layout constant; the constructor argument is only an initial
     * capacity hint.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is layout/ plus the layout name plus _0, and each value is the matching resource
      // id. The ids are read from this package's R class when this nested class is initialised.
      sKeys.put("layout/activity_add_money_to_wallet2_0", com.miretia.solution.R.layout.activity_add_money_to_wallet2);
      sKeys.put("layout/activity_coming_soon_0", com.miretia.solution.R.layout.activity_coming_soon);
      sKeys.put("layout/activity_delete_account_0", com.miretia.solution.R.layout.activity_delete_account);
      sKeys.put("layout/activity_kyc_form_0", com.miretia.solution.R.layout.activity_kyc_form);
      sKeys.put("layout/activity_kyc_images_0", com.miretia.solution.R.layout.activity_kyc_images);
      sKeys.put("layout/activity_kyc_status_0", com.miretia.solution.R.layout.activity_kyc_status);
      sKeys.put("layout/activity_money_transfer_home_0", com.miretia.solution.R.layout.activity_money_transfer_home);
      sKeys.put("layout/activity_ntc_data_response_0", com.miretia.solution.R.layout.activity_ntc_data_response);
      sKeys.put("layout/activity_ntcorder_history_0", com.miretia.solution.R.layout.activity_ntcorder_history);
      sKeys.put("layout/activity_otp_login_0", com.miretia.solution.R.layout.activity_otp_login);
      sKeys.put("layout/activity_payment_request_0", com.miretia.solution.R.layout.activity_payment_request);
      sKeys.put("layout/activity_pre_login_0", com.miretia.solution.R.layout.activity_pre_login);
      sKeys.put("layout/activity_pre_sign_in_0", com.miretia.solution.R.layout.activity_pre_sign_in);
      sKeys.put("layout/activity_qr_code_0", com.miretia.solution.R.layout.activity_qr_code);
      sKeys.put("layout/activity_recharge_datapack_0", com.miretia.solution.R.layout.activity_recharge_datapack);
      sKeys.put("layout/activity_recharge_electricity_0", com.miretia.solution.R.layout.activity_recharge_electricity);
      sKeys.put("layout/activity_recharge_internet_0", com.miretia.solution.R.layout.activity_recharge_internet);
      sKeys.put("layout/activity_recharge_status_0", com.miretia.solution.R.layout.activity_recharge_status);
      sKeys.put("layout/activity_recharge_television_0", com.miretia.solution.R.layout.activity_recharge_television);
      sKeys.put("layout/activity_scanner_0", com.miretia.solution.R.layout.activity_scanner);
      sKeys.put("layout/activity_search_customer2_0", com.miretia.solution.R.layout.activity_search_customer2);
      sKeys.put("layout/activity_sign_in_0", com.miretia.solution.R.layout.activity_sign_in);
      sKeys.put("layout/activity_skycdma_data_0", com.miretia.solution.R.layout.activity_skycdma_data);
      sKeys.put("layout/activity_update_0", com.miretia.solution.R.layout.activity_update);
      sKeys.put("layout/activity_web_view_0", com.miretia.solution.R.layout.activity_web_view);
      sKeys.put("layout/fragment_chat_with_us_0", com.miretia.solution.R.layout.fragment_chat_with_us);
      sKeys.put("layout/fragment_dishhome_0", com.miretia.solution.R.layout.fragment_dishhome);
      sKeys.put("layout/fragment_mero_tv_0", com.miretia.solution.R.layout.fragment_mero_tv);
      sKeys.put("layout/fragment_ntadsl_0", com.miretia.solution.R.layout.fragment_ntadsl);
      sKeys.put("layout/fragment_sim_tv_0", com.miretia.solution.R.layout.fragment_sim_tv);
      sKeys.put("layout/fragment_sky_cable_0", com.miretia.solution.R.layout.fragment_sky_cable);
      sKeys.put("layout/ledger_report_activity_0", com.miretia.solution.R.layout.ledger_report_activity);
      sKeys.put("layout/main_activity_0", com.miretia.solution.R.layout.main_activity);
      sKeys.put("layout/ntc_order_history_item_0", com.miretia.solution.R.layout.ntc_order_history_item);
      sKeys.put("layout/parent_layout_0", com.miretia.solution.R.layout.parent_layout);
      sKeys.put("layout/request_list_activity_0", com.miretia.solution.R.layout.request_list_activity);
      sKeys.put("layout/request_list_layout_0", com.miretia.solution.R.layout.request_list_layout);
      sKeys.put("layout/verify_kyc_0", com.miretia.solution.R.layout.verify_kyc);
      // Last of the 39 entries. This table must list the same set of layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP so that getLayoutId and getDataBinder agree on every tag and id.
      sKeys.put("layout/wallet_and_card_layout_0", com.miretia.solution.R.layout.wallet_and_card_layout);
    }
  }
}
