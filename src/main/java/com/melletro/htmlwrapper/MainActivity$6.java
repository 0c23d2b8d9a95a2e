package com.melletro.htmlwrapper;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class MainActivity$6 implements View.OnClickListener {
  final MainActivity activity;
  final ListView listView;

  public void onClick(View v) {
    // Nothing is queued while access$100 returns null.
    if (MainActivity.access$100(this.activity) != null) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                MainActivity mainActivity = MainActivity$6.this.activity;
                // Passes the item's title and productId with listView. It runs on AsyncTask's
                // serial executor, behind any earlier queued task.
                mainActivity.consumePurchase("com.buongiorno.android.billingtest.trivialdrivesample.huawei", MainActivity.access$100(mainActivity).title, MainActivity.access$100(MainActivity$6.this.activity).productId, MainActivity$6.this.listView);
            }
        });
    }
  }

  MainActivity$6(MainActivity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }
}
