/*
 * Handles the buy button: with a SkuDetail selected in MainActivity, it records a purchase request
 * in BillingHelper's static fields through setInfo, then starts BillingActivity_ for a result
 * through StartActivity, so the request is in place before that screen opens.
 */
package com.melletro.htmlwrapper;

import android.content.Intent;
import android.view.View;

import com.buongiorno.wrapper.MainApplication;
import com.buongiorno.wrapper.StartActivity;
import com.buongiorno.wrapper.billing.BillingActivity_;
import com.buongiorno.wrapper.billing.BillingHelper;

class BuyClickListener implements View.OnClickListener {
  final MainActivity activity;

  public void onClick(View v) {
    // Nothing happens while no SkuDetail is selected. Its productId and type are read for the
    // billing info.
    if (this.activity.getSelectedSkuDetail() != null) {
        // Built from the static MainApplication.context rather than the activity, and with no
        // extras, since the request travels through BillingHelper rather than the intent.
        Intent startIntent = new Intent(MainApplication.context, BillingActivity_.class);
        // The info is set before the activity is started, and the result is requested with code 0.
        BillingHelper.setInfo(3, "com.buongiorno.android.billingtest.trivialdrivesample.huawei", this.activity.getSelectedSkuDetail().productId, this.activity.getSelectedSkuDetail().type, "d3v3l0p3r");
        StartActivity.startActivityForResult(this.activity, startIntent, 0);
    }
  }

  BuyClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
