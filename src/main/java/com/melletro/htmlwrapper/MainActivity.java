package com.melletro.htmlwrapper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

public class MainActivity extends BaseWebActivity {
    @Override
    public void onGamePause() {
        // The typeof guard makes this a no-op when the page has not defined H5Wrap.
        webView.loadUrl("javascript:if(typeof H5Wrap !== \"undefined\"){ H5Wrap.pauseGame(); }");
    }

    @Override
    public void onGameResume() {
        // Same guard as the pause call, so the resume call runs only if the page defines H5Wrap.
        webView.loadUrl("javascript:if(typeof H5Wrap !== \"undefined\"){ H5Wrap.resumeGame(); }");
    }

    private static class OrientationClickListener implements View.OnClickListener {
        private Activity activity;


        public OrientationClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Landscape is the fallback for any view whose id matches no case below.
            int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // view ids of the orientation buttons
            switch (v.getId()) {
                case 2131296349:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
                    break;
                case 2131296350:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case 2131296351:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    break;
                case 2131296352:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case 2131296353:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case 2131296354:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    break;
                case 2131296355:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
                    break;
            }
            // This runs on every click, so an unmatched id still forces landscape.
            activity.setRequestedOrientation(orientation);
        }
    }
}
