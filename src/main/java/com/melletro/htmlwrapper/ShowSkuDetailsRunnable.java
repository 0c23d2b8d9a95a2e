/*
 * Wraps a MainActivity.showList call for SKU details in a Runnable that can be run later. The list
 * is held by reference, not copied, so it is shown as it stands at run time.
 */
package com.melletro.htmlwrapper;

import android.widget.ListView;

import java.util.ArrayList;

class ShowSkuDetailsRunnable implements Runnable {
  final MainActivity activity;
  final ListView listView;
  final ArrayList list;

  public void run() {
    // Forwards the captured list view and list to MainActivity.showList when this runs.
    this.activity.showList(this.listView, this.list);
  }

  ShowSkuDetailsRunnable(MainActivity activity, ListView listView, ArrayList list) {
    this.activity = activity;
    this.listView = listView;
    this.list = list;
  }
}
