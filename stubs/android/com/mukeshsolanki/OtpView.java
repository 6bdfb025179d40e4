/*
 * Stand-in for com.mukeshsolanki.OtpView (the OtpView library, an AppCompatEditText), which no registry here
 * serves. activity_otp_login inflates it and OtpLoginActivity reads the typed code with getText(), so it is a
 * plain edit field that holds the digits typed into it.
 */
package com.mukeshsolanki;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
