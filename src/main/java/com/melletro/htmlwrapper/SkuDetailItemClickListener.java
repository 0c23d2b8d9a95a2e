/*
 * Records which product row was tapped. It marks the row's view as selected and stores the
 * SkuDetail at that position in MainActivity, where the buy and consume buttons read it.
 */
package com.melletro.htmlwrapper;

import android.view.View;
import android.widget.AdapterView;

import com.buongiorno.wrapper.billing.SkuDetail;

class SkuDetailItemClickListener implements AdapterView.OnItemClickListener {
  final MainActivity activity;

  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    // The cast throws ClassCastException if the adapter holds anything other than SkuDetail at
    // that position.
    v.setSelected(true);
    this.activity.setSelectedSkuDetail((SkuDetail) parent.getItemAtPosition(position));
  }

  SkuDetailItemClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
