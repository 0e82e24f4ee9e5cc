/*
 * Drives MainActivity under Robolectric by calling its WebView and chrome client callbacks
 * directly through ShadowWebView, since no real page loads, then checks which views are visible.
 * JUnit creates a new instance per test, so each test gets a fresh activity that has run onCreate.
 * launchedUrl builds a second activity to show what a new launch would load from the saved
 * preferences. Dialog tests click buttons on the latest dialog, then idle the main looper so the
 * work the click posted runs.
 */
package com.pelsaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected value of the default_server_url resource, loaded while no address is saved.
     */
    private static final String DEFAULT_URL = "http://127.0.0.1:8080/";

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView webView = activity.findViewById(R.id.webView);
    private final ShadowWebView web = shadowOf(webView);

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void failMainFrame(boolean mainFrame) {
        // The proxy answers every method with mainFrame, which is enough because onReceivedError
        // only asks isForMainFrame; the error argument is null because that callback never reads
        // it.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
        web.getWebViewClient().onReceivedError(webView, request, null);
    }

    private EditText openServerDialog() {
        activity.findViewById(R.id.btnChangeServer).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.editServerUrl);
    }

    private void answer(EditText field, String address, int button) {
        field.setText(address);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Dialog button clicks reach their listener through a queued message, so the looper must
        // run before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String launchedUrl() {
        // A new activity reads the preferences in onCreate, so this shows whether a save outlived
        // the first activity.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf((WebView) next.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void launchShowsSplashUntilTheServerPageHasLoaded() {
        assertTrue(shown(R.id.splashContainer));
        assertFalse(shown(R.id.errorContainer));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertEquals(DEFAULT_URL, web.getLastLoadedUrl());
        // A false return means links stay inside the WebView rather than opening elsewhere.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:8080/next"));

        web.getWebViewClient().onPageFinished(webView, DEFAULT_URL);
        assertFalse(shown(R.id.splashContainer));
    }

    @Test
    public void progressBarFollowsThePageAndHidesAtHundred() {
        web.getWebChromeClient().onProgressChanged(webView, 40);
        assertTrue(shown(R.id.progressBar));
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        web.getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(shown(R.id.progressBar));
    }

    @Test
    public void pullToRefreshReloadsUntilThePageHasFinished() {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        swipe.setRefreshing(true);
        // What the widget calls once a pull's spinner has settled: Robolectric plays no view animations.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The listener is the WebView's reload, so the count rises by exactly one.
        assertEquals(1, web.getReloadInvocations());

        web.getWebViewClient().onPageFinished(webView, DEFAULT_URL);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void mainPageErrorShowsErrorScreenAndRetryLoadsTheServerAgain() {
        // A subframe error must leave the screen unchanged.
        failMainFrame(false);
        assertFalse(shown(R.id.errorContainer));

        // A different page fails here, so Retry's load of the default address proves it goes back
        // to the server rather than to the failed page.
        webView.loadUrl("http://127.0.0.1:8080/broken-link");
        failMainFrame(true);
        assertTrue(shown(R.id.errorContainer));
        assertFalse(shown(R.id.splashContainer));

        activity.findViewById(R.id.btnRetry).performClick();
        assertFalse(shown(R.id.errorContainer));
        assertEquals(DEFAULT_URL, web.getLastLoadedUrl());
    }

    @Test
    public void changeServerSavesTrimmedAddressAndLoadsIt() {
        // The error screen is shown first, so a save that hides it can be seen.
        failMainFrame(true);
        EditText field = openServerDialog();
        assertEquals(DEFAULT_URL, field.getText().toString());
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.dialog_change_server_title), title.getText().toString());
        answer(field, "  http://localhost:9000/app  ", AlertDialog.BUTTON_POSITIVE);

        assertFalse(shown(R.id.errorContainer));
        assertEquals("http://localhost:9000/app", web.getLastLoadedUrl());
        // The trimmed address is also what a fresh launch loads.
        assertEquals("http://localhost:9000/app", launchedUrl());
    }

    @Test
    public void blankSaveAndCancelKeepTheOldAddress() {
        // A blank save and a cancelled edit must both leave the stored and loaded address
        // unchanged.
        answer(openServerDialog(), "   ", AlertDialog.BUTTON_POSITIVE);
        answer(openServerDialog(), "http://localhost:9000/", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(DEFAULT_URL, openServerDialog().getText().toString());
        assertEquals(DEFAULT_URL, web.getLastLoadedUrl());
        assertEquals(DEFAULT_URL, launchedUrl());
    }

    @Test
    public void backGoesBackThenNeedsTwoPressesWithinTwoSecondsToExit() {
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());

        web.setCanGoBack(false);
        activity.onBackPressed();
        // With no history, the first press only shows the prompt and arms the window.
        assertEquals(activity.getString(R.string.exit_prompt), ShadowToast.getTextOfLatestToast());
        // Idling advances the clock Robolectric reports to SystemClock; 2100 ms is past the 2000
        // ms window, so the next press re-arms instead of exiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press comes 0 ms after the re-arming press, which is inside the window, so the
        // activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageSharesInviteThroughChooser() {
        ((MainActivity) web.getJavascriptInterface("Android")).shareInvite("Join me on PelsaRen");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_invite_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Join me on PelsaRen", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
