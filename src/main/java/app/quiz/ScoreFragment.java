/*
 * Shows the quiz result from the activity-shared QuizViewModel: the number of correct answers, the
 * total score and a retry button. onCreateView inflates the layout and binds its three required
 * views. onViewCreated formats the two values into them once and attaches the retry action, and
 * onDestroyView releases the binding. The values are read, not observed, so later changes in the
 * ViewModel do not update a view that already exists.
 */
package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import actions.RetryClickAction;

import app.startup.QuizViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import score.ScoreBinding;

public final class ScoreFragment extends Fragment {

  public static final int defaultPosition = 0;
  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  public ScoreBinding binding;
  /**
   * Lazily bound to the activity's ViewModelStore, so it sees the totals that QuizFragment built
   * up in the same activity.
   */
  public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
          this,
          Reflection.getOrCreateKotlinClass(QuizViewModel.class),
          new ActivityStoreSupplier(this),
          new ActivityExtrasSupplier(this),
          new ActivityFactorySupplier(this)
  );

  @Override
  public final View onCreateView(
          LayoutInflater inflater,
          ViewGroup group,
          Bundle bundle
  ) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching to group, because the fragment manager adds the returned view
    // itself.
    View view = inflater.inflate(2131558456, group, false);
    // The retry button, the correct-count text and the score text are checked in that order. The
    // first missing one throws a NullPointerException naming its resource.
    Button buttonRetry = (Button) ViewBindings.findChildViewById(view, 2131361905);
    if (buttonRetry != null) {
      TextView correctAnswers = (TextView) ViewBindings.findChildViewById(view, 2131362315);
      if (correctAnswers != null) {
        TextView score = (TextView) ViewBindings.findChildViewById(view, 2131362318);
        if (score != null) {
          // The root is cast to FrameLayout, so a different root type fails with
          // ClassCastException.
          binding = new ScoreBinding((FrameLayout) view, buttonRetry, correctAnswers, score);
          return view;
        } else {
          String message = "Missing required view with ID: ".concat(view.getResources()
                  .getResourceName(2131362318));
          throw new NullPointerException(message);
        }
      } else {
        String message = "Missing required view with ID: ".concat(view.getResources()
                .getResourceName(2131362315));
        throw new NullPointerException(message);
      }
    } else {
      String message = "Missing required view with ID: ".concat(view.getResources()
              .getResourceName(2131361905));
      throw new NullPointerException(message);
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Releases the views while the fragment instance may outlive them.
    binding = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    ScoreBinding binding = this.binding;
    // Requires onCreateView to have set the binding; otherwise this fails immediately.
    Intrinsics.checkNotNull(binding);
    // Example: with correctAnswers 3 and totalScoreResult 1200, the two format resources receive 3
    // and 1200 as their only arguments.
    String correctAnswersText = getString(2131951845, getViewModel().correctAnswers);
    binding.correctAnswersText.setText(correctAnswersText);
    String scoreText = getString(2131951858, getViewModel().totalScoreResult);
    binding.scoreText.setText(scoreText);
    binding.retryButton.setOnClickListener(new RetryClickAction(this, 2));
  }

  /**
   * The suppliers use requireActivity, so this throws IllegalStateException when called while the
   * fragment is detached.
   */
  public final QuizViewModel getViewModel() {
    return (QuizViewModel) viewModel.getValue();
  }

  /**
   * Returns the hosting activity's store, so the ViewModel is shared across fragments instead of
   * being scoped to this one.
   */
  public static final class ActivityStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
      ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
    }
  }

  /**
   * Returns the activity's default creation extras for the lazy lookup.
   */
  public static final class ActivityExtrasSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityExtrasSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
  }

  /**
   * Returns the activity's default factory, which constructs QuizViewModel when the store holds
   * none yet.
   */
  public static final class ActivityFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityFactorySupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
      ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
    }
  }
}
