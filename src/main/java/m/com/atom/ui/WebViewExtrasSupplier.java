/*
 * Supplies, on demand, the creation extras of the fragment's host activity, for the MainViewModel
 * that WebViewFragment shares with that activity.
 */
package m.com.atom.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebViewExtrasSupplier extends Lambda implements Function0 {
    public WebViewExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // The host activity's default creation extras
    @Override
    public final Object invoke() {
        // Throws IllegalStateException if read while the fragment is detached.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public final Fragment fragment;
}
