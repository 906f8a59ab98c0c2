package m.com.atom.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import home.HomeBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import m.com.atom.viewmodels.MainViewModel;

import pickers.FilePickerCallback;

import webview.FragmentWebViewClient;
import webview.WebViewBackCallback;
import webview.WebViewChromeClient;
import webview.WebViewFragmentArgs;

/**
 * **WebView Fragment**
 *
 * - Hosts a [WebView] to display web content from a provided URL.
 *
 * ### Features:
 * - Configures `WebView` with JavaScript, DOM storage, cookies, and custom user-agent.
 * - Registers a back-press callback on the host activity.
 * - Supports `<input type="file">` through a file picker launcher.
 *
 * @property viewModel Shared [MainViewModel] scoped to the host activity
 * @property urlHolder Navigation argument holding the URL to load
 * @property filePathCallback Stores the file chooser callback for `<input type="file">`
 * @property filePickerLauncher Activity result launcher for picking files
 */

public final class WebViewFragment extends Fragment {
    // region Properties
    public HomeBinding binding;
    /**
     * Uses the same activity-scoped suppliers as LoadingFragment, so both fragments share one
     * MainViewModel within an activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new WebViewStoreSupplier(this),
            new WebViewExtrasSupplier(this),
            new WebViewFactorySupplier(this)
    );

    /**
     * Arguments are read on the first getValue. Missing arguments throw IllegalStateException at
     * that point.
     */
    public final NavArgsLazy urlHolder = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(WebViewFragmentArgs.class),
            new WebViewArgumentsSupplier(this)
    );

    /**
     * File path callback from [WebView] used to deliver selected file URIs
     * back to the web page (via `<input type="file">`).
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Activity result launcher for the system file picker.
     */
    public final ActivityResultLauncher<String> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new FilePickerCallback(this)
    );
    // endregion

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final var view = inflater.inflate(2131558457, container, false);

        WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131362334);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(2131362334);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout root = (FrameLayout) view;
        // The WebView is reachable only through this binding, and onDestroyView clears it.
        binding = new HomeBinding(root, webView, 5);

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Configures the WebView:
     * - Enables JavaScript, DOM, cookies, and third-party access
     * - Removes the `wv` marker from the user-agent
     * - Loads the URL provided via navigation arguments
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Back-press handling while the page is shown
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new WebViewBackCallback(this)
        );

        // Requires onCreateView to have run. A null binding fails here before any WebView setup.
        HomeBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);

        WebView webView = (WebView) currentBinding.view;
        final var cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so this affects every WebView in the app. Third-party
        // cookies, in contrast, are set per WebView.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // Clients are set before loadUrl so the first navigation already goes through them.
        webView.setWebViewClient(new FragmentWebViewClient(this));
        webView.setWebChromeClient(new WebViewChromeClient(this));

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With overview mode off, pages are not zoomed out to fit the screen width.
        webSettings.setLoadWithOverviewMode(false);
        // Must happen before loadUrl so the first request already carries the edited user-agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString().replace("wv", ""));
        // Loading comes last so every setting above applies to the initial page.
        webView.loadUrl(((WebViewFragmentArgs) urlHolder.getValue()).link);
    }
}
