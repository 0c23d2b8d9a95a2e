/*
 * Defers a MainActivity.showList call as a Runnable. The ListView and the raw ArrayList are kept
 * by reference without copying, so changes made to the list before run executes are what gets
 * shown.
 */
package com.melletro.htmlwrapper;

import android.widget.ListView;

import java.util.ArrayList;

class ShowPurchasesLeftRunnable implements Runnable {
  final MainActivity activity;
  final ListView listView;
  final ArrayList list;

  /**
   * Hands the list view and list captured at construction to MainActivity.showList when run.
   */
  public void run() {
    this.activity.showList(this.listView, this.list);
  }

  ShowPurchasesLeftRunnable(MainActivity activity, ListView listView, ArrayList list) {
    this.activity = activity;
    this.listView = listView;
    this.list = list;
  }
}
