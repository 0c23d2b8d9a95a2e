/*
 * Handles the get-products button by queuing MainActivity.retrieveSkuDetails for the app id on a
 * background executor, passing the ListView that shows the products. Unlike buy and consume, it
 * needs no selected item.
 */
package com.melletro.htmlwrapper;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class GetProductsClickListener implements View.OnClickListener {
  final MainActivity activity;
  final ListView listView;

  public void onClick(View v) {
    // Runs off the UI thread on AsyncTask's shared serial executor, so it queues behind other
    // tasks started the same way.
    AsyncTask.execute(new Runnable() {
        @Override
        public void run() {
            activity.retrieveSkuDetails("com.buongiorno.android.billingtest.trivialdrivesample.huawei", listView);
        }
    });
  }

  GetProductsClickListener(MainActivity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }
}
