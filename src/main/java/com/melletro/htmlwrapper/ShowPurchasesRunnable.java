/*
 * Wraps a MainActivity.showList call in a Runnable that can be handed off and run later. The list
 * is held by reference, not copied, so it is shown as it stands when run executes.
 */
package com.melletro.htmlwrapper;

import android.widget.ListView;

import java.util.ArrayList;

class ShowPurchasesRunnable implements Runnable {
  final MainActivity activity;
  final ListView listView;
  final ArrayList list;

  public void run() {
    // Passes the list view and list captured at construction to MainActivity.showList.
    this.activity.showList(this.listView, this.list);
  }

  ShowPurchasesRunnable(MainActivity activity, ListView listView, ArrayList list) {
    this.activity = activity;
    this.listView = listView;
    this.list = list;
  }
}
