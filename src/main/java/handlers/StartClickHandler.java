/*
 * Starts the quiz from SingleButtonFragment: a click has the host GameActivity show the question
 * at the fragment's default position, and the cast throws ClassCastException under any other
 * activity.
 */
package handlers;

import android.view.View;

import app.quiz.SingleButtonFragment;

import m.com.atom.ui.game.GameActivity;

public final class StartClickHandler implements View.OnClickListener {

  public final SingleButtonFragment fragment;

  public StartClickHandler(SingleButtonFragment fragment, int screen) {
    this.fragment = fragment;
  }

  // Starts the quiz.
  @Override
  public final void onClick(View view) {
    ((GameActivity) fragment.requireActivity()).showQuestion(SingleButtonFragment.defaultPosition);
  }
}
