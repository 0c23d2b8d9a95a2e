// Stand-in for the outside billing and sign-in service, which no registry serves. It signs nobody
// in and takes no payment, so the app's purchases stay empty.
package com.buongiorno.wrapper.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class BillingHelper {
    static final String TAG = "BillingHelper";
    /** The request type that opens subscription management. */
    public static final int MANAGE_SUBS = 4;

    /** The store's products. */
    static final SkuDetail[] PRODUCTS = {
            new SkuDetail("gas", "inapp", "Gas"),
            new SkuDetail("premium", "inapp", "Premium"),
            new SkuDetail("infinite_gas", "subs", "Infinite gas"),
    };
    /** What has been paid for: nothing, as this store takes no payment. */
    public static final ArrayList<SkuDetail> purchases = new ArrayList<>();

    // The request that BillingActivity_ reads.
    public static int requestType;
    public static String appId;
    public static String productId;
    public static String type;
    public static String payload;

    public static void doAuthActions(Activity activity) {
        Log.i(TAG, "Sign-in asked; nobody is signed in");
    }

    public static void setInfo(int requestType, String appId, String productId, String type,
            String payload) {
        BillingHelper.requestType = requestType;
        BillingHelper.appId = appId;
        BillingHelper.productId = productId;
        BillingHelper.type = type;
        BillingHelper.payload = payload;
    }

    public static ArrayList<SkuDetail> getSkuDetails(String appId) {
        return new ArrayList<>(Arrays.asList(PRODUCTS));
    }

    public static ArrayList<SkuDetail> getPurchases(String appId) {
        return new ArrayList<>(purchases);
    }

    public static void consumePurchase(String appId, String productId) {
        purchases.removeIf(purchase -> purchase.productId.equals(productId));
    }

    public static void manageSubs(Activity activity, String appId) {
        setInfo(MANAGE_SUBS, appId, null, "subs", null);
        activity.startActivity(new Intent(activity, BillingActivity_.class));
    }
}
