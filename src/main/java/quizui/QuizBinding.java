/*
 * Holds one question screen's views: the question and its position, the running score, four answer
 * buttons and a next button.
 */
package quizui;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

// The views of one question screen that QuizFragment looks up.
public final class QuizBinding {

  public final ConstraintLayout root;
  /**
   * GameActivityTest expects it gone until an answer is picked, and visible after.
   */
  public final Button btnNext;
  /**
   * The four answer buttons show the question's answers in any order; after one pick all four are
   * disabled and the picked one shows the right or wrong colour.
   */
  public final Button btnVariant1;
  public final Button btnVariant2;
  public final Button btnVariant3;
  public final Button btnVariant4;
  public final TextView tvQuestion;
  public final TextView tvQuestionPosition;
  public final TextView tvScore;

  public QuizBinding(ConstraintLayout root, Button btnNext, Button btnVariant1, Button btnVariant2,
          Button btnVariant3, Button btnVariant4, TextView tvQuestion, TextView tvQuestionPosition,
          TextView tvScore) {
    this.root = root;
    this.btnNext = btnNext;
    this.btnVariant1 = btnVariant1;
    this.btnVariant2 = btnVariant2;
    this.btnVariant3 = btnVariant3;
    this.btnVariant4 = btnVariant4;
    this.tvQuestion = tvQuestion;
    this.tvQuestionPosition = tvQuestionPosition;
    this.tvScore = tvScore;
  }
}
