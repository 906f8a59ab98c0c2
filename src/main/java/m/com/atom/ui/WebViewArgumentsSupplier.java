package m.com.atom.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebViewArgumentsSupplier extends Lambda implements Function0 {
    public WebViewArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // Fragment.getArguments
    @Override
    public final Object invoke() {
        // A fragment created without arguments fails fast, with the
        // fragment named in the message.
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

    public final Fragment fragment;
}
