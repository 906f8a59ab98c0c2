/*
 * Holds the loading screen's root and its four circle images, which LoadingFragment's animator set
 * bounces; MainActivityTest finds the fragment's binding null once the web page replaces the
 * screen.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

// The views of the loading screen that LoadingFragment animates.
public final class LoadingBinding {

  public final ConstraintLayout root;
  public final ImageView imgCircle1;
  public final ImageView imgCircle2;
  public final ImageView imgCircle3;
  public final ImageView imgCircle4;

  public LoadingBinding(ConstraintLayout root, ImageView imgCircle1, ImageView imgCircle2,
          ImageView imgCircle3, ImageView imgCircle4) {
    this.root = root;
    this.imgCircle1 = imgCircle1;
    this.imgCircle2 = imgCircle2;
    this.imgCircle3 = imgCircle3;
    this.imgCircle4 = imgCircle4;
  }
}
