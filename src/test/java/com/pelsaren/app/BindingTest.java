/*
 * Checks the view binding classes generated for the main and server-dialog layouts under
 * Robolectric. It covers three things: inflate links each field to the view with the matching id,
 * bind reports the first absent required view by its full resource name, and inflating into a
 * parent attaches and returns the layout root. The inflater wraps the application in the app theme
 * so theme attributes in the layouts resolve.
 */
package com.pelsaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.pelsaren.app.databinding.ActivityMainBinding;
import com.pelsaren.app.databinding.DialogServerUrlBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PelsaRen));

    /**
     * Detaches the view with this id so a later findViewById for it returns null. The view must
     * exist and its parent must be a ViewGroup.
     */
    private static void remove(View root, int id) {
        View view = root.findViewById(id);
        ((ViewGroup) view.getParent()).removeView(view);
    }

    @Test
    public void inflateBindsAllFourteenViews() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater);
        View root = binding.getRoot();
        // views and ids are parallel arrays: entry i of each names the same view.
        View[] views = {binding.swipeRefresh, binding.webView, binding.progressBar, binding.errorContainer,
                binding.splashContainer, binding.splashProgress, binding.btnRetry, binding.btnChangeServer,
                binding.imgSplashLogo, binding.imgError, binding.txtErrorTitle, binding.txtErrorDesc, binding.txtSplashTitle};
        int[] ids = {R.id.swipeRefresh, R.id.webView, R.id.progressBar, R.id.errorContainer,
                R.id.splashContainer, R.id.splashProgress, R.id.btnRetry, R.id.btnChangeServer,
                R.id.imgSplashLogo, R.id.imgError, R.id.txtErrorTitle, R.id.txtErrorDesc, R.id.txtSplashTitle};
        for (int i = 0; i < ids.length; i++) {
            // assertSame checks identity, so a field pointing at another view with equal state
            // would fail.
            assertSame(root.findViewById(ids[i]), views[i]);
        }
    }

    @Test
    public void bindNamesTheFirstMissingViewInLookupOrder() {
        View root = ActivityMainBinding.inflate(inflater).getRoot();
        // Two views are removed, but only txtErrorDesc is named, which shows that bind stops at
        // the first missing view in its own lookup order, where txtErrorDesc comes before webView.
        remove(root, R.id.webView);
        remove(root, R.id.txtErrorDesc);
        NullPointerException e = assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(root));
        // The id appears as its full package:id/name resource name, not as a number.
        assertEquals("Missing required view with ID: com.pelsaren.app:id/txtErrorDesc", e.getMessage());

        DialogServerUrlBinding dialog = DialogServerUrlBinding.inflate(inflater);
        assertSame(dialog.getRoot().findViewById(R.id.editServerUrl), dialog.editServerUrl);
        remove(dialog.getRoot(), R.id.editServerUrl);
        e = assertThrows(NullPointerException.class, () -> DialogServerUrlBinding.bind(dialog.getRoot()));
        assertEquals("Missing required view with ID: com.pelsaren.app:id/editServerUrl", e.getMessage());
    }

    @Test
    public void inflateIntoParentAddsAndReturnsTheLayoutRoot() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // attachToParent true adds each root to parent, in call order, so the main layout is child
        // 0 and the dialog is child 1.
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater, parent, true);
        DialogServerUrlBinding dialog = DialogServerUrlBinding.inflate(inflater, parent, true);
        assertEquals(2, parent.getChildCount());
        assertSame(main.getRoot(), parent.getChildAt(0));
        assertSame(dialog.getRoot(), parent.getChildAt(1));
    }
}
