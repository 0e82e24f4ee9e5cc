/*
 * Wraps the server-address dialog layout, whose only required child is the editServerUrl text
 * field. inflate builds the tree from R.layout.dialog_server_url and passes it to bind. bind looks
 * up the field and throws a NullPointerException naming that id when it is absent.
 */
package com.pelsaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.app.R;

public final class DialogServerUrlBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The only bound child; it is never null once an instance exists.
     */
    public final EditText editServerUrl;

    private DialogServerUrlBinding(
        @NonNull LinearLayout rootView,
        @NonNull EditText editServerUrl
    ) {
        this.rootView = rootView;
        this.editServerUrl = editServerUrl;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogServerUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServerUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is detached, and parent serves only for layout params until addView. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_server_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogServerUrlBinding bind(@NonNull View rootView) {
        EditText editServerUrl = ViewBindings.findChildViewById(rootView, R.id.editServerUrl);
        if (editServerUrl == null) {
            // The message carries the resource name of the missing id, read from the root's
            // Resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.editServerUrl)));
        }
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // fails here with a ClassCastException.
        return new DialogServerUrlBinding((LinearLayout) rootView, editServerUrl);
    }
}
