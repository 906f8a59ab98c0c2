/*
 * Forwards a click to QuizFragment.onAnswerSelected with the fourth answer button from the binding
 * it was built with, whichever view was clicked.
 */
package app.quiz;

import android.view.View;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import quizui.QuizBinding;

public final class Variant4ClickListener implements View.OnClickListener {

  public final QuizFragment fragment;
  public final QuizBinding binding;

  public Variant4ClickListener(QuizFragment fragment, QuizBinding binding) {
    this.fragment = fragment;
    this.binding = binding;
  }

  /**
   * The binding is the one captured in onViewCreated. The it argument is ignored, and the null
   * checks throw before onAnswerSelected runs if either field is null.
   */
  @Override
  public final void onClick(View it) {
    QuizFragment fragment = this.fragment;
    QuizBinding binding = this.binding;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(binding, "$this_with");
    Button button = binding.btnVariant4;
    Intrinsics.checkNotNullExpressionValue(button, "btnVariant4");
    fragment.onAnswerSelected(button);
  }

}
