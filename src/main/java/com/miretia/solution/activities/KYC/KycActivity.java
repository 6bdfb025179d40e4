/*
 * Runs a four-step KYC capture that collects a PAN card image, then the Aadhar front, the Aadhar
 * back and a selfie, each taken with the camera or picked from the gallery and cropped through
 * ImagePicker. Each picked image goes through saveToSharedPrefrence, then getShareprefrenceValue,
 * then handleButtonsVisibilty. Shared preferences are the state these methods share: they hold
 * each step's URI and a per-step "selected" flag, and together these decide which step comes next.
 * When all four are present, submitDetails decodes and downscales the images, uploads them as one
 * multipart request, stores the response and restarts the app after a short countdown. onDestroy
 * resets the stored progress.
 */
package com.miretia.solution.activities.KYC;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.github.drjacky.imagepicker.ImagePicker;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.GetHelpDialog;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.permissions.PermissionManger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KycActivity extends AppCompatActivity {

    /**
     * Requested on Android Q and above, where the camera button asks for the camera permission
     * only.
     */
    private final String[] CAMERA_PERMISSION = {Manifest.permission.CAMERA};
    /**
     * Requested below Android Q. The order matters because askPermission pairs each entry with the
     * string at the same index in reasons.
     */
    private final String[] CAMERA_AND_GALLERY_PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Index 0 explains the storage permission and index 1 the camera permission, matching
     * CAMERA_AND_GALLERY_PERMISSION. The Q-and-above camera path passes only reasons[1].
     */
    private final String[] reasons = {"We need Gallery permission to open your Gallery.", "We need Camera permission to open camera and capture image."};
    private final String[] galleryPermission = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private final String[] galleryReason = {"We need Gallery permission to open your Gallery."};
    private LinearLayout llOpenCamera, llOpenGallery;
    private Button btnSubmit;
    private ImageView ivHintImage, ivAadharFrontImage, ivAadharBackImage, ivPanCard, ivSelfieImage, backBtn;
    private TextView tvContactUsFullText, tvContactUs, tvMakeSureText;
    private MaterialCardView mcvImageSelectorCard, cvPanCardBox, cvAadharFrontBox, cvAadharBackBox, cvProfileBox;
    /**
     * Both launchers are registered in initListeners, during onCreate, and are only launched later
     * from click handlers. Registering a launcher after the activity has started is rejected by
     * the Activity Result API.
     */
    private ActivityResultLauncher<Intent> getImageFromCamera, getImageFromGallery;
    /**
     * Holds only the most recently opened preview dialog, so onDestroy can dismiss it.
     */
    private Dialog customAlertDialog;
    /**
     * Filled from shared preferences by getShareprefrenceValue and handleButtonsVisibilty;
     * submitDetails reads these four fields when uploading.
     */
    private Uri panCardUri, profileImageUri, aadharFrontImageUri, aadharBackImageuri;
    private CardView cvCircle1, cvCircle2, cvCircle3, cvCircle4;
    private ProgressBar progressLevel;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_kyc_layout_2);

        init();

    }


    /**
     * Views must be bound before initListeners attaches handlers to them, so initElements runs
     * first.
     */
    private void init() {
        initElements();
        initActions();
        initListeners();
    }

    private void initActions() {
        // showInfo writes IS_INFO_SHOWED as "true", so the PAN instructions appear only until
        // onDestroy clears that flag again.
        if (SharedPrefrencesUtil.getVariablesInPreferences(Constants.IS_INFO_SHOWED, this).isEmpty()) {
            showInfo(getResources().getString(R.string.kyc_info_pan_txt));
        }
    }

    /**
     * Builds a new preview dialog on every tap and keeps the latest one in customAlertDialog.
     */
    private void show_Image_Dialog(Uri uri) {

        customAlertDialog = new Dialog(KycActivity.this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.kyc_status_dialog, null);
        customAlertDialog.setContentView(dialogView);
        ImageView ivImageView = dialogView.findViewById(R.id.ivImageView);
        RelativeLayout relativeLayout = dialogView.findViewById(R.id.rl_imageview_layout);

        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ivImageView.setImageURI(uri);
        relativeLayout.setVisibility(View.VISIBLE);
        // A document not captured yet has an empty stored value, and Uri.parse turns that into a
        // URI with empty text, so tapping its box shows no dialog.
        if (uri != null && !uri.toString().isEmpty()) {
            customAlertDialog.show();
        }

    }

    private void initElements() {
        btnSubmit = findViewById(R.id.submit_button);
        llOpenCamera = findViewById(R.id.openCamera);
        llOpenGallery = findViewById(R.id.open_gallery);
        mcvImageSelectorCard = findViewById(R.id.image_slector_card);
        ivAadharFrontImage = findViewById(R.id.id_proof);
        ivPanCard = findViewById(R.id.pan_card);
        tvContactUsFullText = findViewById(R.id.contact_us_text);
        tvContactUs = findViewById(R.id.contact_us);
        tvMakeSureText = findViewById(R.id.make_sure_txt);
        ivHintImage = findViewById(R.id.hint_image);
        ivAadharBackImage = findViewById(R.id.person_image);
        ivSelfieImage = findViewById(R.id.selfie_image);
        backBtn = findViewById(R.id.backArrowButton);

        cvCircle1 = findViewById(R.id.card_1);
        cvCircle2 = findViewById(R.id.card_2);
        cvCircle3 = findViewById(R.id.card_3);
        cvCircle4 = findViewById(R.id.card_4);

        cvAadharBackBox = findViewById(R.id.person_box);
        cvAadharFrontBox = findViewById(R.id.id_proof_box);
        cvProfileBox = findViewById(R.id.selfie_box);
        cvPanCardBox = findViewById(R.id.pan_card_box);

        progressLevel = findViewById(R.id.progress_level);

    }

    private void initListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDetails();

            }
        });

        llOpenCamera.setOnClickListener(view -> {
            // Below Q the picker also needs storage access, so both permissions are checked; from
            // Q on only the camera permission is checked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    // When any permission is missing, the handler only asks for it and does not
                    // launch the camera, so the user taps again after granting.
                    if (!PermissionManger.getInstance(this).checkAllPermission(CAMERA_AND_GALLERY_PERMISSION)) {
                        PermissionManger.getInstance(this, CAMERA_AND_GALLERY_PERMISSION, reasons)
                                .askPermission(CAMERA_AND_GALLERY_PERMISSION.length);
                    } else {
                        // A successful capture arrives in the getImageFromCamera callback, which
                        // hands the URI to saveToSharedPrefrence.
                        getImageFromCamera.launch(ImagePicker.with(this).cameraOnly().crop().cropFreeStyle().createIntent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    if (!PermissionManger.getInstance(this).checkAllPermission(CAMERA_PERMISSION)) {
                        // Passes only the camera reason, keeping the reasons array the same length
                        // as the single requested permission.
                        PermissionManger.getInstance(this, CAMERA_PERMISSION, new String[]{reasons[1]}).askPermission(CAMERA_PERMISSION.length);
                    } else {
                        getImageFromCamera.launch(ImagePicker.with(this).cameraOnly().crop().cropFreeStyle().createIntent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        tvContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetHelpDialog.show(KycActivity.this);
            }
        });

        // ClickableSpan receives taps only when the TextView uses a link movement method, so this
        // must stay set.
        tvContactUsFullText.setMovementMethod(LinkMovementMethod.getInstance());
        tvContactUsFullText.setText("If you don't have Documents please Contact Us.", TextView.BufferType.SPANNABLE);
        Spannable mySpannable = (Spannable) tvContactUsFullText.getText();
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                GetHelpDialog.show(KycActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.orange));
            }
        };
        // Makes "Contact Us" at the end of the text clickable
        mySpannable.setSpan(myClickableSpan, 35, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A cancelled capture returns a result code other than RESULT_OK and is ignored silently.
        // Only an OK result without a URI shows the failure toast.
        getImageFromCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() == null || result.getData().getData() == null) {
                    CommonCodes.showShortToastMessage(this, "Failed to Capture Image!! try again");
                } else {
                    saveToSharedPrefrence(result.getData().getData());

                }
            }

        });

        getImageFromGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() == null || result.getData().getData() == null) {
                    CommonCodes.showShortToastMessage(this, "Failed to take Image!! try again");
                } else {
                    saveToSharedPrefrence(result.getData().getData());
                }
            }

        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llOpenGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only versions below Q check storage permission before opening the gallery. From
                // Q on, the picker is launched directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    try {
                        if (!PermissionManger.getInstance(KycActivity.this).checkAllPermission(galleryPermission)) {
                            PermissionManger.getInstance(KycActivity.this, galleryPermission, galleryReason).askPermission(galleryPermission.length);
                        } else {

                            getImageFromGallery.launch(ImagePicker.with(KycActivity.this).galleryOnly().crop().cropFreeStyle().createIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    getImageFromGallery.launch(ImagePicker.with(KycActivity.this).galleryOnly().crop().cropFreeStyle().createIntent());
                }
            }
        });
        // Each box previews whatever URI is stored under its key, read fresh from preferences at
        // tap time.
        cvPanCardBox.setOnClickListener(view -> {
            show_Image_Dialog(Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.PAN_CARD, KycActivity.this)));
        });


        cvAadharFrontBox.setOnClickListener(view -> {
            show_Image_Dialog(Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.ID_AADHAR_FRONT_IMAGE, KycActivity.this)));
        });

        cvAadharBackBox.setOnClickListener(view -> {
            show_Image_Dialog(Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.ID_AADHAR_BACK_IMAGE, KycActivity.this)));
        });

        cvProfileBox.setOnClickListener(view -> {
            show_Image_Dialog(Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.PROFILE_IMAGE, KycActivity.this)));

        });
    }

    /**
     * Reloads all four URI fields from preferences before handleButtonsVisibilty advances the
     * step. The fields then reflect every document stored so far, with empty URIs for steps not
     * reached.
     */
    private void getShareprefrenceValue(Uri imageUri) {
        panCardUri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.PAN_CARD, this));
        aadharFrontImageUri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.ID_AADHAR_FRONT_IMAGE, this));
        aadharBackImageuri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.ID_AADHAR_BACK_IMAGE, this));
        profileImageUri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.PROFILE_IMAGE, this));
        handleButtonsVisibilty(imageUri);
    }


    /**
     * Uploads the four stored documents. Every failure path ends in showError or noInternet, which
     * dismiss the progress dialog created first.
     */
    private void submitDetails() {


        loadingProgressDialog();

        // The no-argument Handler binds to the calling thread's looper, which here is the main
        // thread of the click. Decoding and scaling therefore run in a later message on that same
        // queue.
        new Handler().post(() -> {
            Bitmap panSource = uriToBitmap(panCardUri);
            Bitmap frontSource = uriToBitmap(aadharFrontImageUri);
            Bitmap backSource = uriToBitmap(aadharBackImageuri);
            Bitmap profileSource = uriToBitmap(profileImageUri);
            // uriToBitmap returns null when a stream cannot be opened or decoded. If any one of
            // the four fails, nothing is uploaded and the error toast is shown.
            if (panSource == null || frontSource == null || backSource == null || profileSource == null) {
                showError();
                return;
            }
            // Each image is scaled so its longer side is 1024 pixels; see getResizedBitmap for
            // worked sizes.
            Bitmap pancardBitmap = getResizedBitmap(panSource, 1024);
            Bitmap frontAadharCardBitmap = getResizedBitmap(frontSource, 1024);
            Bitmap backAadharCardBitmap = getResizedBitmap(backSource, 1024);
            Bitmap profileImageBitmap = getResizedBitmap(profileSource, 1024);

            // The part names used as map keys are the multipart field names sent to
            // UPDATE_KYC_IMAGE. No text parameters are sent, so the second argument is null.
            new Handler(Looper.getMainLooper()).post(() -> {
                Map<String, Bitmap> bitmapParams = new HashMap<>();
                bitmapParams.put("pancard_image", pancardBitmap);
                bitmapParams.put("aadhar_front_image", frontAadharCardBitmap);
                bitmapParams.put("aadhar_back_image", backAadharCardBitmap);
                bitmapParams.put("profile_image", profileImageBitmap);


                VolleyRequestNew.getInstance(this).makeMultipartPOSTRequest(ApiUrls.UPDATE_KYC_IMAGE, null, bitmapParams, new NewVolleyRequesListener.onMultipartData() {
                    @Override
                    public void onResponse(NetworkResponse response) throws Exception {

                        // The body is decoded with the charset named in the response headers and
                        // then passed to CommonCodes.decryptResponseData. A null result is treated
                        // as failure.
                        String decryptedResponse = CommonCodes.decryptResponseData(new String(response.data, HttpHeaderParser.parseCharset(response.headers)), KycActivity.this);
                        if (decryptedResponse != null) {
                            JSONObject responseBody = new JSONObject(decryptedResponse);
                            // kyc_status is saved before the "id" check, so it is stored even when
                            // the response then counts as an error. getString throws if the field
                            // is absent.
                            SharedPrefrencesUtil.setVariableInPreferences(Constants.KYC_STATUS, responseBody.getString("kyc_status"), KycActivity.this);
                            // Only a response with an "id" field counts as success. In that case
                            // the whole decrypted JSON replaces "user_data" and the app is
                            // restarted through showRestartDialog.
                            if (responseBody.has("id")) {
                                progressDialog.dismiss();
                                CommonCodes.showShortToastMessage(KycActivity.this, "KYC Documents submitted successfully.");
                                SharedPrefrencesUtil.setVariableInPreferences("user_data", responseBody.toString(), KycActivity.this);
                                showRestartDialog();

                            } else {
                                showError();
                            }
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        showError();
                    }

                    @Override
                    public void noInternet() {
                        btnSubmit.setEnabled(true);

                        progressDialog.dismiss();
                        CommonCodes.showShortToastMessage(KycActivity.this, "Check your Internet Connection");
                    }
                });


            });
        });

    }

    /**
     * Creates a fresh non-cancelable dialog on each submit. showError, noInternet and the success
     * path all rely on this field having been set here.
     */
    private void loadingProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Moves the flow one step forward. The flags are tested from the last step back to the first,
     * so the newest flag set wins. The incoming URI is stored under the current step's key, its
     * flag is set, and the UI shows the next hint. Example: with only IS_PAN_CARD_SELECTED true,
     * the third branch stores the Aadhar front, turns two circles accent-coloured and sets
     * progress to 65.
     */
    private void handleButtonsVisibilty(Uri imagePathUri) {
        // Final step: the URI is the selfie. Capture controls are disabled and hidden, all four
        // thumbnails are refreshed, and the submit button is made visible; this is the only branch
        // that shows it.
        if (SharedPrefrencesUtil.getVariablesInPreferences(Constants.IS_ID_AADHAR_BACK_SELECTED, this).equals("true")) {
            SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_SELFIE_IMAGE_SELECTED, "true", this);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.PROFILE_IMAGE, imagePathUri.toString(), this);

            ivSelfieImage.setImageURI(imagePathUri);

            aadharBackImageuri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.ID_AADHAR_BACK_IMAGE, this));
            ivAadharBackImage.setImageURI(aadharBackImageuri);

            aadharFrontImageUri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.ID_AADHAR_FRONT_IMAGE, this));
            ivAadharFrontImage.setImageURI(aadharFrontImageUri);

            panCardUri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.PAN_CARD, this));
            ivPanCard.setImageURI(panCardUri);

            llOpenCamera.setEnabled(false);
            llOpenGallery.setEnabled(false);
            mcvImageSelectorCard.setVisibility(View.GONE);
            tvMakeSureText.setVisibility(View.GONE);
            ivHintImage.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);

            cvCircle1.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            cvCircle2.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            cvCircle3.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            cvCircle4.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));

            progressLevel.setProgress(100);


        } else if (SharedPrefrencesUtil.getVariablesInPreferences(Constants.IS_ID_AADHAR_FRONT_SELECTED, this).equals("true")) {
            // Third step: the URI is the Aadhar back. The hint switches to the selfie image.
            SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_ID_AADHAR_BACK_SELECTED, "true", this);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.ID_AADHAR_BACK_IMAGE, imagePathUri.toString(), this);

            ivAadharBackImage.setImageURI(imagePathUri);

            panCardUri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.PAN_CARD, this));
            ivPanCard.setImageURI(panCardUri);

            aadharFrontImageUri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.ID_AADHAR_FRONT_IMAGE, this));
            ivAadharFrontImage.setImageURI(aadharFrontImageUri);

            ivHintImage.setImageDrawable(getResources().getDrawable(R.drawable.salfi_profile));
            showInfo(getResources().getString(R.string.kyc_info_profile_image_txt));
            cvCircle1.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            cvCircle2.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            cvCircle3.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            progressLevel.setProgress(100);
            // From here on only the camera option remains, so the selfie must be captured with the
            // camera.
            llOpenGallery.setVisibility(View.GONE);
            findViewById(R.id.or_layout).setVisibility(View.GONE);

        } else if (SharedPrefrencesUtil.getVariablesInPreferences(Constants.IS_PAN_CARD_SELECTED, this).equals("true")) {
            // Second step: the URI is the Aadhar front, and the hint moves on to the Aadhar back.
            SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_ID_AADHAR_FRONT_SELECTED, "true", this);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.ID_AADHAR_FRONT_IMAGE, imagePathUri.toString(), this);

            panCardUri = Uri.parse(SharedPrefrencesUtil.getVariablesInPreferences(Constants.PAN_CARD, this));
            ivAadharFrontImage.setImageURI(imagePathUri);
            ivPanCard.setImageURI(panCardUri);

            ivHintImage.setImageDrawable(getResources().getDrawable(R.drawable.adhaar_back));
            showInfo(getResources().getString(R.string.kyc_info_image_txt));

            cvCircle1.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            cvCircle2.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            progressLevel.setProgress(65);
        } else {
            // No flag set yet, so this is the first capture and it becomes the PAN card.
            SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_PAN_CARD_SELECTED, "true", this);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.PAN_CARD, imagePathUri.toString(), this);

            ivPanCard.setImageURI(imagePathUri);
            ivHintImage.setImageDrawable(getResources().getDrawable(R.drawable.aadhar_front));
            showInfo(getResources().getString(R.string.kyc_info_id_txt));
            cvCircle1.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            progressLevel.setProgress(35);
        }

    }

    /**
     * Fits the bitmap inside a newHeight by newHeight square while keeping its aspect ratio.
     * Example: 3000x2000 gives a ratio of 1.5, so the size is 1024x682. 2000x3000 gives about
     * 0.667, so the size is 682x1024. A square image takes the else branch and becomes 1024x1024.
     * Smaller images are enlarged the same way; for example, 500x400 becomes 1024x819.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight) {
        float scaleRatio = (float) (bm.getWidth()) / (bm.getHeight());
        int newWidth = newHeight;
        // A ratio above 1 means landscape, so width is capped and height is derived. Otherwise
        // height is capped and width is derived, with the int cast truncating.
        if (scaleRatio > 1) {
            newHeight = (int) (newWidth / scaleRatio);
        } else {
            newWidth = (int) (newHeight * scaleRatio);
        }
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * Records IS_INFO_SHOWED before showing the dialog; initActions reads that flag to decide on
     * the first prompt.
     */
    private void showInfo(String info) {

        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_INFO_SHOWED, "true", this);

        new AlertDialog.Builder(this)
                .setTitle("Info")
                .setIcon(getResources().getDrawable(R.drawable.app_logo))
                .setMessage(info)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();


    }


    @Override
    protected void onDestroy() {
        // These resets run whenever the activity is destroyed, so the next instance starts again
        // at the PAN step. The keys written to null are the three document URIs, their flags, the
        // info flag and KYC_DATA.
        SharedPrefrencesUtil.setVariableInPreferences(Constants.PAN_CARD, null, this);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.ID_AADHAR_FRONT_IMAGE, null, this);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.ID_AADHAR_BACK_IMAGE, null, this);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_PAN_CARD_SELECTED, null, this);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_ID_AADHAR_FRONT_SELECTED, null, this);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_ID_AADHAR_BACK_SELECTED, null, this);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_INFO_SHOWED, null, this);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.KYC_DATA, null, this);
        // A dialog still showing when its activity is destroyed leaks its window, so the latest
        // preview is dismissed first.
        if (customAlertDialog != null && customAlertDialog.isShowing()) {
            customAlertDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Stores the URI under the first document key that is still empty, in the order PAN, Aadhar
     * front, Aadhar back, otherwise the profile key. handleButtonsVisibilty then writes the same
     * URI under the key chosen by the flags, and both follow the same step order.
     */
    private void saveToSharedPrefrence(Uri imagePath) {
        if (SharedPrefrencesUtil.getVariablesInPreferences(Constants.PAN_CARD, KycActivity.this).isEmpty()) {
            SharedPrefrencesUtil.setVariableInPreferences(Constants.PAN_CARD, imagePath.toString(), KycActivity.this);
        } else if (SharedPrefrencesUtil.getVariablesInPreferences(Constants.ID_AADHAR_FRONT_IMAGE, KycActivity.this).isEmpty()) {
            SharedPrefrencesUtil.setVariableInPreferences(Constants.ID_AADHAR_FRONT_IMAGE, imagePath.toString(), KycActivity.this);
        } else if (SharedPrefrencesUtil.getVariablesInPreferences(Constants.ID_AADHAR_BACK_IMAGE, KycActivity.this).isEmpty()) {
            SharedPrefrencesUtil.setVariableInPreferences(Constants.ID_AADHAR_BACK_IMAGE, imagePath.toString(), KycActivity.this);
        } else {
            SharedPrefrencesUtil.setVariableInPreferences(Constants.PROFILE_IMAGE, imagePath.toString(), KycActivity.this);
        }
        // Must run after the store above, so the reloaded fields include the image just picked.
        getShareprefrenceValue(imagePath);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font-scale adjustment is applied to newBase before it becomes this activity's base
        // context.
        CommonCodes.adjustFontScale(newBase, this);
        super.attachBaseContext(newBase);
    }


    /**
     * Assumes loadingProgressDialog has already run; it is only called from paths inside
     * submitDetails.
     */
    private void showError() {
        btnSubmit.setEnabled(true);

        progressDialog.dismiss();
        CommonCodes.showShortToastMessage(KycActivity.this, "Something went wrong!!!");
    }

    /**
     * Opens the URI through the content resolver and closes the stream when done. Returns null
     * when the stream cannot be opened (FileNotFoundException is an IOException) or when
     * BitmapFactory cannot decode the data.
     */
    public Bitmap uriToBitmap(Uri selectedFileUri) {
        try (InputStream inputStream = getContentResolver().openInputStream(selectedFileUri)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void showRestartDialog() {
        View view = LayoutInflater.from(KycActivity.this).inflate(R.layout.restart_dialog_layout, null);
        Dialog restartDialog = new Dialog(KycActivity.this);
        restartDialog.setContentView(view);
        restartDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        restartDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        restartDialog.setCancelable(false);
        CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circularProgressIndicator);
        TextView tvCount = view.findViewById(R.id.restart_count);

        restartDialog.show();
        // Counts down three seconds in one-second ticks inside a non-cancelable dialog, then
        // restarts the app.
        new CountDownTimer(3000L, 1000L) {
            int count = 3;
            int progress = 1;

            @Override
            public void onTick(long millisUntilFinished) {

                // progress starts at 1 and count at 3, and each tick advances the indicator by one
                // and shows the next lower number.
                circularProgressIndicator.setProgress(progress, true);

                tvCount.setText(String.valueOf(count));
                progress++;
                count--;
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed before CommonCodes.restartApp is called.
                restartDialog.dismiss();
                CommonCodes.restartApp(KycActivity.this);
            }
        }.start();


    }


}
