/*
 * Serves WebViewFragment's web view by creating popup windows on request and routing file chooser
 * requests to the fragment's image picker.
 */
package webview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import m.com.atom.ui.WebViewFragment;

public final class WebViewChromeClient extends WebChromeClient {

   public final WebViewFragment fragment;

   @SuppressLint("SetJavaScriptEnabled")
   public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
      // Each popup gets this same client, so its own window requests and file choosers go through
      // the same fragment.
      WebView popupView = new WebView(fragment.requireContext());
      popupView.setWebChromeClient(this);
      WebSettings settings = popupView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      String userAgent = settings.getUserAgentString();
      Intrinsics.checkNotNullExpressionValue(userAgent, "userAgentString");
      // String.replace removes every occurrence of wv in the user agent, not only a standalone
      // token.
      settings.setUserAgentString(userAgent.replace("wv", ""));
      settings.setDomStorageEnabled(true);
      settings.setSupportMultipleWindows(true);

      Object messageObject;
      WebView.WebViewTransport transport;
      if (resultMsg != null) {
         messageObject = resultMsg.obj;
      } else {
         messageObject = null;
      }

      // The popup is handed over only when the message carries a WebViewTransport; sendToTarget
      // then delivers it to the requesting page.
      if (messageObject instanceof WebView.WebViewTransport) {
         transport = (WebView.WebViewTransport)messageObject;
      } else {
         transport = null;
      }

      if (transport != null) {
         transport.setWebView(popupView);
      }

      if (resultMsg != null) {
         resultMsg.sendToTarget();
      }

      // Returning true reports that a new window was created.
      return true;
   }

   public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
      // The callback is stored on the fragment so the picker result can be delivered through it
      // later; returning true tells WebView that callback will be invoked. The picker asks for
      // images whatever params requests.
      fragment.filePathCallback = filePathCallback;
      fragment.filePickerLauncher.launch("image/*");
      return true;
   }

   public WebViewChromeClient(WebViewFragment fragment) {
      super();
      this.fragment = fragment;
   }

}
