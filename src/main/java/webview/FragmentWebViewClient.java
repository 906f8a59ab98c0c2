/*
 * Reports finished page loads of the fragment's web view to its MainViewModel and shows load
 * errors in a Snackbar. After each page finishes, cookies are flushed and the URL decides which
 * view-model call is made.
 */
package webview;

import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import m.com.atom.ui.WebViewFragment;
import m.com.atom.viewmodels.MainViewModel;

public final class FragmentWebViewClient extends WebViewClient {

   public final WebViewFragment fragment;

   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      CookieManager cookieManager = CookieManager.getInstance();
      // flush writes the in-memory cookie store to persistent storage.
      cookieManager.flush();
      // removeSuffix drops at most one trailing slash and one is appended, so only the bundle
      // address ending in exactly one slash matches; other non-null URLs go to onPageLoaded and a
      // null URL is ignored.
      if (Intrinsics.areEqual(StringsKt.removeSuffix("https://app.example/bundle.php", "/") + "/", url)) {

         MainViewModel viewModel = (MainViewModel) this.fragment.viewModel.getValue();
         viewModel.onBundlePageLoaded();
      } else if (url != null) {
         MainViewModel viewModel = (MainViewModel) this.fragment.viewModel.getValue();
         viewModel.onPageLoaded(url, true, null);
      }
   }

   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(error, "error");
      super.onReceivedError(view, request, error);
      CharSequence description = error.getDescription();

      // The platform's description text is shown as is, for a long duration, anchored to the
      // failing web view.
      Snackbar.make(view, description, Snackbar.LENGTH_LONG).show();
   }

   public FragmentWebViewClient(WebViewFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
