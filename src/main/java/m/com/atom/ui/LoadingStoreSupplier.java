package m.com.atom.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import checks.NullChecks;

import functions.NoArgFunction;

import runtime.ArityLambda;

/**
 * Gives the host activity's ViewModelStore, so the view model outlives this fragment and is shared
 * with the activity.
 */
public final class LoadingStoreSupplier extends ArityLambda implements NoArgFunction {
    public LoadingStoreSupplier(Fragment fragment) {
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
