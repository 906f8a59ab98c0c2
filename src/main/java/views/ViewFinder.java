package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {

  private ViewFinder() {
  }

  // The view with this id in the root's tree, or null when there is none.
  public static View findChildView(View root, int id) {
    return ViewBindings.findChildViewById(root, id);
  }
}
