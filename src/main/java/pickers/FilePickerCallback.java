package pickers;

import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultCallback;

import m.com.atom.ui.WebViewFragment;

public final class FilePickerCallback implements ActivityResultCallback<Uri> {

  public final WebViewFragment fragment;

  public FilePickerCallback(WebViewFragment fragment) {
    this.fragment = fragment;
  }

  // Hands the picked file, or null when the pick was cancelled, to the page once.
  @Override
  public final void onActivityResult(Uri uri) {
    ValueCallback<Uri[]> callback = fragment.filePathCallback;
    if (callback != null) {
      // null, not an empty array, answers a cancelled pick.
      callback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
      // Cleared after use, so a later result cannot answer the same page request a second time.
      fragment.filePathCallback = null;
    }
  }
}
