/*
 * Returns the activity's default ViewModelProvider.Factory, which ViewModelLazy uses to create
 * MainViewModel only when the activity's store has none yet.
 */
package m.com.atom.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainFactorySupplier extends Lambda implements Function0 {
    public MainFactorySupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    // ComponentActivity.defaultViewModelProviderFactory
    @Override
    public final Object invoke() {
        // Called only on the first read of the lazy value, not when the activity is constructed.
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        // Throws NullPointerException quoting this expression if the factory is null.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public final ComponentActivity activity;
}
