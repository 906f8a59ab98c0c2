package clicks;

import android.view.View;

import app.quiz.QuizFragment;
import app.quiz.ScoreFragment;

import m.com.atom.ui.game.GameActivity;

public final class NextClickListener implements View.OnClickListener {

  public final QuizFragment fragment;

  public NextClickListener(QuizFragment fragment, int screen) {
    this.fragment = fragment;
  }

  // The next question, or the score screen after the last one.
  @Override
  public final void onClick(View view) {
    GameActivity activity = (GameActivity) fragment.requireActivity();
    // Positions count from one, so this question's position is the next one's index.
    int next = fragment.questionPosition;
    // With three questions, position 3 is not below 3, so the last Next opens the score screen
    // instead of indexing past the array.
    if (next < fragment.getViewModel().questions.length) {
      activity.showQuestion(next);
    } else {
      activity.show(new ScoreFragment());
    }
  }
}
