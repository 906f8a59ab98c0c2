/*
 * Returns, when invoked, the host activity's ViewModelStore, so LoadingFragment gets the same
 * MainViewModel instance that MainActivity keeps in that store.
 */
package m.com.atom.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingStoreSupplier extends Lambda implements Function0 {
    public LoadingStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // The host activity's ViewModelStore
    @Override
    public final Object invoke() {
        // Fails with IllegalStateException if the fragment has no activity yet.
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        // Turns a null store into a NullPointerException naming this expression.
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public final Fragment fragment;
}
