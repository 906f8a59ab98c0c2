/*
 * Supplies, on demand, the creation extras of the fragment's host activity, for the lazily built
 * MainViewModel that LoadingFragment shares with that activity.
 */
package m.com.atom.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingExtrasSupplier extends Lambda implements Function0 {
    public LoadingExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // The host activity's default creation extras
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // lazy value is first read.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public final Fragment fragment;
}
