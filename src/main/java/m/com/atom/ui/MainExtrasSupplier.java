/*
 * Returns the activity's own default creation extras, used to build MainViewModel inside that
 * activity's store.
 */
package m.com.atom.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainExtrasSupplier extends Lambda implements Function0 {
    public MainExtrasSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    // ComponentActivity.defaultViewModelCreationExtras
    @Override
    public final Object invoke() {
        // Unlike the fragment suppliers, this needs no attachment check.
        return activity.getDefaultViewModelCreationExtras();
    }

    public final ComponentActivity activity;
}
