package com.melletro.htmlwrapper;

import android.widget.ListView;

import java.util.ArrayList;

class MainActivity$8 implements Runnable {
  final MainActivity activity;
  final ListView listView;
  final ArrayList list;

  public void run() {
    // Forwards the captured list view and list to MainActivity.showList when this runs.
    this.activity.showList(this.listView, this.list);
  }

  MainActivity$8(MainActivity activity, ListView listView, ArrayList list) {
    this.activity = activity;
    this.listView = listView;
    this.list = list;
  }
}
