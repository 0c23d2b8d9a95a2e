/*
 * Robolectric tests that drive MainActivity through its lifecycle and buttons, checking the
 * WebView setup, the storage bridge, orientation, back handling and the billing flows. Each test
 * starts from launch. clearPurchases then empties BillingHelper.purchases, because that static
 * list outlives a single test. Billing work queued by buttons is awaited in listAfter, which
 * relies on AsyncTask's serial executor running tasks in order and on idling the main looper so
 * posted updates reach the ListView. The store takes no payment, so tests add purchases to
 * BillingHelper.purchases directly.
 */
package com.melletro.htmlwrapper;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.widget.ListView;

import com.buongiorno.wrapper.billing.BillingActivity_;
import com.buongiorno.wrapper.billing.BillingHelper;
import com.buongiorno.wrapper.billing.SkuDetail;
import com.melletro.bouncywoods.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can drive later lifecycle steps such as pause, resume and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /** What the WebView loaded when the activity was created. */
    private String startUrl;

    /** Starts MainActivity from the manifest's launcher intent. */
    @Before
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the launcher intent names another activity. getLaunchIntentForPackage
        // returns null when no launcher exists, which would throw here.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        activity = controller.get();
        // Read after create alone: resume loads an H5Wrap.resumeGame() script, so reading it after
        // the full lifecycle below would give that script instead of the page URL.
        startUrl = web().getLastLoadedUrl();
        controller.start().postCreate(null).resume().visible();
    }

    @After
    public void clearPurchases() {
        // Without this, a purchase added in one test would still be listed in the next, since the
        // list is static.
        BillingHelper.purchases.clear();
    }

    private ShadowWebView web() {
        return shadowOf(activity.webView);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Clicks a button, waits for what it queued on AsyncTask's serial executor, and lists. */
    private List<String> listAfter(int button) throws Exception {
        click(button);
        // The serial executor runs one task at a time in submission order, so once this empty task
        // finishes, everything the click queued has finished too. The 10-second limit fails the
        // test rather than hanging it.
        FutureTask<Void> last = new FutureTask<>(() -> null);
        AsyncTask.execute(last);
        last.get(10, TimeUnit.SECONDS);
        // Runs whatever the background work posted to the main looper, so the ListView shows its
        // result before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.billing_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are read through toString, which SkuDetail overrides to return the title.
            titles.add(list.getItemAtPosition(i).toString());
        }
        return titles;
    }

    private void select(int position) {
        ListView list = activity.findViewById(R.id.billing_list);
        // performItemClick needs a row view because the item listener calls setSelected on it;
        // getView builds a fresh one from the adapter.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void startShowsTheGamePage() throws Exception {
        assertEquals("file:///android_asset/html5game/index.html", startUrl);
        assertTrue(web().getJavascriptInterface("H5API") instanceof StorageBridge);
        assertTrue(web().getWebChromeClient() instanceof ConsoleFilterChromeClient);
        assertTrue(web().getWebViewClient() instanceof GameWebViewClient);
        // Opens the same asset the WebView loads and checks it mentions H5Wrap, the object the
        // pause and resume scripts call.
        try (InputStream page = activity.getAssets().open("html5game/index.html")) {
            assertTrue(new String(page.readAllBytes()).contains("H5Wrap"));
        }
    }

    @Test
    public void storageBridgePersistsValues() {
        StorageBridge bridge = (StorageBridge) web().getJavascriptInterface("H5API");
        bridge.saveStringData("opens", "3");
        // A new StorageBridge on the same activity reads the value back, so the save outlives the
        // first bridge instance.
        assertEquals("3", new StorageBridge(activity).loadStringData("opens", "0"));
        assertEquals("0", bridge.loadStringData("unknown", "0"));
        assertFalse(bridge.endSessionReload());
    }

    @Test
    public void pauseAndResumeReachThePage() {
        controller.pause();
        // Pausing both runs a pause script in the page and pauses the WebView itself.
        assertTrue(web().getLastLoadedUrl().contains("H5Wrap.pauseGame()"));
        assertTrue(web().wasOnPauseCalled());
        // A non-zero back-press time is planted so the test can see resume clear it. After the
        // reset, a press made before the pause cannot pair with one after resume.
        activity.lastBackPressTime = 5;
        controller.resume();
        assertTrue(web().getLastLoadedUrl().contains("H5Wrap.resumeGame()"));
        assertEquals(0, activity.lastBackPressTime);
    }

    @Test
    public void muteButtonPausesTheGame() {
        click(R.id.ttks_html5_mute);
        assertTrue(web().getLastLoadedUrl().contains("H5Wrap.pauseGame()"));
    }

    @Test
    public void backExitsOnlyWithinThreeSeconds() {
        // The last press is at least 3000 ms old, so the first press falls outside the window and
        // does not finish. It becomes the new last press, so the second press, moments later, does
        // finish.
        activity.lastBackPressTime = System.currentTimeMillis() - 3000;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consoleMessagesAreSwallowed() {
        ConsoleMessage message = new ConsoleMessage("m", "index.html", 1, ConsoleMessage.MessageLevel.LOG);
        // Returning true tells the WebView that the client handled the message, so it is not
        // passed on to the log.
        assertTrue(web().getWebChromeClient().onConsoleMessage(message));
    }

    @Test
    public void orientationButtonsSetTheirOrientation() {
        // Each row pairs a button id with the ActivityInfo constant it should request, and each
        // button is checked right after its own click.
        int[][] expected = {
                {R.id.orientation_locked, SCREEN_ORIENTATION_LOCKED},
                {R.id.orientation_reverse_landscape, SCREEN_ORIENTATION_REVERSE_LANDSCAPE},
                {R.id.orientation_sensor_landscape, SCREEN_ORIENTATION_SENSOR_LANDSCAPE},
                {R.id.orientation_portrait, SCREEN_ORIENTATION_PORTRAIT},
                {R.id.orientation_reverse_portrait, SCREEN_ORIENTATION_REVERSE_PORTRAIT},
                {R.id.orientation_sensor_portrait, SCREEN_ORIENTATION_SENSOR_PORTRAIT},
                {R.id.orientation_full_sensor, SCREEN_ORIENTATION_FULL_SENSOR}};
        for (int[] button : expected) {
            click(button[0]);
            assertEquals(button[1], activity.getRequestedOrientation());
        }
    }

    @Test
    public void signInRunsOffTheUiThread() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // Swapping the default executor for a list lets the test hold the queued task and pick its
        // thread. The finally restores the serial executor, which listAfter and later tests depend
        // on.
        AsyncTask.setDefaultExecutor(queued::add);
        try {
            click(R.id.billing_sign_in);
        } finally {
            AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
        // An empty log proves the click did not call doAuthActions on the UI thread.
        assertTrue(ShadowLog.getLogsForTag("BillingHelper").isEmpty());
        // Running the held task on a new thread and joining it produces the single log line from
        // doAuthActions.
        Thread background = new Thread(queued.get(0));
        background.start();
        background.join();
        assertEquals(1, ShadowLog.getLogsForTag("BillingHelper").size());
    }

    @Test
    public void productsAreListedAndSelected() throws Exception {
        // Titles come in BillingHelper's product order, so position 1 is Premium, whose productId
        // is premium.
        assertEquals(List.of("Gas", "Premium", "Infinite gas"), listAfter(R.id.billing_get_products));
        select(1);
        assertEquals("premium", activity.getSelectedSkuDetail().productId);
    }

    @Test
    public void buyStartsTheStoreWhichAnswersUnpaid() throws Exception {
        // Nothing is selected before the products are listed, so buy starts no activity.
        click(R.id.billing_buy);
        assertNull(shadowOf(activity).getNextStartedActivity());
        listAfter(R.id.billing_get_products);
        select(0);
        click(R.id.billing_buy);
        // setInfo ran with the selected product's id before the activity was started.
        assertEquals("gas", BillingHelper.productId);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        // Robolectric does not launch started activities, so the intent is replayed into
        // BillingActivity_ by hand. That screen finishes at once with RESULT_CANCELED.
        Activity store = Robolectric.buildActivity(BillingActivity_.class, started.intent).create().get();
        assertTrue(store.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());
        // An unpaid request leaves the purchase list empty.
        assertEquals(List.of(), listAfter(R.id.billing_get_purchases));
    }

    @Test
    public void purchasesListWhatWasPaid() throws Exception {
        assertEquals(List.of(), listAfter(R.id.billing_get_purchases));
        BillingHelper.purchases.add(new SkuDetail("premium", "inapp", "Premium"));
        assertEquals(List.of("Premium"), listAfter(R.id.billing_get_purchases));
    }

    @Test
    public void consumeRemovesTheSelectedPurchase() throws Exception {
        BillingHelper.purchases.add(new SkuDetail("premium", "inapp", "Premium"));
        BillingHelper.purchases.add(new SkuDetail("gas", "inapp", "Gas"));
        listAfter(R.id.billing_get_purchases);
        // Position 0 is Premium, added first. Consuming it removes every purchase with that
        // productId, which leaves Gas.
        select(0);
        assertEquals(List.of("Gas"), listAfter(R.id.billing_consume));
    }

    @Test
    public void manageSubscriptionsOpensTheStore() {
        click(R.id.billing_manage_subs);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingActivity_.class.getName(), started.getComponent().getClassName());
        // manageSubs records MANAGE_SUBS as the request type before it starts the store screen.
        assertEquals(BillingHelper.MANAGE_SUBS, BillingHelper.requestType);
    }

    @Test
    public void closingDestroysTheWebView() {
        // The shadow is taken first because activity.webView is null after destroy, so web() would
        // fail by then.
        ShadowWebView webView = web();
        controller.pause().stop().destroy();
        assertTrue(webView.wasDestroyCalled());
        assertNull(activity.webView);
    }
}
