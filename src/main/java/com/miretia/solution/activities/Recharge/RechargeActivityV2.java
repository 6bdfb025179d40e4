/*
 * Lets a user pick a recharge product and amount for a mobile, landline or television number, then
 * pay from the wallet through a confirm dialog and a device-credential check, or through the other
 * payment buttons. Intent extras supply the product list, title, and an optional number and
 * amount. The title decides RECHARGE_CODE, which steers how the number and amount watchers behave.
 * For mobile numbers, the first three digits pick productId and prodModel, the matching product is
 * looked up in the list, and its model sets the allowed amount range. Watchers, dialogs and grid
 * taps write rechargeAmount, userMobileNumber, newProdMod and productId, which are read when the
 * order is built through methods inherited from RechargeActivity.
 */
package com.miretia.solution.activities.Recharge;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miretia.solution.Adapters.RechargeV2Adap.RechargeV2Adapter;
import com.miretia.solution.CommonCode.CommonApiCalls;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.MyToolbar;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.FingerPrint.FingerPrintScanner;
import com.miretia.solution.activity.recharge.RechargeActivity;
import com.miretia.solution.utils.PaymentButtons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the product grid's click listener, so taps in the adapter arrive at onProdSelect.
 */
public class RechargeActivityV2 extends RechargeActivity implements RechargeV2Adapter.RechargeV2ProdClickListener {

    private ImageView prodImage,contacts;
    private TextView prodName,tvNotAvailable,tvSelectRecharge;
    private RechargeV2Adapter rechargeV2Adapter;
    private RecyclerView prodRecyc;
    private EditText mobileNumber,enterAmount;
    private LinearLayout productLay,amountLay;
    /**
     * productId is the id sent with orders and option lookups; prodModel is the model number
     * matched against NewProdMod.model, with 0 meaning no product.
     */
    private int productId = 0,prodModel=0;
    private TextView selectRechargeAmount,minMaxText;
    private NewProdMod newProdMod=null;
    /**
     * Inclusive amount range checked by the amount watcher; these defaults hold until
     * setChosenProduct sets a range from the product model.
     */
    private int minAmount = 10,maxAmount = 5000;
    /**
     * rechargeAmount and userMobileNumber hold the current amount and number as plain strings; an
     * empty string means not entered yet and stops the wallet path.
     */
    private String userMobileNumber="",rechargeAmount="",order_id = "";
    private String toolbar = "",intentMobile="";
    private String am;
    /**
     * True after a grid tap; while true, emptying the number keeps the tapped product instead of
     * resetting it through CheckProduct("").
     */
    private boolean isProdSelected = false;
    private NewProductsResponse newProductsResponse;
    private PaymentButtons paymentButtons,newPaymentButtons;
    private TextView preText;
    /**
     * isSelected is true only when the prefix lookup found a product in the list; the mobile
     * watcher shows the amount layout at ten digits only then.
     */
    private boolean isMaintenance = true,isSelected;
    /**
     * Starts as mobile top-up and may be switched by setIntentValues from the title; the watchers
     * and the wallet check compare it against the code constants.
     */
    private int RECHARGE_CODE = MOBILE_TOPUP_CODE;
    private int ADD_FUND = MOBILE_TOPUP_CODE,SECURITY_SETTING_REQUEST_CODE = 233, PE_CODE = 444;
    private VolleyRequests volleyRequests;
    private static final int LOCK_REQUEST_CODE = 221;
    private FingerPrintScanner fingerPrintScanner;
    private ProgressDialog progressDialog;
    private static final String TAG = "RechargeActivityV2";
    private String curWalBal = "",kycStatus;
    /**
     * LANDLINE_CODE and TELEVISION_CODE share the value 222, so every comparison with
     * LANDLINE_CODE also matches a television screen.
     */
    private static final int MOBILE_TOPUP_CODE = 111,LANDLINE_CODE = 222, TELEVISION_CODE = 222;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_v2);
        // The layout must be set before init, since init looks up views by id.
        init();
    }

    /**
     * Views are found before listeners are attached, and listeners exist before setIntentValues
     * fills the number, so a number passed in the intent runs through the number watcher and its
     * product detection.
     */
    private void init() {
        initElements();
        initListener();
        getIntentValues();
        setIntentValues();
    }

    private void initElements() {
        {

            // Wallet balance and KYC status are read once here from preferences; the wallet check
            // later parses curWalBal as a float.
            curWalBal = SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, this);

            kycStatus = SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS, this);

            //Initialize Volley Request
            volleyRequests = new VolleyRequests(this);

            //Check maintenance
            CommonApiCalls.checkMaintainence(this);

            //Initialize progress Dailog
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));


            //Initialize Scanner
            fingerPrintScanner = FingerPrintScanner.getInstance().with(this);
        }
        contacts = findViewById(R.id.contacts);
        tvNotAvailable = findViewById(R.id.not_available);
        tvSelectRecharge = findViewById(R.id.select_recharge);
        preText = findViewById(R.id.preText);
        productLay = findViewById(R.id.rech_lay);
        amountLay = findViewById(R.id.amountLay);
        mobileNumber = findViewById(R.id.mobileNumber);
        enterAmount = findViewById(R.id.enterAmount);
        minMaxText = findViewById(R.id.minMaxText);
        prodName = findViewById(R.id.prodName);
        selectRechargeAmount = findViewById(R.id.selectRechargeAmount);
        prodImage = findViewById(R.id.prodImage);
        prodRecyc = findViewById(R.id.prodRecyc);
        // Four-column grid for the product list.
        prodRecyc.setLayoutManager(new GridLayoutManager(this,4));
    }
    private void getIntentValues() {
        {
            // Extras: newProdResponse carries the product list and title, number pre-fills the
            // number field, and amount is applied by CheckProduct each time it runs; any of them
            // may be absent.
            newProductsResponse = (NewProductsResponse) getIntent().getSerializableExtra("newProdResponse");
            toolbar = newProductsResponse !=null ? newProductsResponse.name : "";
            new MyToolbar(this, findViewById(R.id.toolbar), toolbar);
            intentMobile = getIntent().getStringExtra("number");
            am = getIntent().getStringExtra("amount");
        }
    }
    /**
     * With products, builds the adapter; with none, swaps the grid and heading for a not-available
     * message, and the adapter stays null.
     */
    private void setIntentValues() {
        {
            if (newProductsResponse.products.size()>0) {

                rechargeV2Adapter = new RechargeV2Adapter(newProductsResponse.products, this);

            } else {
                tvSelectRecharge.setVisibility(View.GONE);
                prodRecyc.setVisibility(View.GONE);
                tvNotAvailable.setVisibility(View.VISIBLE);
            }
            // setAdapter receives null here when the product list was empty.
            prodRecyc.setAdapter(rechargeV2Adapter);
            // A title containing Landline or Television changes RECHARGE_CODE and the inputs; any
            // other title stays in mobile top-up mode with typed amounts.
            if (toolbar != null) {
             if (toolbar.contains("Landline")) {
                RECHARGE_CODE = LANDLINE_CODE;
                preText.setVisibility(View.GONE);
                mobileNumber.setHint("Landline No.");
            } else if (toolbar.contains("Television")) {
                RECHARGE_CODE = TELEVISION_CODE;
                preText.setVisibility(View.GONE);
                // Television takes its amount from the option list, so the typed field is hidden
                // and the select button is shown.
                enterAmount.setVisibility(View.GONE);
                selectRechargeAmount.setVisibility(View.VISIBLE);
                mobileNumber.setHint("CAS-ID");
            }
            }
            // Because the watchers already exist, setText triggers product detection as if the
            // user had typed the number.
            if (intentMobile != null && !intentMobile.equals("")) {
                mobileNumber.setText(intentMobile);
            }
        }
    }
    private void initListener() {
        {
            // Wallet payment validates in order: number, then amount, then a detected or chosen
            // product, then balance.
            newPaymentButtons = new PaymentButtons(this, findViewById(R.id.payment_buttons), new PaymentButtons.PaymentButtonsListener() {
                @Override
                public void onWalletClick() {

                    if (mobileNumber.getText().toString().trim().equals("")) {
                        mobileNumber.setError(getResources().getString(R.string.field_required));
                    } else if (rechargeAmount.equals("")) {
                        // Mobile top-up marks the typed amount field; the other modes choose from
                        // a list, so a toast is shown instead.
                        if (RECHARGE_CODE==MOBILE_TOPUP_CODE) {
                            enterAmount.setError(getResources().getString(R.string.field_required));
                        } else {
                            Toast.makeText(RechargeActivityV2.this, getResources().getString(R.string.err_enter_amount), Toast.LENGTH_SHORT).show();
                        }
                        } else if (newProdMod != null && prodModel != 0) {
                        // Example: a balance of 500 and an amount of 1000 gives 500 < 1000, so the
                        // insufficient-balance dialog shows and no order starts.
                        if (Float.parseFloat(curWalBal) < Float.parseFloat(rechargeAmount)) {
                            new androidx.appcompat.app.AlertDialog.Builder(RechargeActivityV2.this)
                                    .setMessage(getResources().getString(R.string.insufficient_balance))
                                    .setPositiveButton(getResources().getString(R.string.dialog_ok), null).create().show();
                        } else {
                        // The confirm dialog leads to unlockScreen and, after a successful
                        // credential check, to PlaceOrder.
                        openConfirmDialog();
                            }

                    } else {
                        Toast.makeText(RechargeActivityV2.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                };

                @Override
                public void onCyberSourceClick () {
                    // Builds the order map from the shared fields and passes it, with the product
                    // image, to the inherited order-creation call; the type is Mobile Topup
                    // whatever RECHARGE_CODE is.
                    Map<String, String> createOrderMap = new HashMap<>();
                    createOrderMap.put("type","Mobile Topup");
                    createOrderMap.put("product_name",newProdMod.name);
                    createOrderMap.put("amount", rechargeAmount);
                    createOrderMap.put("recharge_number", userMobileNumber);
                    createCyberSourceOrder(createOrderMap, newProdMod.image);
                }
                @Override
                public void onUpiClick() {
                    CommonCodes.showShortToastMessage(RechargeActivityV2.this,"Comming Soon!!");
                }

                @Override
                public void onTrnasactionCancel() {

                }
            });
            // Without the contacts permission it requests it under PE_CODE, and
            // onRequestPermissionsResult opens the picker once it is granted; with the permission
            // the picker opens at once.
            contacts.setOnClickListener(view -> {
                if (ActivityCompat.checkSelfPermission(RechargeActivityV2.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(RechargeActivityV2.this, new String[]{Manifest.permission.READ_CONTACTS}, PE_CODE);
                } else {
                    getContacts();
                }
            });
            // Fetches amount options for the current productId and shows them in a choice dialog.
            selectRechargeAmount.setOnClickListener(view -> {
                hitAmountOptionsAPI();
            });

            mobileNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Every change clears the typed amount first; CheckProduct then restores the
                    // intent amount if one was given.
                    if (RECHARGE_CODE == MOBILE_TOPUP_CODE) {

                        enterAmount.setText("");

                        // An emptied number resets the product, unless a grid tap has set
                        // isProdSelected.
                        if (!isProdSelected && s.length() == 0) {
                            isProdSelected = false;
                            CheckProduct("");
                        }

                        // From the third digit on, the first three digits are re-checked on every
                        // change; for example, 984 gives productId 5 and model 224.
                        if (s.length() > 2) {
                            String getOperatorSeries = s.toString().substring(0, 3);
                            CheckProduct(getOperatorSeries);
                        }
                        // The amount layout shows only at exactly ten digits and only if the
                        // prefix lookup found a product; at any other length it hides.
                        if (s.length() == 10) {
                                if (newProdMod != null && isSelected) {
                                    amountLay.setVisibility(View.VISIBLE);
                                }
                        } else {
                            amountLay.setVisibility(View.GONE);
                        }
                    } else if (RECHARGE_CODE == LANDLINE_CODE) {
                        enterAmount.setVisibility(View.GONE);
                        minMaxText.setVisibility(View.GONE);
                        if (s.length()> 7) {
                            if (newProdMod != null) {

                                if (!rechargeAmount.equals("")) {
                                    newPaymentButtons.setPaymentButtonVisibility(View.VISIBLE);
                                } else {
                                    newPaymentButtons.setPaymentButtonVisibility(View.GONE);
                                }
                                amountLay.setVisibility(View.VISIBLE);
                                selectRechargeAmount.setVisibility(View.VISIBLE);
                            }

                        } else {
                            newPaymentButtons.setPaymentButtonVisibility(View.GONE);
                            amountLay.setVisibility(View.GONE);
                        }
                    }
                    // Copied on every change in any mode; the wallet check reads the field
                    // directly, while orders use this copy.
                    userMobileNumber = mobileNumber.getText().toString();

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            enterAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each non-empty amount is passed to the payment buttons and checked
                    // inclusively against the range; with 50 to 3000, 49 hides the buttons and 50
                    // shows them.
                    if (s.length() != 0) {
                        newPaymentButtons.setRechargeAmount(s.toString());
                        if (Float.parseFloat(s.toString()) >= minAmount && Float.parseFloat(s.toString()) <= maxAmount) {
                            newPaymentButtons.setPaymentButtonVisibility(View.VISIBLE);
                        } else {
                            newPaymentButtons.setPaymentButtonVisibility(View.GONE);
                        }
                    } else {
                        newPaymentButtons.setPaymentButtonVisibility(View.GONE);
                    }
                    // Stored even when out of range or empty, so the wallet check sees the raw
                    // text.
                    rechargeAmount = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }


    /**
     * Shows product image, name, number and amount for confirmation; it cannot be dismissed by
     * back or outside taps, OK continues to the credential check, and Cancel closes the whole
     * activity.
     */
    private void openConfirmDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder= new androidx.appcompat.app.AlertDialog.Builder(this);
        final View view = getLayoutInflater().inflate(R.layout.confirm_dialog_layout, null);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.confirm_recharge));
                // Any failure while filling the dialog views is swallowed, so the dialog still
                // opens with whatever was set.
                try {
                    Glide.with(this).load(newProdMod.image).into((ImageView) view.findViewById(R.id.rechargeIMG));
                    ((TextView) view.findViewById(R.id.rechName)).setText(newProdMod.name);
                    ((TextView) view.findViewById(R.id.rechNumber)).setText(userMobileNumber);
                    ((TextView) view.findViewById(R.id.rechAmount)).setText(" "+getString(R.string.rupeeSign)+ rechargeAmount);
                } catch (Exception e) {
                }
        builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, id) -> unlockScreen())
                .setNegativeButton(getString(R.string.dialog_cancel), (dialog, id) -> finish()).create();
        builder.show();
    }


    /**
     * The credential intent is null when no secure lock is set up; starting it then throws, and
     * the catch opens security settings under SECURITY_SETTING_REQUEST_CODE so the return can
     * retry.
     */
    private void unlockScreen() {
            KeyguardManager km =  (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
            Intent authIntent = km.createConfirmDeviceCredentialIntent(getResources().getString(R.string.unlock), getResources().getString(R.string.confirm_lock));
            try {
                startActivityForResult(authIntent, LOCK_REQUEST_CODE);
            }catch (Exception e) {
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                try {
                    startActivityForResult(intent, SECURITY_SETTING_REQUEST_CODE);
                }catch (Exception e1) {

                }

            }
        }

    /**
     * Handles three request codes: the credential check, the return from security settings, and
     * the contact pick, which reuses PE_CODE from the permission request.
     */
    @Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCK_REQUEST_CODE) {
            // The user completed the lock screen sequence, so the order can be placed.
            if (resultCode == RESULT_OK) {

                PlaceOrder();
                Toast.makeText(this,"Unlocked Successfully", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this,"Unlock Failed", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == SECURITY_SETTING_REQUEST_CODE) {
            if (isDeviceSecure()) {
                unlockScreen();
            } else {
                Toast.makeText(this,"Unlock Failed", Toast.LENGTH_SHORT).show();
            }
        }
        // The picked contact's number is stripped of non-digits, so (984) 123-4567 becomes
        // 9841234567; setting it fires the number watcher and prefix detection.
        if (requestCode == PE_CODE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String mobileRaw = Utils.extractNumber(uri,this);
            String cleanedNumber = mobileRaw.replaceAll("\\D","");
            mobileNumber.setText(cleanedNumber);
        }
    }
   /**
    * True when the device has a secure lock screen such as a PIN, pattern or password.
    */
   private boolean isDeviceSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure();
    }

    /**
     * The Kotlin callback must return Unit.INSTANCE and hands the response to LoadRechargeOptions;
     * productId is still 0 if no product has been set.
     */
    private void hitAmountOptionsAPI() {
     HashMap<String, String> productObj = new HashMap<>();
     productObj.put("product_id",String.valueOf(productId));
        getProductsById(productObj, productsOptionValues -> {
            LoadRechargeOptions(productsOptionValues);
            return Unit.INSTANCE;
        });
    }


    /**
     * productId comes from prefix detection or a grid tap, and the number is sent under npr. The
     * inherited createOrderForEPayRecharge passes an order id to the callback, which starts the
     * payment with the product image.
     */
    private void PlaceOrder() {

        Map<String, String> orderObj = new HashMap<>();
        orderObj.put("check_limit","ignore");
        orderObj.put("payment_country_id","99");
        orderObj.put("product_id", String.valueOf(productId));
        orderObj.put("amount", rechargeAmount);
        orderObj.put("npr", userMobileNumber);
        orderObj.put("desc","TopUp & Recharge");

        createOrderForEPayRecharge(orderObj, orderId -> {
            proceedEPayRecharge(orderId, newProdMod.image);

            return Unit.INSTANCE;
        });
    }

    // Picks the product from the first three digits of the number
    private void CheckProduct(String series) {
        // Defaults to the typed-amount inputs; the 961, 960 and 988 prefixes switch to option
        // selection instead.
        enterAmount.setVisibility(View.VISIBLE);
        selectRechargeAmount.setVisibility(View.GONE);
        minMaxText.setVisibility(View.VISIBLE);

        // Known prefixes set productId and prodModel; any other series, including the empty
        // string, clears newProdMod and sets prodModel to 0.
        switch (series) {
        case "980":
        case "981":
        case "982":
        case "970":
            productId = 2;
            prodModel = 222;
            break;

                case "984":
                case "986":
                case "974":
                case "976":
                    productId = 5;
                    prodModel = 224;
                    break;
                case "961":
                case "960":
                case "988":
                    productId = 1;
                    prodModel = 303;
                    enterAmount.setVisibility(View.GONE);
                    selectRechargeAmount.setVisibility(View.VISIBLE);
                    minMaxText.setVisibility(View.GONE);
                    break;
                case "985":
                case "975":
                    productId = 4;
                    prodModel = 225;
                    break;

                default:
                    newProdMod = null;
                    prodModel = 0;
                    break;
            }
            // An amount from the intent is reapplied on each check, which also fires the amount
            // watcher and sets rechargeAmount.
            if (am !=null) {
                enterAmount.setText(am);
                selectRechargeAmount.setText(am);
            }
        setProductOnNumberChange();
    }

    /**
     * With prodModel 0 it only refreshes the view for no product. Otherwise it takes the first
     * product whose model string equals prodModel, so 224 matches model "224". If none matches,
     * newProdMod stays null, isSelected is false and setChosenProduct is not called.
     */
    private void setProductOnNumberChange() {

        if (prodModel == 0) {
            setChosenProduct();
        }else {
            newProdMod = null;
            isSelected = false;
            Iterator<NewProdMod> iterator = newProductsResponse.products.iterator();
            while (iterator.hasNext()) {
                NewProdMod nq = iterator.next();
                if (nq.model.equals(String.valueOf(prodModel))) {
                    newProdMod = nq;
                    isSelected = true;
                    setChosenProduct();
                    break;
                }
                isSelected = false;
            }
        }
    }

    /**
     * With no product it clears the grid selection and hides the amount layout; with one it shows
     * the product and sets the range by model: 225 gives 100 to 5000, 222 gives 50 to 3000, and
     * any other model 10 to 3000.
     */
    private void setChosenProduct() {
        if (newProdMod == null) {
            if (rechargeV2Adapter != null) rechargeV2Adapter.selectProd(newProdMod);
            amountLay.setVisibility(View.GONE);
        } else {
            productLay.setVisibility(View.VISIBLE);

            prodName.setText(newProdMod.name);
            Glide.with(this).load(newProdMod.image).into(prodImage);
            rechargeV2Adapter.selectProd(newProdMod);
            minMaxText.setVisibility(View.VISIBLE);
            if (newProdMod.model.equals("225")) {
                minAmount=100;
                maxAmount=5000;
            }else if (newProdMod.model.equals("222")) {
                minAmount=50;
                maxAmount=3000;
            } else {
                minAmount = 10;
                maxAmount = 3000;
            }

            // For example, model 222 produces Min - 50 and Max - 3000.
            String conText = "Min - " + minAmount + " and Max - " + maxAmount;
            minMaxText.setText(conText);
        }
    }

    /**
     * Reads only the first entry of data and its option array; each option gives a label made of
     * the rupee-sign resource plus its value, with its id at the same index in the parallel list.
     * A missing key, an empty array or a parse error falls back to noProducts.
     */
    private void LoadRechargeOptions(JSONObject proObj) {
        final ArrayAdapter<String> productOptionValueList = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        List<String> prodOptionValueIdList = new ArrayList<>();
        try {
            JSONArray options = proObj.getJSONArray("data");
            if (options.length() > 0) {
                JSONObject data = options.getJSONObject(0);
                JSONArray optionArr = data.getJSONArray("option");
                int arrLen = optionArr.length();
                if (arrLen > 0) {
                    for (int j = 0; j < arrLen; j++) {
                        JSONObject innerObj = data.getJSONArray("option").getJSONObject(j);
                        productOptionValueList.add(getResources().getString(R.string.rupeeSign) + innerObj.getString("value"));
                        prodOptionValueIdList.add(innerObj.getString("id"));
                    }
                    // Open Dialog for product Option Value list
                    OpenItemsListDialog(productOptionValueList, prodOptionValueIdList);
                } else {
                    noProducts();
                }
            } else {
                noProducts();
            }

        } catch (JSONException e) {
            noProducts();
        }
    }
    /**
     * Shows the amount layout with the select button stating that no options exist, and hides the
     * typed field.
     */
    private void noProducts() {
        amountLay.setVisibility(View.VISIBLE);
        enterAmount.setVisibility(View.GONE);
        selectRechargeAmount.setVisibility(View.VISIBLE);
        selectRechargeAmount.setText(getResources().getString(R.string.no_amount_options_available));
    }

    private void OpenItemsListDialog(ArrayAdapter<String> productOptionValueList, List<String> prodOptionValueIdList) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Select Recharge Amount");
        // -1 means no item starts checked.
        builder.setSingleChoiceItems(productOptionValueList, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Tapping an item stores its label, then setting the typed field fires the amount
                // watcher, which overwrites rechargeAmount with the label minus the sign and
                // rechecks the range.
                rechargeAmount = productOptionValueList.getItem(i);
                enterAmount.setText(rechargeAmount.replace(getResources().getString(R.string.rupeeSign), ""));
            }

        });
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // OK shows the amount on the select button, and the replace strips the sign if it
                // is still present; Cancel closes the whole activity.
                selectRechargeAmount.setText(rechargeAmount);
                rechargeAmount = rechargeAmount.replace(getResources().getString(R.string.rupeeSign), "");

            }
        }).setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        progressDialog.dismiss();
        builder.create().show();
    }


    /**
     * Makes the tapped product current and parses its model into prodModel. In mobile mode,
     * productId is left to prefix detection; other modes take it from the product. Clearing the
     * number then fires the watcher with an empty number, which keeps this product because
     * isProdSelected is set.
     */
    @Override
    public void onProdSelect(NewProdMod nv2) {
                isProdSelected = true;
                newProdMod = nv2;
                prodModel = Integer.parseInt(nv2.model);
                if (RECHARGE_CODE != MOBILE_TOPUP_CODE) {
                    productId = nv2.id;
                }
                setChosenProduct();
                //Clear the entered number
                if (!mobileNumber.getText().toString().equals("")) {
                    mobileNumber.setText("");
                }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Walks permissions and grantResults as parallel arrays and opens the picker if
        // READ_CONTACTS was granted; an empty result, as after a cancelled request, does nothing.
        if (requestCode == PE_CODE) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (Manifest.permission.READ_CONTACTS.equals(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            getContacts();
                        }
                    }
                }
            }
        }
    }

    /**
     * The picked contact returns to onActivityResult under PE_CODE.
     */
    private void getContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PE_CODE);
    }

    @Override
    protected void onDestroy() {
        // paymentButtons is dismissed only when non-null, before the superclass teardown.
        if (paymentButtons!=null) {
            paymentButtons.dismiss();
        }
        super.onDestroy();
    }
}
