/*
 * Holds the score screen's retry button and its two texts; after two right answers of three they
 * read "Correct answers: 2" and "Score: 800".
 */
package score;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

// The views of the score screen that ScoreFragment looks up.
public final class ScoreBinding {

  public final FrameLayout root;
  public final Button retryButton;
  public final TextView correctAnswersText;
  public final TextView scoreText;

  public ScoreBinding(FrameLayout root, Button retryButton, TextView correctAnswersText,
          TextView scoreText) {
    this.root = root;
    this.retryButton = retryButton;
    this.correctAnswersText = correctAnswersText;
    this.scoreText = scoreText;
  }
}
