/*
 * Shows a password-change form and posts the old password, the new password and the stored email
 * to a change-password endpoint, reporting each outcome with a toast. onCreateView inflates the
 * layout and calls init, which looks up the views and wires the submit button unless the
 * system-maintenance flag is set. That flag is set from outside through setSystemMaintenanceData,
 * which also enables or disables the button, and onRefresh re-wires the button when not in
 * maintenance. After a successful change the optional FragmentHandler is asked to move its pager
 * to item 0.
 */
package com.miretia.solution.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Interfaces.FragmentHandler;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.singletonApi.Maintenance;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePasswordFragment extends Fragment implements MainActivity.MaintenanceHandler {

    private String TAG = "ActChangePass";
    private ImageView backArrowBtn;
    private Context context;
    private NpButton changePasswordBtn;
    private VolleyRequests volleyRequests;
    private AppCompatEditText oldPass, newPass, confirmPass;
    private ProgressDialog progressDialog;
    private LinearLayout newPasswordLay;
    /**
     * Read by init and onRefresh to decide whether the submit button gets its click handler; it is
     * written only by setSystemMaintenanceData.
     */
    private boolean isMaintenance;
    private FragmentHandler listener;
    /**
     * Starts as null and is only written and logged inside this class.
     */
    private MutableLiveData<Maintenance.FeatureMaintenanceData> featureMaintenanceData = new MutableLiveData<>(null);
    private ProgressBar progressBar;
    private View mainView;

    /**
     * The stored Context feeds the toasts, the preference lookup, and the VolleyRequests and
     * ProgressDialog built in initElements. onAttach runs before onCreateView, so the Context is
     * set by the time those are built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The no-argument form leaves listener null, so a successful change then shows its toast but
     * does not switch pages.
     */
    public ChangePasswordFragment(){

    }
    public ChangePasswordFragment(FragmentHandler listener) {
        this.listener = listener;
    }

    public static ChangePasswordFragment newInstance(FragmentHandler listener) {
        return new ChangePasswordFragment(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.activity_change_password,container,false);
        init();
        return mainView;
    }

    /**
     * Views are looked up before initActions because the click handler reads the edit texts and
     * the dialog assigned here. Under maintenance the button keeps no handler.
     */
    private void init(){
        initElements();
        if (!isMaintenance){
            initActions();
            initListener();
        }
    }


    private void initListener() {
    }

    private void initElements() {
        changePasswordBtn = mainView.findViewById(R.id.changePasswordBtn);
        backArrowBtn = mainView.findViewById(R.id.backArrowButton);
        progressBar = mainView.findViewById(R.id.changePassProgress);
        newPasswordLay = mainView.findViewById(R.id.newPassLay);
        oldPass = mainView.findViewById(R.id.oldPassWordEditText);
        newPass = mainView.findViewById(R.id.newPass);
        confirmPass = mainView.findViewById(R.id.confrmPass);
        volleyRequests = new VolleyRequests(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
    }

    private void initActions() {

        changePasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three fields must be non-empty, and this check runs before the match test.
                // For example, old "a", new "b" and an empty confirm field gives the
                // field-required toast, not the mismatch toast.
                if (!oldPass.getText().toString().equals("") && !newPass.getText().toString().equals("") && !confirmPass.getText().toString().equals("")) {
                    // This is an exact string comparison, so "abc" and "abc " count as different.
                    if (newPass.getText().toString().equals(confirmPass.getText().toString())) {
                        progressDialog.show();

                        Map<String, String> encyParams = new HashMap<>();
                        encyParams.put("password", oldPass.getText().toString());
                        encyParams.put("new_password", newPass.getText().toString());
                        // The email is read from shared preferences under Constants.EMAIL, not
                        // taken from the form.
                        encyParams.put("email", SharedPrefrencesUtil.getVariablesInPreferences(Constants.EMAIL, context));

                        VolleyRequestNew.getInstance(requireContext()).makePostRequestWithDeviceHeader(ApiUrls.CHANGE_PASSWORD_URL_NEW, encyParams, new NewVolleyRequesListener() {
                            @Override
                            public void onDataLoaded(String response) throws Exception {
                                if (response != null) {
                                    String decyptedString = CommonCodes.decryptResponseData(response, requireContext());
                                    JSONObject jsonObject = new JSONObject(decyptedString);
                                    // Success is recognised only by this exact decrypted message
                                    // text. Any other text, or a reply without a message key, is
                                    // reported as a wrong old password.
                                    if (jsonObject.has("message") && jsonObject.getString("message").equals("Password changed successfully.")) {
                                        Toast.makeText(context, getResources().getString(R.string.pass_changed), Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                        if (listener != null) {
                                            listener.setViewPagerItemFromFrag(0);
                                        }
                                    } else {
                                        Toast.makeText(context, getResources().getString(R.string.old_pass_wrong), Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onError(String message) {
                                // On error the dialog is dismissed and the error message is shown.
                                progressDialog.dismiss();
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void noInternet() {
                                progressDialog.dismiss();
                                // A lost connection closes the dialog and shows the shared
                                // no-internet toast instead of a server message.
                                CommonCodes.showNoInternetToastMessage(context);
                            }
                        });
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.confrm_pass_not_matched), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, getResources().getString(R.string.field_required), Toast.LENGTH_SHORT).show();
                }
            }
        });

        backArrowBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // setOnClickListener replaces the previous click listener, so repeated refreshes leave one
        // handler per button rather than stacking them.
        if (!isMaintenance)
            initActions();
    }

    @Override
    public void setFeatureMaintenanceData(Maintenance.FeatureMaintenanceData featureMaintenanceData) {
        // MutableLiveData.setValue must be called on the main thread.
        this.featureMaintenanceData.setValue(featureMaintenanceData);
        Log.e("hello checking", "featureMaintenanceData() in ChangePasswordFragment " + this.featureMaintenanceData);
    }

    @Override
    public void setSystemMaintenanceData(boolean isMaintenance) {
        this.isMaintenance = isMaintenance;
        // changePasswordBtn is assigned only in initElements, so this needs the view to have been
        // created first.
        changePasswordBtn.setEnabled(!isMaintenance);
    }
}
