package m.com.atom.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import checks.NullChecks;

import functions.NoArgFunction;

import runtime.ArityLambda;

/**
 * Gives this activity's own ViewModelStore, so the view model survives configuration changes of
 * the activity.
 */
public final class MainStoreSupplier extends ArityLambda implements NoArgFunction {
    public MainStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    // ComponentActivity.viewModelStore
    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        NullChecks.checkValueNotNull(store, "viewModelStore");
        return store;
    }

    public final ComponentActivity activity;
}
