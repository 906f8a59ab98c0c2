/*
 * Writes each observed score into the question screen's score text through score_format;
 * GameActivityTest expects "Score: 0" at the start and "Score: 400" after one right answer.
 */
package observers;

import androidx.lifecycle.Observer;

import app.quiz.QuizFragment;

import m.com.atom.R;

import quizui.QuizBinding;

public final class ScoreObserver implements Observer<Integer> {

  public final QuizBinding binding;
  public final QuizFragment fragment;

  public ScoreObserver(QuizBinding binding, QuizFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  // Shows each new total score.
  @Override
  public final void onChanged(Integer score) {
    binding.tvScore.setText(fragment.getString(R.string.score_format, score));
  }
}
