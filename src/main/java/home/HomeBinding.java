package home;

import android.view.View;
import android.widget.FrameLayout;

// A FrameLayout root and its one required child: the home screen's button, or the web view.
public final class HomeBinding {

  public final FrameLayout root;
  public final View button;

  public HomeBinding(FrameLayout root, View button, int layoutKind) {
    this.root = root;
    this.button = button;
  }
}
