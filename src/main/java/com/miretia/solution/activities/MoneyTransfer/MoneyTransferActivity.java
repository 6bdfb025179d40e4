/*
 * Lets the user choose how to load money for a transfer, by cash payment or by bank, and forwards
 * the sender data it received to SearchCustomer. Sender name, phone, KYC and AML status are read
 * from the launching intent once, in initElements; fund, fund text, occupation and the transfer id
 * are read again from the same intent at click time. Each path that leaves the screen starts the
 * next activity and then finishes this one, so this screen does not stay on the back stack. A
 * bottom sheet with two switches offers a bank route that is gated on the first switch.
 */
package com.miretia.solution.activities.MoneyTransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.activity.moneyTransferHome.MoneyTransferHome;
import com.miretia.solution.activity.searchCustomer.SearchCustomer;

public class MoneyTransferActivity extends AppCompatActivity {
    /**
     * btnProceed is kept as a field so that the bottom sheet's switch listener can enable it.
     */
    private Button btnProceed, loadMoneyWithCashPayBtn, loadMoneyWithBankBtn;
    private boolean isCheckedOne, isCheckedTwo, isCheckedThree, isCheckedFour, isCheckedFive;
    private String senderName, senderMobNumber, kycStatus, amlStatus;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        init();
    }

    private void init() {
        initElements();
        initListeners();
    }

    private void initElements() {
        // The incoming keys differ from the outgoing ones: SENDER_NAME is forwarded as SenderName
        // and SENDER_PHONE_NO as senderMobNumber. A missing extra stays null and is passed on as
        // null.
        senderName = getIntent().getStringExtra("SENDER_NAME");
        senderMobNumber = getIntent().getStringExtra("SENDER_PHONE_NO");
        kycStatus = getIntent().getStringExtra("kyc_status");
        amlStatus = getIntent().getStringExtra("aml_status");
        backBtn = findViewById(R.id.back_button);
        loadMoneyWithCashPayBtn = findViewById(R.id.load_money_by_cash_payment_btn);
        loadMoneyWithBankBtn = findViewById(R.id.load_money_by_bank_btn);
    }

    private void initListeners() {
        // Cash route: the BY_CASH_PAYMENT extra carrying CASH_PAYMENT is the only extra that
        // differs from the bank route below.
        loadMoneyWithCashPayBtn.setOnClickListener((v) -> {
            Intent intent = new Intent(MoneyTransferActivity.this, SearchCustomer.class);
            intent.putExtra(Constants.BY_CASH_PAYMENT, Constants.CASH_PAYMENT);
            intent.putExtra("SenderName", senderName);
            intent.putExtra("senderMobNumber", senderMobNumber);
            intent.putExtra("kyc_status", kycStatus);
            intent.putExtra("aml_status", amlStatus);
            intent.putExtra("Fund", getIntent().getStringExtra("FUND"));
            intent.putExtra("fund_text", getIntent().getStringExtra("fund_text"));
            intent.putExtra("Occupation", getIntent().getStringExtra("OCCUPATION"));
            // An absent money_transfer_id is forwarded as -1.
            intent.putExtra("money_transfer_id", getIntent().getIntExtra("money_transfer_id", -1));
            startActivity(intent);
            finish();
        });
        // Bank route: identical to the cash route except that the mode extra is BY_BANK carrying
        // BANK.
        loadMoneyWithBankBtn.setOnClickListener((v) -> {
            Intent intent = new Intent(MoneyTransferActivity.this, SearchCustomer.class);
            intent.putExtra(Constants.BY_BANK, Constants.BANK);
            intent.putExtra("SenderName", senderName);
            intent.putExtra("senderMobNumber", senderMobNumber);
            intent.putExtra("kyc_status", kycStatus);
            intent.putExtra("aml_status", amlStatus);
            intent.putExtra("Fund", getIntent().getStringExtra("FUND"));
            intent.putExtra("fund_text", getIntent().getStringExtra("fund_text"));
            intent.putExtra("Occupation", getIntent().getStringExtra("OCCUPATION"));
            intent.putExtra("money_transfer_id", getIntent().getIntExtra("money_transfer_id", -1));
            startActivity(intent);
            finish();
        });
        // The on-screen back arrow and the system back key both lead to MoneyTransferHome and
        // close this screen.
        backBtn.setOnClickListener((v) -> {
            startActivity(new Intent(MoneyTransferActivity.this, MoneyTransferHome.class));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(MoneyTransferActivity.this, MoneyTransferHome.class));
        finish();
    }

    /**
     * Builds a bottom sheet from user_check_bank. The proceed button follows the first switch, and
     * turning on the second switch shows a toast and closes the activity.
     */
    private void showBottomSheet() {
        View view = LayoutInflater.from(this).inflate(R.layout.user_check_bank, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        btnProceed = view.findViewById(R.id.proceed_btn);
        SwitchCompat switchCompatOne = view.findViewById(R.id.switch_1);
        SwitchCompat switchCompatTwo = view.findViewById(R.id.switch_2);
        switchCompatOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Proceed is enabled exactly while switch one is on; switching it off disables it
                // again.
                btnProceed.setEnabled(isChecked);
            }
        });
        switchCompatTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only turning this switch on has an effect; turning it off does nothing.
                if (isChecked) {
                    CommonCodes.showShortToastMessage(MoneyTransferActivity.this, "You can't transfer money");
                    MoneyTransferActivity.this.finish();
                }
            }
        });
        // Forwards the sender, status, fund and occupation extras in bank mode. fund_text and
        // money_transfer_id are not included on this path.
        btnProceed.setOnClickListener((v) -> {
            Intent intent = new Intent(MoneyTransferActivity.this, SearchCustomer.class);
            intent.putExtra(Constants.BY_BANK, Constants.BANK);
            intent.putExtra("SenderName", senderName);
            intent.putExtra("senderMobNumber", senderMobNumber);
            intent.putExtra("kyc_status", kycStatus);
            intent.putExtra("aml_status", amlStatus);
            intent.putExtra("Fund", getIntent().getStringExtra("FUND"));
            intent.putExtra("Occupation", getIntent().getStringExtra("OCCUPATION"));
            startActivity(intent);
            finish();
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font scale adjustment is applied to the incoming context before super attaches it.
        CommonCodes.adjustFontScale(newBase, this);
        super.attachBaseContext(newBase);
    }
}
