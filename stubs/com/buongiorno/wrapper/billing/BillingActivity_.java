// Stand-in for the outside billing service's store screen, which no registry serves. It takes no
// payment: every request ends unpaid, with RESULT_CANCELED, and nothing is recorded.
package com.buongiorno.wrapper.billing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class BillingActivity_ extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(BillingHelper.TAG, "Unpaid request " + BillingHelper.requestType + " for "
                + BillingHelper.productId);
        setResult(RESULT_CANCELED);
        finish();
    }
}
