/*
 * Loads the saved server address, or the default_server_url resource until one is saved, into a
 * WebView with JavaScript and DOM storage on, and switches between splash, error and page views
 * from the WebView callbacks. onCreate wires the clients and buttons before the first load. The
 * splash stays up until the first onPageFinished. A failed main-frame load swaps the splash for
 * the error screen, which stays until Retry reloads the stored address or the server dialog saves
 * and loads a new one. Back steps through WebView history first, then needs two presses inside the
 * exit window to finish.
 */
package com.pelsaren.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelsaren.app.databinding.ActivityMainBinding;
import com.pelsaren.app.databinding.DialogServerUrlBinding;

/**
 * Shows the web app of the server the user picked in a WebView, behind a splash screen, with an
 * error screen from which the page can be retried or the server changed.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Preference key under which the dialog stores the chosen server address.
     */
    private static final String PREF_SERVER_URL = "server_url";
    /**
     * Largest gap between two back presses, in milliseconds, that still counts as a request to
     * exit.
     */
    private static final long EXIT_WINDOW_MS = 2000;

    private ActivityMainBinding binding;
    private SharedPreferences prefs;
    // Starts a full window back, so the first press never counts as the second.
    private long lastBackPress = -EXIT_WINDOW_MS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // These are the activity's own preferences, read again by each serverUrl call, so a saved
        // address also applies to the next launch.
        prefs = getPreferences(MODE_PRIVATE);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Only the @JavascriptInterface methods below are open to the page.
        binding.webView.addJavascriptInterface(this, "Android");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This also runs after every reload, so hiding the splash again does no harm, and
                // it is what stops the spinner a pull-to-refresh started.
                binding.splashContainer.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on images, scripts and other subresources are ignored; only a failed page
                // load brings up the error screen.
                if (request.isForMainFrame()) {
                    binding.splashContainer.setVisibility(View.GONE);
                    // Nothing in onPageFinished hides this screen; only Retry or a saved server
                    // address clears it.
                    binding.errorContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // For example, 40 shows the bar at 40 percent, and 100 hides it.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Reload repeats the current page, which may not be the server address; onPageFinished
        // ends the spinner.
        binding.swipeRefresh.setOnRefreshListener(binding.webView::reload);
        binding.btnRetry.setOnClickListener(v -> {
            // Hidden before loading because a later successful load would not hide it.
            binding.errorContainer.setVisibility(View.GONE);
            binding.webView.loadUrl(serverUrl());
        });
        binding.btnChangeServer.setOnClickListener(v -> showServerDialog());

        binding.webView.loadUrl(serverUrl());
    }

    private String serverUrl() {
        return prefs.getString(PREF_SERVER_URL, getString(R.string.default_server_url));
    }

    private void showServerDialog() {
        DialogServerUrlBinding dialog = DialogServerUrlBinding.inflate(getLayoutInflater());
        // Prefills the field with the address currently in use, saved or default.
        dialog.editServerUrl.setText(serverUrl());
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_change_server_title)
                .setView(dialog.getRoot())
                .setPositiveButton(R.string.dialog_save, (d, which) -> {
                    // Surrounding spaces are dropped, so "  x  " is saved as "x". An entry that is
                    // empty after trimming closes the dialog and changes nothing.
                    String url = dialog.editServerUrl.getText().toString().trim();
                    if (!url.isEmpty()) {
                        // apply writes to disk in the background, but the in-memory value updates
                        // at once, so serverUrl sees it right away.
                        prefs.edit().putString(PREF_SERVER_URL, url).apply();
                        binding.errorContainer.setVisibility(View.GONE);
                        binding.webView.loadUrl(url);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // elapsedRealtime keeps counting through sleep and ignores changes to the wall clock, so
        // the gap between presses is measured reliably.
        long now = SystemClock.elapsedRealtime();
        // History navigation leaves lastBackPress unchanged, so it never arms the exit.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else if (now - lastBackPress < EXIT_WINDOW_MS) {
            finish();
        } else {
            lastBackPress = now;
            Toast.makeText(this, R.string.exit_prompt, Toast.LENGTH_SHORT).show();
        }
    }

    /** Called by the page as Android.shareInvite(text). */
    @JavascriptInterface
    public void shareInvite(String text) {
        // Shares the page's text as plain text through a chooser titled by the share_invite_title
        // resource.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, getString(R.string.share_invite_title)));
    }
}
