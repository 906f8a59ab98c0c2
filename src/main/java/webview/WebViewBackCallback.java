/*
 * Handles back presses for WebViewFragment by stepping back through its web view's history.
 */
package webview;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import home.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

import m.com.atom.ui.WebViewFragment;

public final class WebViewBackCallback extends OnBackPressedCallback {

   public final WebViewFragment fragment;

   // Navigates back in the web view history when possible.
   @Override
   public final void handleOnBackPressed() {
      HomeBinding binding = this.fragment.binding;
      // Throws if the fragment's binding has been cleared, so this callback must fire only while
      // the fragment's view exists.
      Intrinsics.checkNotNull(binding);
      if (((WebView)binding.view).canGoBack()) {
         ((WebView)binding.view).goBack();
      }

   }

   public WebViewBackCallback(WebViewFragment fragment) {
      // Enabled from construction, so it consumes every back press, doing nothing when there is no
      // history.
      super(true);
      this.fragment = fragment;
   }
}
