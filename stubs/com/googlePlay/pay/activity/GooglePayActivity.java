// Stand-in for the Google Play pay SDK's pay screen (billing is not rebuilt here): it takes the
// extras payId, currentPrice and extinfo and always answers unpaid (RESULT_CANCELED).
package com.googlePlay.pay.activity;

import android.app.Activity;
import android.os.Bundle;

public class GooglePayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        System.out.println("GooglePayActivity: " + extras.getString("payId") + " "
                + extras.getString("currentPrice") + " " + extras.getString("extinfo") + ": not paid");
        setResult(RESULT_CANCELED);
        finish();
    }
}
