/*
 * Returns, when invoked, the host activity's default ViewModelProvider.Factory, which builds
 * MainViewModel for WebViewFragment only if the activity's store lacks one.
 */
package m.com.atom.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewFactorySupplier extends Lambda implements Function0 {
    public WebViewFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // The host activity's default ViewModel factory
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so the lazy
        // view model must be read while attached.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // Throws NullPointerException quoting this expression if the platform returns a null
        // factory.
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public final Fragment fragment;
}
