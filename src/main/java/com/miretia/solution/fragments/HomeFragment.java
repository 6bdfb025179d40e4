/*
 * Runs the app's home screen: it shows the wallet balances, a banner carousel and a grid of
 * product categories, and sends taps to recharge, KYC or placeholder screens. onCreateView builds
 * the views and adapters through init. Data is not loaded there. The host reports system
 * maintenance through MainActivity.MaintenanceHandler, and the first report with maintenance off
 * triggers fetchData; onRefresh fetches again. fetchData starts five independent requests, and
 * their callbacks fill the views, so the maintenance callbacks must arrive after the view exists.
 * The KYC status read when the view is created sets the button labels, which categories are
 * removed, and whether money transfer and data packs open or redirect to the KYC screen.
 */
package com.miretia.solution.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.Gson;
import com.miretia.solution.Adapters.NewProductsAdap.NewProductAdapter;
import com.miretia.solution.Adapters.SliderAdap.BannerAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Interfaces.FragmentHandler;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.Models.SliderMod.SliderData;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.EmptyAdapter;
import com.miretia.solution.Utilities.GetHelpDialog;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.ComingSoonActivity.ComingSoonActivity;
import com.miretia.solution.activities.KYC.KycStatusActivity;
import com.miretia.solution.activities.Login.OtpLoginActivity;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activities.PreSignIn.PreSignIn;
import com.miretia.solution.activities.Recharge.RechargeActivityV2;
import com.miretia.solution.activities.Recharge.RechargeDataPack;
import com.miretia.solution.activities.Recharge.RechargeElectricity;
import com.miretia.solution.activities.Recharge.RechargeInternet;
import com.miretia.solution.activities.Recharge.RechargeTelevision;
import com.miretia.solution.activities.WalletLoadResponse.WalletBalance;
import com.miretia.solution.activity.moneyTransferHome.MoneyTransferHome;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.singletonApi.Maintenance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host talks to this fragment through MaintenanceHandler: onRefresh, setFeatureMaintenanceData
 * and setSystemMaintenanceData. Each of these assumes the views and adapters from init already
 * exist.
 */
public class HomeFragment extends Fragment implements MainActivity.MaintenanceHandler{
    /**
     * kycStatus is read from preferences once per view creation. Every money-transfer gate
     * compares it with "Approved". personImage is the value that Glide loads into the nav icon.
     */
    private String kycStatus,personImage;
    /**
     * Holds the most recent parsed product-category response. getProducts overwrites it on each
     * successful load.
     */
    private JSONObject jsonObject;
    /**
     * The last maintenance flag from the host. fetchData issues no requests while it is true.
     */
    private boolean isMaintenance;
    /**
     * Set only by the one-argument constructor or newInstance. Click handlers that use it wrap the
     * call in try/catch, so an unset listener makes those taps do nothing.
     */
    private FragmentHandler listener;
    private Context context;
    /**
     * Created in initElements with the "please wait" text. The VolleyRequests error callback
     * dismisses it.
     */
    private ProgressDialog ncellProg;
    private View view;
    /**
     * Its listener, registered in initListener, checks session and user status on responses from
     * this request helper.
     */
    private VolleyRequests volleyRequests;
    private TextView tvNprBalance,tvInrBalance, openDrawer;
    private ProgressBar rechargesProgress,mainRechHisProgress;
    private NpButton addMoneyIcon;
    private NewProductAdapter productAdapter;
    private BannerAdapter bannerAdapter;
    private RecyclerView rechargeHistoryRecycView,mobileRechargesRecyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ViewPager2 sliderBanner;
    private LinearLayout craouselView;
    /**
     * Reassigned to a new list for each category while getProducts parses the response. It ends up
     * holding the last category's active products.
     */
    private List<NewProdMod> newProdModList;
    /**
     * Drives the banner auto-advance loop. setBanner and onDestroy clear its pending posts.
     */
    private final Handler handler = new Handler();
    /**
     * Index of the banner on screen. The page-change callback and the auto-advance runnable both
     * write it, so a manual swipe makes auto-advance continue from the swiped page.
     */
    private int currentItem = 0;
    /**
     * The auto-advance step. It reposts itself through handler while there is more than one
     * banner.
     */
    private Runnable runnable;
    private ImageView ivKycIndicator;
    /**
     * Kept so that a later setBanner call can unregister the previous callback before registering
     * a new one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Holds the latest per-feature maintenance data from the host. It starts as null until
     * setFeatureMaintenanceData is called.
     */
    private MutableLiveData<Maintenance.FeatureMaintenanceData> featureMaintenanceData=new MutableLiveData<>(null);



    /**
     * Becomes true once fetchData has issued its requests. setSystemMaintenanceData uses it so
     * that only the first non-maintenance report triggers an automatic fetch.
     */
    private boolean isDataFetched = false;

    /**
     * The framework needs a public no-argument constructor to recreate a fragment. An instance
     * built this way has no listener.
     */
    public HomeFragment()
    {
    }
    public HomeFragment(FragmentHandler listener) {
        this.listener = listener;
    }
    /**
     * A host-triggered reload. It goes through fetchData, so nothing is requested during
     * maintenance.
     */
    @Override
    public void onRefresh() {
        fetchData();
    }
    @Override
    public void setFeatureMaintenanceData(Maintenance.FeatureMaintenanceData data) {
        featureMaintenanceData.setValue(data);
    }

    @Override
    public void setSystemMaintenanceData(boolean isMaintenance) {
        this.isMaintenance=isMaintenance;
        if(!isDataFetched){
            if(!isMaintenance)
            {fetchData();}
        }

        handleEnableAndDisable(isMaintenance);
    }

    /**
     * Pushes the maintenance flag into both adapters and disables the add-money button and the nav
     * icon. It dereferences fields created in init, so it requires onCreateView to have run.
     */
    private void handleEnableAndDisable(boolean isMaintenance) {
        productAdapter.updateMaintenance(isMaintenance);
        bannerAdapter.updateMaintenance(isMaintenance);
        addMoneyIcon.setEnabled(!isMaintenance);
        view.findViewById(R.id.navIcon).setEnabled(!isMaintenance);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    /**
     * The factory used to pass the drawer and pager callbacks in.
     */
    public static HomeFragment newInstance(FragmentHandler listener) {
        return new HomeFragment(listener);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_main, container, false);
        init();
        return view;
    }

    /**
     * The order matters: initElements creates the views and volleyRequests that initListener and
     * initActions dereference, and initListener creates productAdapter before maintenance updates
     * can reach it.
     */
    private void init() {
        initElements();
        initListener();
        initActions();

    }
    /**
     * onAttach runs before onCreateView, so context is normally set by the time the views are
     * looked up here.
     */
    private void initElements() {
        if(context!=null)
        {
            ivKycIndicator=view.findViewById(R.id.kyc_indicator);
            // Starts empty. setBanner fills it once banners load.
            bannerAdapter=new BannerAdapter(Collections.emptyList());
            kycStatus= SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS,requireContext());
            ncellProg=new ProgressDialog(context);
            ncellProg.setMessage(context.getResources().getString(R.string.please_wait));
            personImage=SharedPrefrencesUtil.getVariablesInPreferences("",requireContext());
            tvNprBalance=view.findViewById(R.id.npr_amount);
            tvInrBalance=view.findViewById(R.id.inr_amount);
            rechargesProgress=view.findViewById(R.id.rechargesProgress);
            mainRechHisProgress=view.findViewById(R.id.mainRechHisProgress);
            addMoneyIcon=view.findViewById(R.id.addMoneyIcon);
            volleyRequests=new VolleyRequests(context);
            openDrawer=view.findViewById(R.id.openDrawerImage);
            openDrawer.setText(SharedPrefrencesUtil.getVariablesInPreferences(Constants.FIRSTNAME, getActivity()));
            rechargeHistoryRecycView=view.findViewById(R.id.rechargeHistoryRecycView);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // Recharge history scrolls horizontally. It only ever gets the placeholder
            // EmptyAdapter here.
            rechargeHistoryRecycView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            mobileRechargesRecyclerView=view.findViewById(R.id.mobileRechargesRecyclerView);
            // Product categories are shown in a three-column grid.
            mobileRechargesRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
            sliderBanner=view.findViewById(R.id.BannerSlider);
            craouselView=view.findViewById(R.id.carousalDots);
        }
    }
    /**
     * Decrypts the response into a JSON array of banners. Entries with sort_order 5 or 6 are UPI
     * banners and are stored in preferences instead of being shown. Every other entry goes into
     * the carousel only if is_mobile is true and its is_agent matches the saved flag. Example:
     * with is_agent saved as "true", an active entry of order 5 is stored, an entry of order 6 is
     * skipped, and an entry of order 3 with is_mobile and is_agent both true is shown.
     */
    private void getBanners()
    {
        VolleyRequestNew.getInstance(requireContext()).makeGetRequestWithHeaders(ApiUrls.BANNERS_URL, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {

                // An empty response or empty decrypted data changes nothing, so the carousel keeps
                // whatever it showed before.
                if(response!=null && !response.isEmpty())
                {
                    String responseData = CommonCodes.decryptResponseData(response, requireContext());
                    if(responseData != null && !responseData.isEmpty())
                    {
                        JSONArray jsonArray=new JSONArray(responseData);
                        ArrayList<SliderData> sliderImageList = new ArrayList<>();
                        if(jsonArray.length()>0) {

                            boolean upiBannerFound=false;

                            for(int i=0; i< jsonArray.length(); i++)
                            {
                                JSONObject obj=jsonArray.getJSONObject(i);

                                // Boolean.parseBoolean returns false for null or any text other
                                // than "true" in any case, so users with no saved flag use order
                                // 6.
                                int upiBannerSort=Boolean.parseBoolean(SharedPrefrencesUtil.getVariablesInPreferences("is_agent",context)) ? 5 : 6;

                                // A missing sort_order, is_active, is_mobile or is_agent key
                                // throws JSONException out of onDataLoaded, and the remaining
                                // entries are not processed.
                                int bannerSort=obj.getInt("sort_order");
                                boolean isActive=obj.getBoolean("is_active");


                                // sort orders 5 and 6 are the UPI banners for agents and non-agents
                                if(bannerSort==5 || bannerSort==6)
                                {
                                    if(isActive && bannerSort==upiBannerSort)
                                    {
                                        SharedPrefrencesUtil.setVariableInPreferences("upi_banner",obj.toString(),context);
                                        upiBannerFound=true;
                                    }
                                }
                                else
                                {

                                    boolean isMobile=obj.getBoolean("is_mobile");
                                    boolean isAgent=obj.getBoolean("is_agent");

                                    boolean savedAgent=Boolean.parseBoolean(SharedPrefrencesUtil.getVariablesInPreferences("is_agent",context));

                                    if(isMobile && savedAgent==isAgent)
                                    {
                                        Gson g = new Gson();
                                        SliderData bannerObject=g.fromJson(obj.toString(),SliderData.class);
                                        sliderImageList.add(bannerObject);
                                    }
                                }

                            }

                            // Without this clearing step, a UPI banner stored by an earlier load
                            // would stay in preferences after the server stops sending an active
                            // one.
                            if(!upiBannerFound)
                            {
                                SharedPrefrencesUtil.setVariableInPreferences("upi_banner","",context);
                            }

                            // When no entry qualifies, both the pager and the dot row are hidden
                            // rather than shown empty.
                            if(!sliderImageList.isEmpty())
                            {
                                setBanner(sliderImageList);
                            }
                            else
                            {
                                sliderBanner.setVisibility(View.GONE);
                                craouselView.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            sliderBanner.setVisibility(View.GONE);
                            craouselView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void noInternet() {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }
    /**
     * This can run again on refresh. It first removes pending auto-advance posts and the old page
     * callback so that two loops and two callbacks never act on the pager at once.
     */
    private void setBanner(ArrayList<SliderData> list) {

        craouselView.removeAllViews();
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);

        if (pageChangeCallback != null) {
            sliderBanner.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = null;
        }
        sliderBanner.setVisibility(View.VISIBLE);

        currentItem = 0;

        // Update and set adapter
        bannerAdapter.updateData(list);

        // Setting the adapter again makes the pager rebind to the updated data and start from the
        // first page.
        sliderBanner.setAdapter(bannerAdapter);

        craouselView.removeAllViews();

        // One dot per banner. The page-change callback below captures this array, so each
        // setBanner call has its own set of dots.
        final ImageView[] carousalDots = new ImageView[list.size()];
        for (int i = 0; i < list.size(); i++) {
            final ImageView carousalDot = new ImageView(context);
            carousalDots[i]=carousalDot;
        }

        // Sizes are in pixels: 20 by 20 dots with 8 pixels on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,20);
        params.setMargins(8,0,8,0);

        for (int i = 0; i < carousalDots.length; i++) {
            carousalDots[i].setImageResource(R.drawable.non_active_dot);
            craouselView.addView(carousalDots[i],params);
        }

         // Start with first item
        if(carousalDots.length > 0){
            carousalDots[0].setImageResource(R.drawable.active_dot);
        }

        // Marks the dot at the selected position as active and all others as inactive, then
        // records the position as the new currentItem.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                for(int i = 0; i < carousalDots.length; i++){
                    if(position==i){
                        carousalDots[i].setImageResource(R.drawable.active_dot);
                    }
                    else{
                        carousalDots[i].setImageResource(R.drawable.non_active_dot);
                    }
                }

                currentItem = position;

            }
        };

        sliderBanner.registerOnPageChangeCallback(pageChangeCallback);

        handler.removeCallbacksAndMessages(null);
        // Auto-advance the banner, wrapping around to the first item
        runnable = () -> {
            if (list.size() > 1) {
                if (currentItem == list.size() - 1) {
                    currentItem = 0;
                } else {
                    currentItem++;
                }

                // Setting the item also fires onPageSelected, which stores the same index in
                // currentItem and updates the dots.
                sliderBanner.setCurrentItem(currentItem, true);
                handler.postDelayed(runnable, 1500);
            }
        };

        // The first step runs without delay, so the pager moves from item 0 to item 1 at once.
        // Later steps follow at 1500 ms intervals.
        handler.post(runnable);


    }
    /**
     * Sets the button label and KYC icon from kycStatus, loads the profile image with a
     * placeholder, and attaches EmptyAdapter placeholders until LoadNewProducts sets the real
     * product adapter.
     */
    private void initActions() {
        if (isMoneyTransferAvailable()) {
            addMoneyIcon.setText("Load Money");
            ivKycIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_success));
        } else {
            addMoneyIcon.setText("KYC Verify");
        }
        Glide.with(requireContext()).load(personImage).placeholder(R.drawable.username_icon).into((ImageView) view.findViewById(R.id.navIcon));
        mainRechHisProgress.setVisibility(View.GONE);
        rechargeHistoryRecycView.setAdapter(new EmptyAdapter());
        mobileRechargesRecyclerView.setAdapter(new EmptyAdapter());
    }
    /**
     * Starts the banner, user-detail, product, recharge-wallet and INR-wallet requests. They run
     * independently, and each updates only its own part of the screen.
     */
    private void fetchData() {

        if(!isMaintenance)
        {
            getBanners();
            checkUserDetails();
            getProducts();
            checkWallet();
            checkInrWallet();
            // Set as soon as the requests are issued, whether or not they later succeed.
            isDataFetched=true;
        }
    }
    /**
     * Matches on the exact message "User found successfully.". On first use it saves the user
     * data. Otherwise it compares fresh data with saved data and, if they differ, saves and logs
     * in again with the new data, then restarts the app through the countdown dialog.
     */
    private void checkUserDetails()
    {
        VolleyRequestNew.getInstance(requireContext()).makePostRequestWithHeaders(ApiUrls.GET_USER_DETAILS, null, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                // A missing "data" or a different message leaves the saved data untouched.
                JSONObject responseData = CommonCodes.validateResponse(response, requireContext());
                if(responseData.has("message"))
                {
                    if(responseData.getString("message").equals("User found successfully."))
                    {
                        if(responseData.has("data"))
                        {
                            if(SharedPrefrencesUtil.getVariablesInPreferences("user_data",requireContext()).isEmpty())
                            {
                                Utils.setUserData(requireContext(),responseData.getJSONObject("data"));
                            }
                            else
                            {
                                // Compare saved and fresh user data without the volatile fields
                                JSONObject currentData=responseData.getJSONObject("data");
                                // Images, balances and limits are removed from both sides before
                                // comparing, so a change in only those fields does not restart the
                                // app.
                                currentData.remove("pancard_image");
                                currentData.remove("aadhar_front_image");
                                currentData.remove("aadhar_back_image");
                                currentData.remove("profile_image");
                                currentData.remove("wallet_balance");
                                currentData.remove("money_transfer_wallet_balance");
                                currentData.remove("recharge_limit");
                                currentData.remove("wallet_limit");
                                currentData.remove("llp_inr_wallet");

                                JSONObject savedData=new JSONObject(SharedPrefrencesUtil.getVariablesInPreferences("user_data",requireContext()));

                                savedData.remove("pancard_image");
                                savedData.remove("aadhar_front_image");
                                savedData.remove("aadhar_back_image");
                                savedData.remove("profile_image");
                                savedData.remove("wallet_balance");
                                savedData.remove("money_transfer_wallet_balance");
                                savedData.remove("recharge_limit");
                                savedData.remove("wallet_limit");
                                savedData.remove("llp_inr_wallet");


                                // The comparison is on serialized text, so any difference in the
                                // remaining fields counts as a change.
                                if(!savedData.toString().trim().equals(currentData.toString().trim()))
                                {
                                    Utils.setUserData(requireContext(),responseData.getJSONObject("data"));
                                    Utils.Login(requireContext(),responseData.getJSONObject("data"));
                                    showRestartDialog();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void noInternet() {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled, counts down about three seconds, then dismisses it
     * and restarts the app.
     */
    private void showRestartDialog()
    {

        View restartDialogLayout=LayoutInflater.from(requireContext()).inflate(R.layout.restart_dialog_layout,null);

        Dialog restartDialog=new Dialog(requireContext());
        restartDialog.setContentView(restartDialogLayout);
        restartDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        restartDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        restartDialog.setCancelable(false);

        CircularProgressIndicator circularProgressIndicator=restartDialogLayout.findViewById(R.id.circularProgressIndicator);
        TextView tvCount=restartDialogLayout.findViewById(R.id.restart_count);


        restartDialog.show();

        // onTick runs about once per second. Its counters show 3, 2, 1 as the text and 1, 2, 3 as
        // the progress value.
        new CountDownTimer(3000, 1000) {
            int count=3;
            int progress=1;
            @Override
            public void onTick(long l) {
                circularProgressIndicator.setProgress(progress,true);
                tvCount.setText(String.valueOf(count));
                progress++;
                count--;
            }

            @Override
            public void onFinish() {
                if(restartDialog.isShowing())
                {
                    restartDialog.dismiss();
                }
                // getActivity returns null if the fragment has been detached in the meantime. In
                // that case the restart is skipped.
                if(getActivity()!=null)
                {
                    CommonCodes.restartApp(getActivity());
                }

            }
        }.start();
    }

    /**
     * Decrypts and parses the recharge-wallet response. Only the exact message "Wallet balance."
     * updates the balance.
     */
    private void checkWallet()
    {
        VolleyRequestNew.getInstance(requireContext()).makeGetRequestWithHeaders(ApiUrls.GET_RECHARGE_WALLET_BALANCE, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if(response!=null && !response.isEmpty())
                {
                    String responseData = CommonCodes.decryptResponseData(response, requireContext());

                    JSONObject jsonObj=new JSONObject(responseData);
                    if(jsonObj.has("message"))
                    {
                        if(jsonObj.getString("message").equals("Wallet balance."))
                        {
                            // Stores the balance in preferences and shows it with an "NP: "
                            // prefix.
                            UpdateWalBal(jsonObj);
                        }
                    }
                }
            }

            @Override
            public void noInternet() {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    /**
     * Builds one NewProductsResponse per key under "data", with that key's id, image and active
     * products, then removes entries by KYC status and hands the list to the grid.
     */
    private void getProducts()
    {
        // The spinner is hidden in LoadNewProducts(), on a request error or with no connection,
        // so a non-matching response leaves it visible.
        rechargesProgress.setVisibility(View.VISIBLE);

        VolleyRequestNew.getInstance(requireContext()).makeGetRequestWithHeaders(ApiUrls.GET_PRODUCT_CATEGORIES, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {

                if(response!=null && !response.isEmpty())
                {
                    String responseData = CommonCodes.decryptResponseData(response, requireContext());

                    if(responseData != null && !responseData.isEmpty())
                    {
                        jsonObject = new JSONObject(responseData);
                        if(jsonObject.has("message") && jsonObject.getString("message").equals("Successfully!"))
                        {
                            // Works on a copy made by re-parsing the serialized "data" object.
                            JSONObject productJsonObj = new JSONObject(jsonObject.getJSONObject("data").toString());
                            // The removals below are by position in this key iteration order.
                            Iterator<String> iter = productJsonObj.keys();
                            List<NewProductsResponse> newProductsResponseList= new ArrayList<>();
                            while (iter.hasNext()) {
                                NewProductsResponse newProductsResponse = new NewProductsResponse();
                                newProductsResponse.setCategory(iter.next());
                                newProductsResponse.setCat_id(productJsonObj.getJSONObject(newProductsResponse.name).getInt("id"));
                                newProductsResponse.setImage(productJsonObj.getJSONObject(newProductsResponse.name).getString("image"));
                                newProdModList = new ArrayList<>();
                                // Inactive products are skipped, so a category can end up with an
                                // empty product list.
                                for (int i = 0; i < productJsonObj.getJSONObject(newProductsResponse.name).getJSONArray("products").length(); i++) {
                                    if(productJsonObj.getJSONObject(newProductsResponse.name).getJSONArray("products").getJSONObject(i).getBoolean("is_active"))
                                    {
                                        Gson g = new Gson();
                                        NewProdMod newProdMod = g.fromJson(productJsonObj.getJSONObject(newProductsResponse.name).getJSONArray("products").getJSONObject(i).toString(), NewProdMod.class);
                                        newProdModList.add(newProdMod);
                                    }
                                }
                                newProductsResponse.setProducts(newProdModList);
                                newProductsResponseList.add(newProductsResponse);
                            }
                            // Without approved KYC, two entries are removed by position. With
                            // approved KYC but neither agent flag set, only the entry at position
                            // 0 is removed.
                            if(!isMoneyTransferAvailable())
                            {
                                newProductsResponseList.remove(0);
                                newProductsResponseList.remove(1);
                            }
                            else if(!isMoneyTransferShowable())
                            {
                                newProductsResponseList.remove(0);
                            }
                            LoadNewProducts(newProductsResponseList);
                        }
                    }
                }
            }

            // Both failure paths hide the spinner and tell the user why.
            @Override
            public void noInternet() {
                rechargesProgress.setVisibility(View.GONE);
                CommonCodes.showNoInternetToastMessage(context);
            }

            @Override
            public void onError(String errorMsg) {
                rechargesProgress.setVisibility(View.GONE);
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void initListener() {
        // A response with "success" and "user_data" goes through the session checks. Any other
        // response is treated as an error. "Invalid User" and "User Not Found" send the user to
        // OTP login and finish the activity, and every error shows its message.
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String jsonObject) throws Exception {
                JSONObject errorCheckJsonObj;
                errorCheckJsonObj = new JSONObject(jsonObject);
                if (errorCheckJsonObj.has("success")) {
                    if (errorCheckJsonObj.getJSONObject("success").has("user_data")) {
                        isInvalidUser(errorCheckJsonObj);
                    }
                } else {
                    if (errorCheckJsonObj.getJSONObject("error").getString("message").equals("Invalid User") || errorCheckJsonObj.getJSONObject("error").getString("message").equals("User Not Found")) {
                        startActivity(new Intent(context, OtpLoginActivity.class));
                        ((Activity) context).finish();
                    }
                    Toast.makeText(context, errorCheckJsonObj.getJSONObject("error").getString("message"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(VolleyError error) {
                ncellProg.dismiss();
            }
        });
        // Dispatches a tapped category by its server cat_id. Ids outside 1 to 14 fall through the
        // switch and are ignored.
        productAdapter=new NewProductAdapter(Collections.emptyList(),response -> {
            switch(response.cat_id)
            {
                case 1:
                    OpenMoneyTransfer(response);
                    break;
                case 2:
                    OpenMobileTopUp(response);
                    break;
                case 3:
                    OpenDataPack(response);
                    break;
                case 4:
                    OpenLandLine(response);
                    break;
                case 5:
                    OpenTelevision(response);
                    break;
                case 6:
                    OpenInternet(response);
                    break;
                case 7:
                    OpenElectricity(response);
                    break;
                case 8:
                    OpenWater(response);
                    break;
                case 9:
                    OpenInsurance(response);
                    break;
                case 10:
                    OpenRCPins(response);
                    break;
                case 11:
                    OpenAirlines(response);
                    break;
                case 12:
                    OpenOnlineStore(response);
                    break;
                case 13:
                    OpenPrabhuTV(response);
                    break;
                case 14:
                    OpenHealthCare(response);
                    break;
            }
        });
        // Opens the host's drawer. Any exception, including one from an unset listener, is logged
        // and swallowed.
        view.findViewById(R.id.navIcon).setOnClickListener(view ->{
                try {
                    listener.openDrawerFromFrag();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("NavIconClick", "Error opening drawer: " + e.getMessage());
                }
        });
        view.findViewById(R.id.getHelp).setOnClickListener(view -> {
            try {
                GetHelpDialog.show(context);
            } catch (Exception e) {
            }
        });
        openDrawer.setOnClickListener(view -> {
            try {
                listener.openDrawerFromFrag();
            } catch (Exception e) {
            }
        });
        // Without approved KYC this opens the KYC status screen. Otherwise it asks the host to
        // switch its pager to page 2.
        addMoneyIcon.setOnClickListener(view -> {

            if (!isMoneyTransferAvailable()) {
                startActivity(new Intent(requireContext(), KycStatusActivity.class));
            } else {
                try {
                    listener.setViewPagerItemFromFrag(2);
                } catch (Exception e) {
                }
            }

        });
    }
    /**
     * Runs three checks in order and logs out on the first failure: the status must be "1", the
     * session id must match the saved one, and otp_approved must be "1". A missing key throws
     * JSONException, which is only printed, so the user stays signed in.
     */
    private void isInvalidUser(JSONObject errorCheckJsonObj) {
        try {
            if (!errorCheckJsonObj.getJSONObject("success").getJSONObject("user_data").getString("status").equals("1")) {
                Toast.makeText(context, getResources().getString(R.string.user_blocked), Toast.LENGTH_SHORT).show();
                logout();
                return;
            }
            if (!(SharedPrefrencesUtil.getVariablesInPreferences(Constants.SESSION_ID, context).equals(errorCheckJsonObj.getJSONObject("success").getJSONObject("user_data").getString("session_id")))) {
                Toast.makeText(context, getResources().getString(R.string.expired_session), Toast.LENGTH_SHORT).show();
                logout();
                return;
            }
            String otpApproved=errorCheckJsonObj.getJSONObject("success").getJSONObject("user_data").getString("otp_approved");
            String otpApprovedAgain=errorCheckJsonObj.getJSONObject("success").getJSONObject("user_data").getString("otp_approved");
            if(!otpApproved.equals("1") || !otpApprovedAgain.equals("1"))
            {
                logout();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears the stored session through Utils.Logout, opens the pre-sign-in screen and finishes
     * the host activity.
     */
    private void logout() {
        Utils.Logout(context);
        startActivity(new Intent(context, PreSignIn.class));
        ((Activity) context).finish();
    }
    /**
     * Saves the balance from data.balance, then reads it back from preferences for display. A
     * missing key is only printed and leaves the text unchanged.
     */
    private void UpdateWalBal(JSONObject errorCheckJsonObj) {
        try {
            String walBalance = errorCheckJsonObj.getJSONObject("data").getString("balance");
            Utils.SetWalletBalance(context, walBalance);

                tvNprBalance.setText("NP: " + SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, context));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each call creates a new WalletBalance request. The result is shown with an "INR: " prefix.
     */
    public void checkInrWallet() {
        new WalletBalance().setWalletBalanceListener(new WalletBalance.WalletBalanceListener() {
            @Override
            public void onDataLoaded(String stringObject) {
                tvInrBalance.setText("INR: "+stringObject);
            }
        },context);
    }
    /**
     * Hides the spinner, fills productAdapter, and replaces the EmptyAdapter placeholder with it.
     */
    private void LoadNewProducts(List<NewProductsResponse> newProductsResponseList) {
        rechargesProgress.setVisibility(View.GONE);
        productAdapter.updateList(newProductsResponseList);
        mobileRechargesRecyclerView.setAdapter(productAdapter);

    }
    /**
     * Money transfer opens only with approved KYC. Otherwise the user goes to the KYC status
     * screen.
     */
    private void OpenMoneyTransfer(NewProductsResponse newProductsResponse) {
        if(kycStatus.equals("Approved"))
        {
            Intent intent=new Intent(context, MoneyTransferHome.class);
            context.startActivity(intent);
        }
        else
        {
            Intent intent=new Intent(context, KycStatusActivity.class);
            context.startActivity(intent);
        }
    }
    /**
     * Mobile top-up has no KYC gate. The category object is passed under "newProdResponse", which
     * needs NewProductsResponse to be Serializable or Parcelable for this putExtra to compile.
     */
    private void OpenMobileTopUp(NewProductsResponse newProductsResponse) {
        Intent intent=new Intent(context, RechargeActivityV2.class);
        intent.putExtra("newProdResponse",newProductsResponse);
        intent.putExtra("toolbar","Mobile Topup");
        startActivity(intent);
    }
    /**
     * Data packs use the same KYC gate as money transfer.
     */
    private void OpenDataPack(NewProductsResponse newProductsResponse) {
        if(kycStatus.equals("Approved"))
        {
            Intent intent=new Intent(context, RechargeDataPack.class);
            intent.putExtra("newProdResponse",newProductsResponse);
            intent.putExtra("toolbar","Data Pack Recharge");
            context.startActivity(intent);
        }
        else
        {
            Intent intent=new Intent(context, KycStatusActivity.class);
            context.startActivity(intent);
        }
    }
    /**
     * Landline reuses the mobile top-up screen, with a different toolbar title.
     */
    private void OpenLandLine(NewProductsResponse newProductsResponse) {
        Intent intent=new Intent(context, RechargeActivityV2.class);
        intent.putExtra("newProdResponse",newProductsResponse);
        intent.putExtra("toolbar","Landline Recharge");
        context.startActivity(intent);
    }

    /**
     * The television screen receives the category but no "toolbar" title extra.
     */
    private void OpenTelevision(NewProductsResponse newProductsResponse) {
        Intent intent=new Intent(context, RechargeTelevision.class);
        intent.putExtra("newProdResponse",newProductsResponse);
        context.startActivity(intent);
    }

    private void OpenInternet(NewProductsResponse newProductsResponse) {
        Intent intent=new Intent(context, RechargeInternet.class);
        intent.putExtra("newProdResponse",newProductsResponse);
        intent.putExtra("toolbar","Internet Recharge");
        context.startActivity(intent);
    }
    /**
     * Adds "prodModel" = "avail" if any product in the category has model "224". Otherwise the
     * extra is absent.
     */
    private void OpenElectricity(NewProductsResponse newProductsResponse) {
        Intent intent=new Intent(context, RechargeElectricity.class);
        intent.putExtra("newProdResponse",newProductsResponse);
        if(!newProductsResponse.products.isEmpty())
        {
            for(NewProdMod newProdMod : newProductsResponse.products)
            {
                if(newProdMod.model.equals("224"))
                {
                    intent.putExtra("prodModel","avail");
                    break;
                }
            }
        }
        intent.putExtra("toolbar","Electricity Recharge");
        context.startActivity(intent);
    }
    /**
     * Water, insurance, airlines and RC pins all open the coming-soon screen, which differs only
     * by its toolbar title.
     */
    private void OpenWater(NewProductsResponse newProductsResponse) {
        Intent intent=new Intent(context, ComingSoonActivity.class);
        intent.putExtra("toolbar","Water");
        context.startActivity(intent);
    }
    private void OpenInsurance(NewProductsResponse newProductsResponse) {
        Intent intent=new Intent(context, ComingSoonActivity.class);
        intent.putExtra("toolbar","Insurance");
        context.startActivity(intent);
    }
    private void OpenAirlines(NewProductsResponse newProductsResponse) {
        Intent intent=new Intent(context, ComingSoonActivity.class);
        intent.putExtra("toolbar","Airline");
        context.startActivity(intent);
    }
    private void OpenRCPins(NewProductsResponse newProductsResponse) {
        Intent intent=new Intent(context, ComingSoonActivity.class);
        intent.putExtra("toolbar","RC Pins");
        context.startActivity(intent);
    }
    private void OpenOnlineStore(NewProductsResponse newProductsResponse) {
    }
    private void OpenHealthCare(NewProductsResponse newProductsResponse) {
    }
    private void OpenPrabhuTV(NewProductsResponse newProductsResponse) {
    }
    /**
     * Only the exact, case-sensitive status "Approved" counts as approved.
     */
    private boolean isMoneyTransferAvailable()
    {
        return kycStatus.equals("Approved");
    }
    /**
     * True if either the agent flag or the multi-LLP agent flag is saved as "true".
     */
    private boolean isMoneyTransferShowable()
    {
        return Boolean.parseBoolean(SharedPrefrencesUtil.getVariablesInPreferences("is_agent",context)) || Boolean.parseBoolean(SharedPrefrencesUtil.getVariablesInPreferences("is_multi_llp_agent",context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * A callback type that passes a single flag telling whether a customer account was chosen.
     */
    public interface NcellCallBackListener {
        void click(boolean isCustomerAccount);
    }

}
