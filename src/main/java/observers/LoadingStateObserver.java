/*
 * Turns a delivered link into the web page: each value replaces the LoadingFragment in its
 * container with a new WebViewFragment whose "link" argument is that link.
 */
package observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import m.com.atom.ui.LoadingFragment;
import m.com.atom.ui.WebViewFragment;

public final class LoadingStateObserver implements Observer<String> {

  public final LoadingFragment fragment;

  public LoadingStateObserver(LoadingFragment fragment) {
    this.fragment = fragment;
  }

  // Replaces the loading screen in its container with the web page of this link.
  @Override
  public final void onChanged(String link) {
    Bundle arguments = new Bundle();
    arguments.putString("link", link);
    WebViewFragment webViewFragment = new WebViewFragment();
    webViewFragment.setArguments(arguments);
    // The loading fragment's id is its container's id, so the web page takes the same slot.
    fragment.getParentFragmentManager().beginTransaction()
            .replace(fragment.getId(), webViewFragment)
            .commit();
  }
}
