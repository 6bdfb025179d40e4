/*
 * Runs the signed-in home screen: a ViewPager of pages with a TabLayout, plus a side drawer whose
 * items mirror the tabs. Which tabs and drawer items appear depends on the stored KYC status and
 * on whether the user signed in by email. onCreate builds the screen and subscribes to maintenance
 * and button-enabled LiveData from the parent activity. Once buttons are enabled and the intent
 * asks for it, the user must pass the device credential screen; a successful unlock starts the
 * update check and either loads the wallet balance and notice or shows the blocking KYC dialog.
 * Pages call back through NavHandler and FragmentHandler to switch pages, open the drawer or log
 * out.
 */
package com.miretia.solution.activities.MainActivity;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.miretia.solution.Adapters.MainNavAdap.AdapterCustomNavigationDrawer;
import com.miretia.solution.Adapters.ViewPagerAdap.ViewPagerAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Interfaces.FragmentHandler;
import com.miretia.solution.Interfaces.NavHandler;
import com.miretia.solution.Models.MainNavMod.ModelMainNav;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.KYC.KycStatusActivity;
import com.miretia.solution.activities.PreSignIn.PreSignIn;
import com.miretia.solution.activities.WalletLoadResponse.ActivityWalletLoadResponse;
import com.miretia.solution.activity.deleteAccount.DeleteAccountActivity;
import com.miretia.solution.activity.kycForm.KycFormActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.activity.updateActivity.UpdateActivity;
import com.miretia.solution.components.NpTextView;
import com.miretia.solution.databinding.MainActivityBinding;
import com.miretia.solution.fragments.LogoutFragment;
import com.miretia.solution.singletonApi.Maintenance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends MireTiaActivity implements NavHandler, FragmentHandler {
    private DrawerLayout drawerLayout;
    private View navHeaderView;
    private HorizontalScrollView horizontalScrollView;
    /**
     * Read once in initElements; when true, the Change Password tab and its drawer item are left
     * out.
     */
    private boolean isEmailLoggedIn;
    private RecyclerView customNavRecyclerView;
    private final List<ModelMainNav> customNavList = new ArrayList<>();
    private TextView userName, userNumber, userEmail, userAddress, versionName, userWalBal;
    private ImageView navClose;
    private MaterialButton logoutButton;
    private ActionBarDrawerToggle drawerToggle;
    private ViewPager viewPager;
    /**
     * Passed to startUpdateFlowForResult as the request code for the immediate update flow.
     */
    public static int IMMEDIATE_APP_UPDATE_REQ_CODE = 101;
    /**
     * orderId starts empty and is replaced by each WalletLoad call; ResponseScreen forwards
     * whatever value it holds at that moment.
     */
    private String country, kycStatus, orderId = "";
    private ViewPagerAdapter viewPagerAdapter;
    private AppUpdateManager appUpdateManager;
    /**
     * image and title are parallel lists: index i of each gives the icon and label of tab i, so
     * every add or remove must touch both at the same index.
     */
    private final ArrayList<Integer> image = new ArrayList<Integer>();
    private final ArrayList<String> title = new ArrayList<>();
    LogoutFragment logoutFragment;
    private ProgressDialog pdLoadData;
    /**
     * Static, so one lock dialog reference is shared by all instances; its owner activity is set
     * so onDestroy clears only the dialog this instance created.
     */
    static Dialog acceptdialog;
    private Dialog kycDialog;
    private NpTextView deleteButton;
    private VolleyRequests volleyRequests;
    /**
     * Both launchers are registered from init during onCreate, which the Activity Result API
     * requires to happen before the activity is started.
     */
    private ActivityResultLauncher<Intent> lockRequestLauncher;
    private ActivityResultLauncher<Intent> securitySettingLauncher;
    /**
     * Set to false when the activity is opened to add funds, so checkNotification skips the notice
     * popup.
     */
    private boolean showNotificationDialog = true;
    private MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        // DrawerLayout treats its first child as the main content, so the parent activity's layout
        // is inserted at index 0, ahead of the drawer panel.
        binding.drawerLayout.addView(parentBinding.getRoot(), 0);
        setMainActivityChildContentVeiw(binding.getRoot(), R.layout.main_appbar);
        // Created before init because checkForAutoUpdate uses it after a successful unlock.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so user details are fetched again every
        // time; an empty stored token means no session and the user is logged out instead. The
        // progress dialog is closed by the Volley listener on success or error.
        if (!SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, this).equals("")) {
            showProgressDialog();
            volleyRequests.makePostRequestWithHeader(ApiUrls.GET_USER_DETAILS, null, this);
        } else Logout();
    }

    private void unlockScreen() {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The platform returns a null intent when the device has no secure lock; if launching
        // fails for any reason, the dialog asking the user to set up a lock is shown instead.
        Intent intent = km.createConfirmDeviceCredentialIntent(getResources().getString(R.string.unlock),
                getResources().getString(R.string.confirm_lock));
        try {
            lockRequestLauncher.launch(intent);
        } catch (Exception e) {
            addlockmessage();
        }
    }

    public void addlockmessage() {
        // The dialog is not cancelable, so the user must either open security settings or close
        // the activity with Cancel.
        acceptdialog = new Dialog(this);
        acceptdialog.setOwnerActivity(this);
        acceptdialog.setContentView(R.layout.add_lock_dialog);
        acceptdialog.setCanceledOnTouchOutside(false);
        acceptdialog.setCancelable(false);
        // Any exception from show is swallowed, and the buttons are wired either way.
        try {
            acceptdialog.show();
        } catch (Exception e) {
        }
        Button ok_btn = acceptdialog.findViewById(R.id.ok);
        Button cancel_btn = acceptdialog.findViewById(R.id.cancel);
        // The settings result returns through securitySettingLauncher, which re-checks whether the
        // device is now secure.
        ok_btn.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            try {
                securitySettingLauncher.launch(intent);
            } catch (Exception e) {
                showToast(e.getLocalizedMessage());
            }
        });
        cancel_btn.setOnClickListener(view -> {
            finish();
        });
    }

    private void init() {
        // Order matters: initElements creates volleyRequests and finds the logout and delete
        // buttons that initListener uses, and initListener registers the lock launchers before any
        // observer can call unlockScreen.
        initElements();
        initListener();
        initObservers();
    }


    private void initObservers() {
        // Null feature data is ignored here, but onPageSelected forwards the current value even
        // when it is null.
        getFeatureMaintenanceData().observe(this, featureMaintenanceData -> {
            if (featureMaintenanceData != null)
                setFeatureMaintenanceForFragments(featureMaintenanceData);
        });
        isSystemOnMaintenance().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isMaintenance) {
                if (isMaintenance == null) return;
                setSystemMaintenanceForFragments(isMaintenance);
            }
        });

        // The observer fires on each change, so the unlock prompt can appear again whenever the
        // value turns true. A false or null value closes the KYC dialog if it is showing.
        isButtonsEnabled().observe(this, enabled -> {
            if (enabled != null && enabled) {
                // The lock screen is skipped for this one account number
                if (!SharedPrefrencesUtil.getVariablesInPreferences(Constants.TELEPHONE, this).equals("9000000000")) {
                    if (getIntent().getBooleanExtra("showlock", false))
                        unlockScreen();
                }
            } else {
                if (kycDialog != null && kycDialog.isShowing())
                    kycDialog.dismiss();
            }
        });
    }

    private void initElements() {
        // kycStatus is read only here; isMoneyTransferAvailable compares against it, so a status
        // change is not seen until the activity is created again.
        kycStatus = SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS, this);
        isEmailLoggedIn = Boolean.parseBoolean(SharedPrefrencesUtil.getVariablesInPreferences(Constants.IS_EMAIL_LOGGED_IN, this));
        // Tabs are built in a fixed order. With KYC approved and a non-email login: Home, History,
        // Add Money, Change Password, Chat with us (five tabs). With no approval and an email
        // login: Home, History, Chat with us (three).
        image.add(R.drawable.bottom_home);
        title.add("Home");

        image.add(R.drawable.bottom_rech_his);
        title.add("History");

        image.add(R.drawable.bottom_wal);
        title.add("Add Money");
        // Index 2 is Add Money because it is the third entry added, so this removal must stay
        // right after the first three adds.
        if (!isMoneyTransferAvailable()) {
            image.remove(2);
            title.remove(2);
        }
        if (!isEmailLoggedIn) {
            image.add(R.drawable.bottom_pass);
            title.add("Change Password");
        }
        title.add("Chat with us");
        image.add(R.drawable.whatsapp);
        horizontalScrollView = findViewById(R.id.horizontal_scrollview);
        logoutFragment = new LogoutFragment(this);
        // The adapter receives the title list as built above, so all tabs must be added before
        // this line.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this, title);

        versionName = findViewById(R.id.versionName);
        versionName.setText("Version 11.11");
        viewPager = findViewById(R.id.viewPager);
        volleyRequests = new VolleyRequests(this);
        pdLoadData = new ProgressDialog(this);
        viewPager.setAdapter(viewPagerAdapter);
        // onPageScrolled fires on every scroll frame, and each call rebuilds the whole drawer list
        // and adapter. With five tabs, a scroll on position 4 (Chat with us) highlights drawer
        // index 5, since the drawer has one more item.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The drawer lists "Update contact" just before the last tab, Chat with us.
                loadNavItem(position == title.size() - 1 ? position + 1 : position);
            }

            @Override
            public void onPageSelected(int position) {
                // Observers only report changes, so the newly shown page is given the current
                // maintenance values directly.
                checkMaintenance();

                Maintenance.FeatureMaintenanceData data = getFeatureMaintenanceData().getValue();
                setFeatureMaintenanceForFragments(data);

                // A null LiveData value counts as no system maintenance.
                boolean systemMaintenance = Boolean.TRUE.equals(isSystemOnMaintenance().getValue());
                setSystemMaintenanceForFragments(systemMaintenance);

                if (!kycStatus.equals("Approved") && title.get(position).equals("Add Money")) {
                    startActivity(new Intent(MainActivity.this, KycStatusActivity.class));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Index 2 is Add Money only when KYC is approved; otherwise it is whichever tab is third,
        // and onResume moves back to Home once buttons are enabled.
        if (getIntent().getStringExtra("isFromRecharge") != null && getIntent().getStringExtra("isFromRecharge").equals("Yes")) {
            viewPager.setCurrentItem(2);
        }

        // Opening to add funds also turns off the notice popup for this instance.
        if (getIntent().getIntExtra("addFund", 0) == 1) {
            viewPager.setCurrentItem(2);
            showNotificationDialog = false;
        }


        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Scrollable mode is used only when both Add Money and Change Password are present, giving
        // five tabs; with fewer tabs the fixed tabs stretch to fill the scroll view.
        if (isMoneyTransferAvailable() && !isEmailLoggedIn) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            horizontalScrollView.setFillViewport(true);
        }
        // setupWithViewPager recreates the tabs from the adapter, so icons and labels are applied
        // afterwards. The loop assumes the adapter's page count equals the size of the image and
        // title lists.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setIcon(image.get(i)).setText(title.get(i));
        }
        // The last tab, Chat with us, keeps its own icon colors; every other tab icon is tinted
        // white when selected and black when not.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == tabLayout.getTabCount() - 1)
                    return;
                tab.getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == tabLayout.getTabCount() - 1)
                    return;
                tab.getIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        customNavRecyclerView = findViewById(R.id.customNavRecyclerView);
        drawerLayout = findViewById(R.id.drawerLayout);
        userName = findViewById(R.id.nav_header_userName);
        userNumber = findViewById(R.id.nav_header_userNumber);
        userEmail = findViewById(R.id.nav_header_userEmail);
        userAddress = findViewById(R.id.nav_header_userAddress);
        navClose = findViewById(R.id.navHeaderCloseBtn);
        logoutButton = findViewById(R.id.navLogout);
        deleteButton = findViewById(R.id.navDelAccount);
        // syncState aligns the toggle with the drawer's current open or closed state after the
        // listener is attached.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open_state, R.string.nav_close_state);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Highlights Home when the drawer is first built.
        loadNavItem(0);
        SetNavHeaderContent();
        // The KYC dialog is built once here and only shown later by initActions.
        initiateKycDialog();
    }

    /**
     * Called only after a successful unlock. An approved user gets the notice check and a wallet
     * balance request; anyone else gets the non-cancelable KYC dialog.
     */
    private void initActions() {
        if (isMoneyTransferAvailable()) {
            checkNotification();
            volleyRequests.makeGETRequest(ApiUrls.NP_RECHARGE_GET_WALLET_BALANCE, null, this);
        } else {
            kycDialog.show();
        }
    }

    /**
     * Utils.Logout clears the session first, then the sign-in screen opens and this activity
     * finishes so Back cannot return to it.
     */
    private void Logout() {
        Utils.Logout(this);
        startActivity(new Intent(this, PreSignIn.class));
        finish();
    }

    private void initListener() {


        // The whole callback is wrapped so that no failure here can crash the activity.
        lockRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            try {
                // On success the static lock dialog is dismissed if present; if it was never
                // created, the exception is swallowed and the flow continues.
                if (result.getResultCode() == RESULT_OK) {
                    try {
                        acceptdialog.dismiss();
                    } catch (Exception e) {
                    }
                    checkForAutoUpdate();
                    initActions();
                    Toast.makeText(this, "Unlocked Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    // A failed or cancelled unlock leaves a blocking choice between retrying the
                    // credential screen and closing the activity.
                    Toast.makeText(this, "Unlock Failed", Toast.LENGTH_SHORT).show();
                    new AlertDialog.Builder(this)
                            .setTitle("Unlock Required")
                            .setMessage("You need to authenticate to continue.")
                            .setCancelable(false)
                            .setPositiveButton("Retry", (dialog, i) -> unlockScreen())
                            .setNegativeButton("Exit App", (dialog, i) -> finish())
                            .show();
                }
            } catch (Exception e) {

            }
        });


        // Runs when the user comes back from the system security settings opened by the lock
        // dialog.
        securitySettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                try {
                    final Intent data = result.getData();
                    Uri uri = data != null ? data.getData() : null;
                    // A result code of RESULT_OK is not enough on its own; a data URI must also be
                    // present before the wallet load response screen opens.
                    if (result.getResultCode() == RESULT_OK && uri != null) {
                        ResponseScreen();
                    } else {
                        // If a lock now exists, the credential screen is shown again. Otherwise
                        // the back logic runs, which closes the drawer, returns to Home or asks to
                        // exit.
                        if (isDeviceSecure()) {
                            unlockScreen();
                        } else {
                            onBackPressed();
                            Toast.makeText(MainActivity.this, "Unlock Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });


        // One listener serves every request made through volleyRequests, both user details and
        // wallet balance, so replies are told apart only by their message text.
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) throws Exception {
                dismissProgressDialog();
                // A null result from decryption ends handling silently, without a toast.
                String string = CommonCodes.decryptResponseData(stringObject, MainActivity.this);
                if (string != null) {
                    pdLoadData.dismiss();
                    JSONObject res = new JSONObject(string);
                    String msg = res.getString("message");
                    // The wallet balance and user found replies are expected and produce no
                    // output; any other message is shown to the user.
                    if (msg.equals("Wallet balance.")) {

                    } else if (msg.equals("User found successfully.")) {

                    } else CommonCodes.showShortToastMessage(MainActivity.this, msg);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgressDialog();
                // Only a 401 response with a body ends the session; other errors just close the
                // progress dialog.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    if (error.networkResponse.statusCode == 401)
                        CommonCodes.sessionExpired(MainActivity.this);
                }
            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logout();
            }
        });
        deleteButton.setOnClickListener(v -> {
            startActivity(new Intent(this, DeleteAccountActivity.class));
        });
    }

    /**
     * Rebuilds the drawer list on each call, using the same rules as the tabs but with Update
     * contact placed before Chat with us. With KYC approved and a non-email login: Home, History,
     * Wallet load, Change Password, Update contact, Chat (six items). pos is the index the adapter
     * highlights.
     */
    public void loadNavItem(int pos) {
        customNavList.clear();
        customNavList.add(new ModelMainNav(getResources().getString(R.string.nav_home), R.drawable.bottom_home));
        customNavList.add(new ModelMainNav(getResources().getString(R.string.nav_recharge_history), R.drawable.bottom_rech_his));
        customNavList.add(new ModelMainNav(getResources().getString(R.string.walletLoad), R.drawable.bottom_wal));
        // Index 2 is the wallet entry, just as in the tab list, so this removal must follow the
        // first three adds.
        if (!isMoneyTransferAvailable())
            customNavList.remove(2);
        if (!isEmailLoggedIn)
            customNavList.add(new ModelMainNav(getResources().getString(R.string.nav_change_pas), R.drawable.bottom_pass));
        customNavList.add(new ModelMainNav(getResources().getString(R.string.nav_update_contact), R.drawable.upgrade_icon));
        customNavList.add(new ModelMainNav(getResources().getString(R.string.chat_us_txt), R.drawable.whatsapp));
        customNavRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new layout manager and adapter are set on every call, replacing the previous ones.
        customNavRecyclerView.setAdapter(new AdapterCustomNavigationDrawer(customNavList, this, this, pos, isEmailLoggedIn));
    }

    /**
     * Header values come from preferences once, during initElements; the address uses a literal
     * key instead of a Constants entry.
     */
    private void SetNavHeaderContent() {
        userName.setText("Name:" + SharedPrefrencesUtil.getVariablesInPreferences(Constants.FIRSTNAME, this));
        userEmail.setText("Email:" + SharedPrefrencesUtil.getVariablesInPreferences(Constants.EMAIL, this));
        userAddress.setText("Address:" + SharedPrefrencesUtil.getVariablesInPreferences("user_address", this));
        userNumber.setText("Mobile Number:" + SharedPrefrencesUtil.getVariablesInPreferences(Constants.TELEPHONE, this));
        navClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloseDrawer();
            }
        });
    }

    public void OpenDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    public void CloseDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Nothing is refreshed until buttons are enabled; a null value counts as disabled.
        if (!Boolean.TRUE.equals(isButtonsEnabled().getValue())) return;

        if (isMoneyTransferAvailable()) {
            volleyRequests.makeGETRequest(ApiUrls.NP_RECHARGE_GET_WALLET_BALANCE, null, this);
        }
        // Keeps the pager off index 2 when there is no Add Money tab there.
        if (viewPager.getCurrentItem() == 2 && !isMoneyTransferAvailable())
            viewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        if (kycDialog != null && kycDialog.isShowing())
            kycDialog.dismiss();
        // Only the dialog created by this instance is dismissed and cleared, so the static field
        // does not keep this destroyed activity reachable.
        if (acceptdialog != null && acceptdialog.getOwnerActivity() == this) {
            if (acceptdialog.isShowing())
                acceptdialog.dismiss();
            acceptdialog = null;
        }
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then returns from any other page to Home, and only on
        // Home asks before exiting.
        if (!isFinishing()) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                CloseDrawer();
            } else {
                if (viewPager.getCurrentItem() == 0) {
                    // The dialog cannot be dismissed by Back or an outside touch; Yes finishes the
                    // activity, No just closes the dialog.
                    new AlertDialog.Builder(this)
                            .setTitle("NP Recharge App")
                            .setIcon(R.drawable.app_logo)
                            .setMessage("Are you sure you want to exit?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", (dialog, i) -> {
                                dialog.dismiss();
                                finish();
                                super.onBackPressed();
                            }).setNegativeButton("No", null)
                            .show();
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    public void openDrawerFromNav() {
        OpenDrawer();
    }

    @Override
    public void closeDrawerFromNav() {
        CloseDrawer();
    }

    /**
     * position is a drawer index. It matches the tab index until Update contact, which opens its
     * own screen instead of a page.
     */
    @Override
    public void setBottomNavPos(int position) {
        Log.e("hello checking", "yes its called");
        // Zero or a negative position goes to Home.
        if (position > 0) {
            if (!isMoneyTransferAvailable() && customNavList.get(position).getNavItemName().equals(getResources().getString(R.string.walletLoad))) {
                startActivity(new Intent(MainActivity.this, KycStatusActivity.class));
                return;
            }
            // Compared by label text, so the string resources decide which item opens
            // UpdateActivity.
            if (customNavList.get(position).getNavItemName().equals(getResources().getString(R.string.nav_update_contact))) {
                startActivity(new Intent(MainActivity.this, UpdateActivity.class));
                return;
            }
            // The drawer index is used directly as the pager index, which relies on the drawer and
            // tab orders matching up to this item.
            viewPager.setCurrentItem(position);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void openDrawerFromFrag() {
        OpenDrawer();
    }

    @Override
    public void logoutFromFrag() {
        Logout();
    }

    @Override
    public void setViewPagerItemFromFrag(int position) {
        // A negative position is clamped to Home.
        if (position >= 0) {
            viewPager.setCurrentItem(position);
        } else viewPager.setCurrentItem(0);
    }

    /**
     * Sends the order id from the last WalletLoad call to the response screen, then returns the
     * pager to Home; an exception from that reset is ignored.
     */
    private void ResponseScreen() {
        Intent intent = new Intent(this, ActivityWalletLoadResponse.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
        try {
            viewPager.setCurrentItem(0);
        } catch (Exception e) {
        }
    }

    /**
     * Only the order id is kept; the amounts and transaction id are not stored.
     */
    @Override
    public void WalletLoad(String convertedAmount, String transactionId, String orderId, String actualAmount) {
        this.orderId = orderId;
    }


    /**
     * True when the keyguard is protected by a PIN, pattern or password, or the SIM is locked.
     */
    private boolean isDeviceSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure();
    }


    /**
     * Starts an immediate update when one is available and allowed, and resumes an immediate
     * update that is already in progress.
     */
    private void checkForAutoUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateInfo);
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo);
            }
        });
    }

    /**
     * The result is delivered to onActivityResult with IMMEDIATE_APP_UPDATE_REQ_CODE; a
     * SendIntentException is ignored.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this, AppUpdateOptions
                    .newBuilder(AppUpdateType.IMMEDIATE)
                    .build(), IMMEDIATE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
        }
    }

    /**
     * Only the exact text Approved enables Add Money, the wallet drawer item and the balance
     * requests.
     */
    private boolean isMoneyTransferAvailable() {
        return kycStatus.equals("Approved");
    }

    /**
     * Shows the notice only when the top-level message is Found, using data.message as the text;
     * errors and no-internet cases are ignored.
     */
    private void checkNotification()
    {
        if(!showNotificationDialog)
            return;
        VolleyRequestNew.getInstance(this).makeGetRequestWithHeaders(ApiUrls.GET_NOTIFICATION, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                JSONObject result = CommonCodes.validateResponse(response, MainActivity.this);
                if(result!= null && result.has("message") && result.getString("message").equals("Found")){
                    showNotification(result.getJSONObject("data").getString("message"));
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void noInternet() {

            }
        });
    }

    /**
     * Full-screen dialog with a transparent background, so only the inflated layout is visible.
     */
    private void showNotification(String msg)
    {
        Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.notification_layout,null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Returning false lets the Back key event keep going after the dismiss.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK)
                dialog1.dismiss();
            return false;
        });
        // Not cancelable, so the dialog closes only through Back, caught by the key listener
        // above, or the close view.
        dialog.setCancelable(false);
        ((TextView)view.findViewById(R.id.message)).setText(msg);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }



    /**
     * Passes the refresh on to the current page when that page implements MaintenanceHandler.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof MaintenanceHandler)
            ((MaintenanceHandler) currentFragment).onRefresh();
        else
            Log.e("hello checking", "setFeatureMaintenanceData() not implemented for: ");
    }

    private void setFeatureMaintenanceForFragments(Maintenance.FeatureMaintenanceData maintenanceData) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof MaintenanceHandler)
            ((MaintenanceHandler) currentFragment).setFeatureMaintenanceData(maintenanceData);
        else
            Log.e("hello checking", "setFeatureMaintenanceData() not implemented for: ");
    }

    private void setSystemMaintenanceForFragments(boolean isOnMaintenance) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof MaintenanceHandler)
            ((MaintenanceHandler) currentFragment).setSystemMaintenanceData(isOnMaintenance);
        else
            Log.e("hello checking", "setSystemMaintenanceData() not implemented for: ");
    }

    /**
     * Looks up the page by the pager's current index; the result may not implement
     * MaintenanceHandler.
     */
    private Fragment getCurrentFragment() {
        int currentItem = viewPager.getCurrentItem();
        return viewPagerAdapter.getFragment(currentItem);
    }


    /**
     * Implemented by pages that react to maintenance state; the activity calls it only on the page
     * currently shown.
     */
    public interface MaintenanceHandler {
        void onRefresh();
        void setFeatureMaintenanceData(Maintenance.FeatureMaintenanceData maintenanceData);
        void setSystemMaintenanceData(boolean isOnMaintenance);
    }



    /**
     * One layout holds two panels, the KYC prompt and an exit confirmation, and the listeners
     * below switch between them.
     */
    private void initiateKycDialog() {
        kycDialog = new Dialog(this);
        kycDialog.setContentView(R.layout.verify_kyc);
        kycDialog.setCancelable(false);
        kycDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        kycDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Opening the KYC form leaves the dialog showing underneath.
        kycDialog.findViewById(R.id.verify_kyc).setOnClickListener(view -> {
            startActivity(new Intent(this, KycFormActivity.class));
        });
        // No goes back from the exit confirmation to the KYC prompt.
        kycDialog.findViewById(R.id.no_btn).setOnClickListener(view -> {
            kycDialog.findViewById(R.id.exitLayout).setVisibility(View.GONE);
            kycDialog.findViewById(R.id.mainKycLayout).setVisibility(View.VISIBLE);
        });
        // Yes closes the dialog and finishes the activity.
        kycDialog.findViewById(R.id.yes_btn).setOnClickListener(view -> {
            kycDialog.dismiss();
            finish();
        });
        kycDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press switches panels once, not once on key
                // down and again on key up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Back inside the dialog shows the exit confirmation
                    Log.d("Dialog", "Back pressed inside dialog");
                    kycDialog.findViewById(R.id.exitLayout).setVisibility(View.VISIBLE);
                    kycDialog.findViewById(R.id.mainKycLayout).setVisibility(View.GONE);
                    // Return true to consume the event
                    return true;
                }
                // Return false for other key events
                return false;
            }
        });
        kycDialog.findViewById(R.id.chat_whatsapp).setOnClickListener(view -> {
            startActivity(CommonCodes.navigateToWhatsApp(this));
        });
        kycDialog.findViewById(R.id.logout).setOnClickListener(view -> {
            kycDialog.dismiss();
            Logout();
        });
    }



}
