/*
 * Extends the game host with a billing test panel: onCreate attaches listeners to the sign-in,
 * product, purchase, buy, consume and subscription buttons and to seven orientation buttons, and
 * each listener receives this activity. Listeners share the currently chosen SKU through the
 * selected-SKU getter and setter. The retrieve and consume methods fetch data from BillingHelper
 * and post a runnable that fills the given ListView on the UI thread. The pause and resume hooks
 * forward lifecycle and mute events into the page's H5Wrap object.
 */
package com.melletro.htmlwrapper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.buongiorno.wrapper.billing.BillingHelper;
import com.buongiorno.wrapper.billing.SkuDetail;
import com.melletro.bouncywoods.R;

import java.util.ArrayList;

public class MainActivity extends BaseWebActivity {
    /**
     * SKU chosen from the list; null until something sets it, and read back through
     * getSelectedSkuDetail.
     */
    private SkuDetail selectedSkuDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = findViewById(R.id.billing_list);
        findViewById(R.id.billing_sign_in).setOnClickListener(new SignInClickListener(this));
        listView.setOnItemClickListener(new SkuDetailItemClickListener(this));
        findViewById(R.id.billing_get_products).setOnClickListener(new GetProductsClickListener(this, listView));
        findViewById(R.id.billing_get_purchases).setOnClickListener(new GetPurchasesClickListener(this, listView));
        findViewById(R.id.billing_buy).setOnClickListener(new BuyClickListener(this));
        findViewById(R.id.billing_consume).setOnClickListener(new ConsumeClickListener(this, listView));
        findViewById(R.id.billing_manage_subs).setOnClickListener(new ManageSubsClickListener(this));
        int[] orientationIds = {R.id.orientation_locked, R.id.orientation_reverse_landscape,
                R.id.orientation_sensor_landscape, R.id.orientation_portrait,
                R.id.orientation_reverse_portrait, R.id.orientation_sensor_portrait,
                R.id.orientation_full_sensor};
        // Every id in this array has a matching case in OrientationClickListener, so none falls
        // through to its landscape default.
        for (int id : orientationIds) {
            findViewById(id).setOnClickListener(new OrientationClickListener(this));
        }
    }

    SkuDetail getSelectedSkuDetail() {
        return selectedSkuDetail;
    }

    void setSelectedSkuDetail(SkuDetail skuDetail) {
        selectedSkuDetail = skuDetail;
    }

    /** Shows the SkuDetail items of list in listView. */
    void showList(ListView listView, ArrayList list) {
        // ArrayAdapter with simple_list_item_1 shows each element's toString in a single text row.
        listView.setAdapter(new ArrayAdapter<SkuDetail>(this,
                android.R.layout.simple_list_item_1, list));
    }

    // The three below run on a background executor and show their list on the UI thread.
    public void retrieveSkuDetails(String appId, ListView listView) {
        // The BillingHelper call is an argument, so it completes on the calling thread before
        // anything is posted; only the list update runs on the UI thread.
        runOnUiThread(new ShowSkuDetailsRunnable(this, listView, BillingHelper.getSkuDetails(appId)));
    }

    public void retrievePurchases(String appId, ListView listView) {
        runOnUiThread(new ShowPurchasesRunnable(this, listView, BillingHelper.getPurchases(appId)));
    }

    /** Consumes the purchase of productId, then lists the purchases left. */
    public void consumePurchase(String appId, String title, String productId, ListView listView) {
        // Purchases are fetched only after the consume call returns, so the list reflects whatever
        // that call left.
        BillingHelper.consumePurchase(appId, productId);
        runOnUiThread(new ShowPurchasesLeftRunnable(this, listView, BillingHelper.getPurchases(appId)));
    }

    public void manageSubs() {
        BillingHelper.manageSubs(this, "com.buongiorno.android.billingtest.trivialdrivesample.huawei");
    }

    @Override
    public void onGamePause() {
        // A javascript: URL runs this snippet in the loaded page; the typeof guard makes it a
        // no-op when the page has not defined H5Wrap, for example before the game script loads.
        webView.loadUrl("javascript:if(typeof H5Wrap !== \"undefined\"){ H5Wrap.pauseGame(); }");
    }

    @Override
    public void onGameResume() {
        webView.loadUrl("javascript:if(typeof H5Wrap !== \"undefined\"){ H5Wrap.resumeGame(); }");
    }

    private static class OrientationClickListener implements View.OnClickListener {
        private Activity activity;


        public OrientationClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Landscape is the fallback for any view id not listed below.
            int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // view ids of the orientation buttons
            switch (v.getId()) {
                case R.id.orientation_locked:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
                    break;
                case R.id.orientation_reverse_landscape:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case R.id.orientation_sensor_landscape:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    break;
                case R.id.orientation_portrait:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case R.id.orientation_reverse_portrait:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case R.id.orientation_sensor_portrait:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    break;
                case R.id.orientation_full_sensor:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
                    break;
            }
            activity.setRequestedOrientation(orientation);
        }
    }
}
