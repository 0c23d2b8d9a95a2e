/*
 * Handles the sign-in button by queuing BillingHelper.doAuthActions with the activity on
 * AsyncTask's default executor. The click returns at once and sign-in runs off the UI thread.
 */
package com.melletro.htmlwrapper;

import android.os.AsyncTask;
import android.view.View;

import com.buongiorno.wrapper.billing.BillingHelper;

class SignInClickListener implements View.OnClickListener {
  final MainActivity activity;

  public void onClick(final View v) {
    AsyncTask.execute(new Runnable() {
        @Override
        public void run() {
            try {
                // Runs on a background executor. Any exception from the auth actions is dropped
                // silently.
                BillingHelper.doAuthActions(activity);
            } catch (Exception unused) {
            }
        }
    });
  }

  SignInClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
