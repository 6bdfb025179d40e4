/*
 * Stand-in for in.aabhasjindal.otptextview.OtpTextView (the OtpTextView library), which no registry here
 * serves. The app only inflates it (activity_kyc_status, the KYC phone-number dialog) and reads the typed
 * code with getOTP(), so it is an edit field that holds the digits typed into it.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpTextView extends AppCompatEditText {
    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getOTP() {
        return getText().toString();
    }
}
