/*
 * Plays GameActivity's quiz under Robolectric by clicking its buttons. The home screen leads to
 * the first question, answers are scored and locked, and the next button walks the questions;
 * after the last one, the score screen's retry starts over at zero. The expected totals take 400
 * points for a right answer and none for a wrong one. Every read of the current screen goes
 * through screen(), which first lets the main looper run pending fragment transactions.
 */
package m.com.atom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.quiz.QuizFragment;
import app.quiz.ScoreFragment;
import app.quiz.SingleButtonFragment;
import app.startup.QuizViewModel;

import java.util.Arrays;

import m.com.atom.ui.game.GameActivity;

import model.QuizData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quizui.QuizBinding;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    static Fragment screen(GameActivity game) {
        // commit() only schedules the replace; without idling, the lookup would still see the
        // previous screen.
        shadowOf(Looper.getMainLooper()).idle();
        return game.getSupportFragmentManager().findFragmentById(R.id.game_container);
    }

    static Button[] answers(QuizBinding binding) {
        return new Button[] {binding.btnVariant1, binding.btnVariant2, binding.btnVariant3, binding.btnVariant4};
    }

    // Picks the right answer, or a wrong one, and gives the button that was picked.
    static Button pick(QuizFragment quiz, boolean right) {
        // Compares each button's text with correctAnswer; for a wrong pick, the first differing
        // button in btnVariant1 to btnVariant4 order is clicked.
        for (Button answer : answers(quiz.binding)) {
            if (answer.getText().toString().equals(quiz.quizData.correctAnswer) == right) {
                answer.performClick();
                return answer;
            }
        }
        throw new AssertionError("no such answer");
    }

    /**
     * Clicks the home screen's single button and returns the question screen it leads to.
     */
    static QuizFragment startQuiz(GameActivity game) {
        SingleButtonFragment home = (SingleButtonFragment) screen(game);
        ((Button) home.binding.view).performClick();
        return (QuizFragment) screen(game);
    }

    @Test
    public void homeButtonStartsTheFirstQuestion() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        SingleButtonFragment home = (SingleButtonFragment) screen(game);
        assertEquals("Start", ((Button) home.binding.view).getText().toString());
        // Kept to check that the home and quiz screens share one QuizViewModel, which holds the
        // score across screens.
        Object homeModel = home.viewModel.getValue();

        QuizFragment quiz = startQuiz(game);
        QuizViewModel model = quiz.getViewModel();
        assertSame(homeModel, model);
        assertSame(model.questions[0], quiz.quizData);
        assertEquals(model.questions[0].question, quiz.binding.tvQuestion.getText().toString());
        // "Question 1" because quiz_position is the index plus one.
        assertEquals("Question 1", quiz.binding.tvQuestionPosition.getText().toString());
        assertEquals("Score: 0", quiz.binding.tvScore.getText().toString());
        String[] shown = Arrays.stream(answers(quiz.binding)).map(b -> b.getText().toString()).sorted()
                .toArray(String[]::new);
        // Cloned before sorting: the fragment holds the model's own QuizData, and sorting in place
        // would reorder its answers.
        String[] given = quiz.quizData.answers.clone();
        Arrays.sort(given);
        assertArrayEquals(given, shown);
        // Next stays hidden until an answer is picked.
        assertEquals(View.GONE, quiz.binding.btnNext.getVisibility());
    }

    @Test
    public void answersAreColouredScoredAndLocked() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        QuizFragment quiz = startQuiz(game);
        Button right = pick(quiz, true);
        // The cast requires the answer's background to be a plain ColorDrawable.
        assertEquals(game.getColor(R.color.right_answer), ((ColorDrawable) right.getBackground()).getColor());
        assertEquals(400, quiz.getViewModel().totalScoreResult);
        assertEquals(1, quiz.getViewModel().correctAnswers);
        assertEquals("Score: 400", quiz.binding.tvScore.getText().toString());
        // All four are disabled, so a second pick on the same question cannot score again.
        for (Button answer : answers(quiz.binding)) {
            assertFalse(answer.isEnabled());
        }
        assertEquals(View.VISIBLE, quiz.binding.btnNext.getVisibility());

        quiz.binding.btnNext.performClick();
        QuizFragment second = (QuizFragment) screen(game);
        Button wrong = pick(second, false);
        assertEquals(game.getColor(R.color.wrong_answer), ((ColorDrawable) wrong.getBackground()).getColor());
        // A wrong answer adds nothing to the total or the count.
        assertEquals(400, second.getViewModel().totalScoreResult);
        assertEquals(1, second.getViewModel().correctAnswers);
        assertEquals("Score: 400", second.binding.tvScore.getText().toString());
        assertFalse(second.binding.btnVariant1.isEnabled());
    }

    @Test
    public void lastNextShowsTheScoreAndRetryStartsAgainAtZero() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        QuizFragment quiz = startQuiz(game);
        QuizData[] questions = quiz.getViewModel().questions;
        for (int i = 0; i < questions.length; i++) {
            assertSame(questions[i], quiz.quizData);
            assertEquals("Question " + (i + 1), quiz.binding.tvQuestionPosition.getText().toString());
            // i != 1 answers the second question wrongly, so three questions give 2 right and 2 ×
            // 400 = 800.
            pick(quiz, i != 1);
            quiz.binding.btnNext.performClick();
            // After the last next click the screen is a ScoreFragment, so no QuizFragment cast is
            // made.
            if (i + 1 < questions.length) {
                quiz = (QuizFragment) screen(game);
            }
        }
        ScoreFragment score = (ScoreFragment) screen(game);
        assertEquals("Correct answers: 2", score.binding.correctAnswersText.getText().toString());
        assertEquals("Score: 800", score.binding.scoreText.getText().toString());

        score.binding.retryButton.performClick();
        QuizFragment again = (QuizFragment) screen(game);
        assertSame(questions[0], again.quizData);
        // Retry clears the total and the count and reopens the first question.
        assertEquals(0, again.getViewModel().totalScoreResult);
        assertEquals(0, again.getViewModel().correctAnswers);
        assertEquals("Score: 0", again.binding.tvScore.getText().toString());
    }
}
