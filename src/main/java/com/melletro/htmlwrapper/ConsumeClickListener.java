/*
 * Handles the consume button: with a SkuDetail selected in MainActivity, it queues
 * MainActivity.consumePurchase off the UI thread and hands on the ListView so MainActivity can
 * show what remains.
 */
package com.melletro.htmlwrapper;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class ConsumeClickListener implements View.OnClickListener {
  final MainActivity activity;
  final ListView listView;

  public void onClick(View v) {
    // Nothing is queued while no SkuDetail is selected.
    if (this.activity.getSelectedSkuDetail() != null) {
        // The null check happens at the click, but the task reads getSelectedSkuDetail again when
        // it runs, so a selection made in between is the one consumed.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Passes the item's title and productId with listView. It runs on AsyncTask's
                // serial executor, behind any earlier queued task.
                activity.consumePurchase("com.buongiorno.android.billingtest.trivialdrivesample.huawei", activity.getSelectedSkuDetail().title, activity.getSelectedSkuDetail().productId, listView);
            }
        });
    }
  }

  ConsumeClickListener(MainActivity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }
}
