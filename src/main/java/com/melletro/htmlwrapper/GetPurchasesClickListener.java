/*
 * Handles the get-purchases button by queuing MainActivity.retrievePurchases for the app id on a
 * background executor, passing the ListView where the purchases appear. It needs no selected item.
 */
package com.melletro.htmlwrapper;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class GetPurchasesClickListener implements View.OnClickListener {
  final MainActivity activity;
  final ListView listView;

  public void onClick(View v) {
    // Queued on AsyncTask's serial executor, so this starts only after any earlier queued task,
    // such as a SKU lookup, finishes.
    AsyncTask.execute(new Runnable() {
        @Override
        public void run() {
            activity.retrievePurchases("com.buongiorno.android.billingtest.trivialdrivesample.huawei", listView);
        }
    });
  }

  GetPurchasesClickListener(MainActivity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }
}
