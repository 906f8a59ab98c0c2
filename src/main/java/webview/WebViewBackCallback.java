package webview;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.m_2;

import m.com.atom.ui.WebViewFragment;

public final class WebViewBackCallback extends OnBackPressedCallback {

   public final WebViewFragment fragment;

   // Navigates back in the web view history when possible.
   @Override
   public final void handleOnBackPressed() {
      m_2 binding = this.fragment.binding;
      j5.a_2.c(binding);
      // With no history the press is still consumed, because the callback stays enabled and does
      // not pass it on.
      if (((WebView)binding.c).canGoBack()) {
         binding = this.fragment.binding;
         j5.a_2.c(binding);
         ((WebView)binding.c).goBack();
      }

   }

   public WebViewBackCallback(WebViewFragment fragment) {
      super(true);
      this.fragment = fragment;
   }
}
