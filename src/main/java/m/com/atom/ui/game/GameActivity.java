package m.com.atom.ui.game;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.quiz.QuizFragment;
import app.startup.QuizViewModel;

import m.com.atom.R;

/**
 * The quiz's activity. Its container opens on the home screen, SingleButtonFragment.
 */
public final class GameActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
    }

    /**
     * Shows the question at this index of the quiz. Its "quiz_position" is its number, counted
     * from one, so it is also the index of the question after it.
     */
    public final void showQuestion(int index) {
        // Scoped to this activity, so the home screen and every quiz screen share one model and
        // one score.
        QuizViewModel model = new ViewModelProvider(this).get(QuizViewModel.class);
        Bundle arguments = new Bundle();
        // An index outside 0 to questions.length - 1 throws ArrayIndexOutOfBoundsException here.
        arguments.putParcelable("quiz_data", model.questions[index]);
        arguments.putInt("quiz_position", index + 1);
        QuizFragment quiz = new QuizFragment();
        quiz.setArguments(arguments);
        show(quiz);
    }

    // Every move between the quiz's screens goes through here.
    public final void show(Fragment screen) {
        // replace keeps exactly one screen in game_container; no transaction goes on the back
        // stack.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.game_container, screen)
                .commit();
    }
}
