/*
 * Activity that only shows the activity_payment_gateway layout and has no further behaviour.
 */
package com.miretia.solution.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miretia.solution.R;

public class PaymentGateway extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway);
    }
}
