package home;

import android.view.View;
import android.widget.FrameLayout;

// A FrameLayout root and its one required child: the home screen's button, or the web view.
public final class HomeBinding {

  public final FrameLayout root;
  /**
   * Cast to Button on the home screen, to WebView on the web page.
   */
  public final View view;

  public HomeBinding(FrameLayout root, View view, int layoutKind) {
    this.root = root;
    this.view = view;
  }
}
