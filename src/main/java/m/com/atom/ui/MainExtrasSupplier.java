package m.com.atom.ui;

import androidx.activity.ComponentActivity;

import functions.NoArgFunction;

import runtime.ArityLambda;

/**
 * Default creation extras, read only when the view model is first created.
 */
public final class MainExtrasSupplier extends ArityLambda implements NoArgFunction {
    public MainExtrasSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    // ComponentActivity.defaultViewModelCreationExtras
    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }

    public final ComponentActivity activity;
}
