package com.melletro.htmlwrapper;

import android.view.View;

class MainActivity$7 implements View.OnClickListener {
  final MainActivity activity;

  public void onClick(View v) {
    // manageSubs runs directly on the UI thread that delivers the click.
    this.activity.manageSubs();
  }

  MainActivity$7(MainActivity activity) {
    this.activity = activity;
  }
}
