package app.startup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.QuizData;

/**
 * The quiz's questions and its running score, shared by the quiz's screens in GameActivity.
 */
public final class QuizViewModel extends ViewModel {

  /**
   * The order of play: showQuestion indexes into this array, and NextClickListener opens the score
   * screen after its length.
   */
  public final QuizData[] questions = {
          new QuizData("Which planet is closest to the Sun?",
                  new String[]{"Mercury", "Venus", "Earth", "Mars"}, "Mercury"),
          new QuizData("How many legs does a spider have?",
                  new String[]{"Six", "Eight", "Ten", "Twelve"}, "Eight"),
          new QuizData("What is the chemical symbol of gold?",
                  new String[]{"Ag", "Au", "Gd", "Go"}, "Au"),
  };

  /**
   * Tests expect 400 per right answer; RetryClickAction sets both counts back to zero.
   */
  public int totalScoreResult;
  public int correctAnswers;
  /**
   * Starts at zero, so the first question shows "Score: 0".
   */
  public final MutableLiveData<Integer> scoreData = new MutableLiveData<>(0);
  // The score as the quiz's screens observe it.
  public final LiveData<Integer> observedScore = scoreData;
}
