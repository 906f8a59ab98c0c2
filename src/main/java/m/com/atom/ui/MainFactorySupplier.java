package m.com.atom.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import checks.NullChecks;

import functions.NoArgFunction;

import runtime.ArityLambda;

/**
 * Gives the activity's default factory to the ViewModelLazy. A null result fails the check below.
 */
public final class MainFactorySupplier extends ArityLambda implements NoArgFunction {
    public MainFactorySupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    // ComponentActivity.defaultViewModelProviderFactory
    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        NullChecks.checkValueNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public final ComponentActivity activity;
}
