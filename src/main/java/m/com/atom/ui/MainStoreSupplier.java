/*
 * Returns the activity's ViewModelStore, which owns MainViewModel and keeps it across
 * configuration changes until the activity finishes.
 */
package m.com.atom.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainStoreSupplier extends Lambda implements Function0 {
    public MainStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    // ComponentActivity.viewModelStore
    @Override
    public final Object invoke() {
        // Read lazily, since the store is not usable during the activity constructor.
        ViewModelStore store = activity.getViewModelStore();
        // Turns a null store into a NullPointerException naming this expression.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public final ComponentActivity activity;
}
