/*
 * Forwards clicks on the manage-subscriptions button to MainActivity.manageSubs; no selection is
 * needed and nothing is queued.
 */
package com.melletro.htmlwrapper;

import android.view.View;

class ManageSubsClickListener implements View.OnClickListener {
  final MainActivity activity;

  public void onClick(View v) {
    // manageSubs runs directly on the UI thread that delivers the click.
    this.activity.manageSubs();
  }

  ManageSubsClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
