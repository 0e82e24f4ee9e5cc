/*
 * Holds typed references to the views of the main screen layout, so callers can reach them without
 * repeated lookups. inflate builds the view tree from R.layout.activity_main and hands it to bind.
 * bind finds each required child by id and throws a NullPointerException naming the first one it
 * cannot find. Instances come only from bind, through the private constructor, so every public
 * field points at a view that was present when binding ran.
 */
package com.pelsaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.app.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The whole inflated layout. bind casts the passed view to ConstraintLayout, so a layout whose
     * top element is another type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public field below is final and is set once by the constructor to the view found under
     * the root by the matching R.id value.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final ConstraintLayout errorContainer;
    public final ConstraintLayout splashContainer;
    public final ProgressBar splashProgress;
    public final AppCompatButton btnRetry;
    public final AppCompatButton btnChangeServer;
    public final ImageView imgSplashLogo;
    public final ImageView imgError;
    public final TextView txtErrorTitle;
    public final TextView txtErrorDesc;
    public final TextView txtSplashTitle;

    /**
     * Private so that bind is the only way to build an instance, which means all thirteen child
     * references were checked non-null before any binding exists.
     */
    private ActivityMainBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull SwipeRefreshLayout swipeRefresh,
        @NonNull WebView webView,
        @NonNull ProgressBar progressBar,
        @NonNull ConstraintLayout errorContainer,
        @NonNull ConstraintLayout splashContainer,
        @NonNull ProgressBar splashProgress,
        @NonNull AppCompatButton btnRetry,
        @NonNull AppCompatButton btnChangeServer,
        @NonNull ImageView imgSplashLogo,
        @NonNull ImageView imgError,
        @NonNull TextView txtErrorTitle,
        @NonNull TextView txtErrorDesc,
        @NonNull TextView txtSplashTitle
    ) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
        this.progressBar = progressBar;
        this.errorContainer = errorContainer;
        this.splashContainer = splashContainer;
        this.splashProgress = splashProgress;
        this.btnRetry = btnRetry;
        this.btnChangeServer = btnChangeServer;
        this.imgSplashLogo = imgSplashLogo;
        this.imgError = imgError;
        this.txtErrorTitle = txtErrorTitle;
        this.txtErrorDesc = txtErrorDesc;
        this.txtSplashTitle = txtSplashTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and
        // nothing is attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards; passing parent still lets the
        // inflater create layout params that suit it. When attachToParent is true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a layout missing a required id throws even though
        // its root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Receives the id of the first view found missing. The labeled block below is left by
        // break only on that path, while success returns from inside it.
        int id;
        missingId:
        {
            // Lookups run in alphabetical order of id name and stop at the first null, so only one
            // missing view is reported even when several are absent.
            AppCompatButton btnChangeServer = ViewBindings.findChildViewById(rootView, R.id.btnChangeServer);
            if (btnChangeServer != null) {
                AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btnRetry);
                if (btnRetry != null) {
                    ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, R.id.errorContainer);
                    if (errorContainer != null) {
                        ImageView imgError = ViewBindings.findChildViewById(rootView, R.id.imgError);
                        if (imgError != null) {
                            ImageView imgSplashLogo = ViewBindings.findChildViewById(rootView, R.id.imgSplashLogo);
                            if (imgSplashLogo != null) {
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                if (progressBar != null) {
                                    ConstraintLayout splashContainer = ViewBindings.findChildViewById(rootView, R.id.splashContainer);
                                    if (splashContainer != null) {
                                        ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, R.id.splashProgress);
                                        if (splashProgress != null) {
                                            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
                                            if (swipeRefresh != null) {
                                                TextView txtErrorDesc = ViewBindings.findChildViewById(rootView, R.id.txtErrorDesc);
                                                if (txtErrorDesc != null) {
                                                    TextView txtErrorTitle = ViewBindings.findChildViewById(rootView, R.id.txtErrorTitle);
                                                    if (txtErrorTitle != null) {
                                                        TextView txtSplashTitle = ViewBindings.findChildViewById(rootView, R.id.txtSplashTitle);
                                                        if (txtSplashTitle != null) {
                                                            WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
                                                            if (webView != null) {
                                                                // Reached only when all thirteen lookups succeeded.
                                                                // The cast assumes the root element of the layout is
                                                                // a ConstraintLayout.
                                                                return new ActivityMainBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        swipeRefresh,
                                                                        webView,
                                                                        progressBar,
                                                                        errorContainer,
                                                                        splashContainer,
                                                                        splashProgress,
                                                                        btnRetry,
                                                                        btnChangeServer,
                                                                        imgSplashLogo,
                                                                        imgError,
                                                                        txtErrorTitle,
                                                                        txtErrorDesc,
                                                                        txtSplashTitle
                                                                );
                                                            }
                                                            // Each of these branches records the id of the
                                                            // lookup that just failed. For example, a layout
                                                            // lacking webView but holding the other twelve views
                                                            // ends here with id set to R.id.webView.
                                                            id = R.id.webView;
                                                            break missingId;
                                                        }
                                                        id = R.id.txtSplashTitle;
                                                        break missingId;
                                                    }
                                                    // A missing txtErrorTitle is reported only if
                                                    // btnChangeServer through txtErrorDesc were all
                                                    // found, because earlier failures break out first.
                                                    id = R.id.txtErrorTitle;
                                                    break missingId;
                                                }
                                                id = R.id.txtErrorDesc;
                                                break missingId;
                                            }
                                            id = R.id.swipeRefresh;
                                            break missingId;
                                        }
                                        id = R.id.splashProgress;
                                        break missingId;
                                    }
                                    id = R.id.splashContainer;
                                    break missingId;
                                }
                                id = R.id.progressBar;
                                break missingId;
                            }
                            id = R.id.imgSplashLogo;
                            break missingId;
                        }
                        id = R.id.imgError;
                        break missingId;
                    }
                    id = R.id.errorContainer;
                    break missingId;
                }
                id = R.id.btnRetry;
                break missingId;
            }
            // This is the first lookup in the chain, so a root that contains none of the required
            // views reports btnChangeServer.
            id = R.id.btnChangeServer;
            break missingId;
        }
        // Reports the readable resource name rather than the raw integer, for example
        // "com.pelsaren.app:id/webView".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
