package m.com.atom.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import checks.NullChecks;

import functions.NoArgFunction;

import runtime.ArityLambda;

/**
 * Gives the host activity's store. requireActivity throws if the fragment is detached when the
 * lazy resolves.
 */
public final class WebViewStoreSupplier extends ArityLambda implements NoArgFunction {
    public WebViewStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // The host activity's ViewModelStore
    @Override
    public final Object invoke() {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        NullChecks.checkValueNotNull(store, "requireActivity().viewModelStore");
        return store;
    }

    public final Fragment fragment;
}
