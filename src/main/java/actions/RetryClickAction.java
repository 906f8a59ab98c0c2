/*
 * Resets the quiz's shared score and right-answer count, then has GameActivity show a question at
 * ScoreFragment's default position, so the quiz starts over.
 */
package actions;

import android.view.View;

import app.quiz.ScoreFragment;
import app.startup.QuizViewModel;

import m.com.atom.ui.game.GameActivity;

public final class RetryClickAction implements View.OnClickListener {

  public final ScoreFragment fragment;

  public RetryClickAction(ScoreFragment fragment, int screen) {
    this.fragment = fragment;
  }

  // Clears the score and the count, then starts the quiz again.
  @Override
  public final void onClick(View view) {
    QuizViewModel model = fragment.getViewModel();
    model.totalScoreResult = 0;
    model.correctAnswers = 0;
    // The plain fields are not observed; this LiveData reset is what screens watching
    // observedScore see.
    model.scoreData.setValue(0);
    ((GameActivity) fragment.requireActivity()).showQuestion(ScoreFragment.defaultPosition);
  }
}
