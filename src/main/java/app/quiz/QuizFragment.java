/*
 * Shows one quiz question with four shuffled answer buttons and records the player's choice in a
 * QuizViewModel shared through the host activity. onCreate reads the question data and its
 * position from the arguments. onCreateView inflates the layout and binds every required child
 * view. onViewCreated fills in the text, wires the click listeners and starts observing the score.
 * A tap on an answer button goes through its Variant listener to onAnswerSelected, which colours
 * that button, adds points for a correct pick, locks all four answers and reveals the Next button.
 */
package app.quiz;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import app.startup.QuizViewModel;

import clicks.NextClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;

import model.QuizData;

import observers.ScoreObserver;

import quizui.QuizBinding;

public final  class QuizFragment extends Fragment {

  /**
   * Set in onCreateView and cleared in onDestroyView, so any code that dereferences it must run
   * while the view exists.
   */
  public QuizBinding binding;
  /**
   * Read from the "quiz_data" argument. When no arguments were given it stays null; then no
   * question text is set and onAnswerSelected only locks the buttons.
   */
  public QuizData quizData;
  /**
   * Read from "quiz_position" and formatted into the position label; it stays 0 when arguments are
   * absent.
   */
  public int questionPosition;
  /**
   * Resolved lazily on the first getValue. The three suppliers point it at the activity's store,
   * extras and factory, so QuizViewModel is shared with the other fragments of that activity
   * rather than owned by this one.
   */
  public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
          this,
          Reflection.getOrCreateKotlinClass(QuizViewModel.class),
          new ActivityStoreSupplier(this),
          new ActivityExtrasSupplier(this),
          new ActivityFactorySupplier(this)
  );

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments returns null when the fragment was created without a bundle; both fields then
    // keep their defaults.
    Bundle arguments = getArguments();
    if (arguments != null) {
      quizData = arguments.getParcelable("quiz_data");
      questionPosition = arguments.getInt("quiz_position");
    }
  }

  @Override
  public final View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState
  ) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching to container, because the fragment manager adds the returned view
    // itself.
    View rootView = inflater.inflate(2131558455, container, false);
    // Each required child is looked up in turn, and the first missing one throws a
    // NullPointerException naming its resource. The binding is built only when all eight views
    // exist.
    Button btnNext = (Button) ViewBindings.findChildViewById(rootView, 2131361904);
    if (btnNext != null) {
      Button btnVariant1 = (Button) ViewBindings.findChildViewById(rootView, 2131361907);
      if (btnVariant1 != null) {
        Button btnVariant2 = (Button) ViewBindings.findChildViewById(rootView, 2131361908);
        if (btnVariant2 != null) {
          Button btnVariant3 = (Button) ViewBindings.findChildViewById(rootView, 2131361909);
          if (btnVariant3 != null) {
            Button btnVariant4 = (Button) ViewBindings.findChildViewById(rootView, 2131361910);
            if (btnVariant4 != null) {
              TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, 2131362316);
              if (tvQuestion != null) {
                TextView tvQuestionPosition = (TextView) ViewBindings.findChildViewById(rootView, 2131362317);
                if (tvQuestionPosition != null) {
                  TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, 2131362318);
                  if (tvScore != null) {
                    // The root must be a ConstraintLayout; any other root type fails this cast
                    // with ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    binding = new QuizBinding(
                            layout,
                            btnNext,
                            btnVariant1,
                            btnVariant2,
                            btnVariant3,
                            btnVariant4,
                            tvQuestion,
                            tvQuestionPosition,
                            tvScore
                    );
                    return layout;
                  } else {
                    String message = "Missing required view with ID: ".concat(rootView.getResources()
                            .getResourceName(2131362318));
                    throw new NullPointerException(message);
                  }
                } else {
                  String message = "Missing required view with ID: ".concat(rootView.getResources()
                          .getResourceName(2131362317));
                  throw new NullPointerException(message);
                }
              } else {
                String message = "Missing required view with ID: ".concat(rootView.getResources()
                        .getResourceName(2131362316));
                throw new NullPointerException(message);
              }
            } else {
              String message = "Missing required view with ID: ".concat(rootView.getResources()
                      .getResourceName(2131361910));
              throw new NullPointerException(message);
            }
          } else {
            String message = "Missing required view with ID: ".concat(rootView.getResources()
                    .getResourceName(2131361909));
            throw new NullPointerException(message);
          }
        } else {
          String message = "Missing required view with ID: ".concat(rootView.getResources()
                  .getResourceName(2131361908));
          throw new NullPointerException(message);
        }
      } else {
        String message = "Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(2131361907));
        throw new NullPointerException(message);
      }
    } else {
      String message = "Missing required view with ID: ".concat(rootView.getResources()
              .getResourceName(2131361904));
      throw new NullPointerException(message);
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the views be released while the fragment instance itself may live
    // on, for example on the back stack.
    binding = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    QuizBinding binding = this.binding;
    // Fails fast if this runs before onCreateView has set the binding.
    Intrinsics.checkNotNull(binding);
    QuizData data = quizData;
    if (data != null) {
      String[] answers = data.answers;
      Intrinsics.checkNotNullParameter(answers, "<this>");
      // Shuffle the answers in place before showing them
      Random random = Random.Default;
      // Fisher–Yates shuffle that walks from the last index down to 1, drawing each swap partner
      // from 0..i. For four answers, i takes 3, 2 and 1, with partners drawn from 0..3, 0..2 and
      // 0..1. An empty or one-element array skips the loop.
      int i = answers.length;
      while (--i > 0) {
        int swapIndex = random.nextInt(i + 1);
        String tmp = answers[i];
        answers[i] = answers[swapIndex];
        answers[swapIndex] = tmp;
      }
      binding.tvQuestion.setText(data.question);
      // The buttons take the first four shuffled answers. The array needs at least four entries,
      // or this throws ArrayIndexOutOfBoundsException; entries beyond four are not shown.
      binding.btnVariant1.setText(data.answers[0]);
      binding.btnVariant2.setText(data.answers[1]);
      binding.btnVariant3.setText(data.answers[2]);
      binding.btnVariant4.setText(data.answers[3]);
    }
    // Each listener keeps this fragment and the current binding, and hands its own button to
    // onAnswerSelected.
    binding.btnVariant1.setOnClickListener(new Variant1ClickListener(this, binding));
    binding.btnVariant2.setOnClickListener(new Variant2ClickListener(this, binding));
    binding.btnVariant3.setOnClickListener(new Variant3ClickListener(this, binding));
    binding.btnVariant4.setOnClickListener(new Variant4ClickListener(this, binding));
    binding.btnNext.setOnClickListener(new NextClickListener(this, 2));
    // Using the view lifecycle owner detaches the observer when the view is destroyed, so it stops
    // touching this binding after onDestroyView.
    getViewModel().observedScore.observe(
            getViewLifecycleOwner(),
            new ScoreObserver(binding, this)
    );
    // The format resource receives questionPosition as its only argument.
    binding.tvQuestionPosition.setText(getString(2131951846, questionPosition));
  }

  /**
   * Called by the four Variant listeners with the tapped button. The answer is checked only when
   * quizData is set. The locking below runs either way, so each question accepts a single choice.
   */
  public final void onAnswerSelected(Button selectedButton) {
    QuizData data = quizData;
    if (data != null) {
      String correctAnswer = data.correctAnswer;
      int answerColor;
      // Compares the button's displayed text with correctAnswer using equals, so correctAnswer
      // must match the text set on one of the buttons exactly.
      if (Intrinsics.areEqual(selectedButton.getText(), correctAnswer)) {
        answerColor = 2131100264;
        // A correct answer is worth 400 points
        QuizViewModel viewModel = getViewModel();
        // Example: a running total of 800 becomes 1200 and correctAnswers goes from 2 to 3; the
        // new total is then pushed to scoreData.
        int newTotalScoreResult = viewModel.totalScoreResult + 400;
        viewModel.totalScoreResult = newTotalScoreResult;
        ++viewModel.correctAnswers;
        viewModel.scoreData.setValue(newTotalScoreResult);
      } else {
        // A wrong pick only changes the button's colour; the score and the correct count stay as
        // they were.
        answerColor = 2131099769;
      }
      // requireContext throws IllegalStateException if the fragment is no longer attached.
      Context context = requireContext();
      selectedButton.setBackgroundColor(ContextCompat.getColor(context, answerColor));
    }
    QuizBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // Disabling all four stops a second tap from scoring the same question twice.
    binding.btnVariant1.setEnabled(false);
    binding.btnVariant2.setEnabled(false);
    binding.btnVariant3.setEnabled(false);
    binding.btnVariant4.setEnabled(false);
    // The Next button is made visible only here, after an answer has been picked.
    binding.btnNext.setVisibility(View.VISIBLE);
  }

  /**
   * The first call creates or fetches the activity-scoped QuizViewModel. The suppliers call
   * requireActivity, so this throws IllegalStateException when the fragment is not attached.
   */
  public final QuizViewModel getViewModel() {
    return (QuizViewModel)this.viewModel.getValue();
  }

  /**
   * Supplies the ViewModelStore of the hosting activity rather than this fragment's own store.
   */
  public static final class ActivityStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
      ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
    }
  }
  /**
   * Supplies the activity's default creation extras to the lazy ViewModel lookup.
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
   * Supplies the activity's default ViewModel factory, which the lookup uses to construct
   * QuizViewModel when the store holds none yet.
   */
  public static final  class ActivityFactorySupplier extends Lambda implements Function0 {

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
