/*
 * Hosts the fragment container and links MainViewModel to game start-up. onCreate inflates the
 * layout, checks that the fragment container is present, shows it, then reads the view model,
 * whose first read creates it through the three suppliers. It stores a GameLauncher in the view
 * model's launchGame field, so code holding only the shared view model can open GameActivity and
 * close this screen. The view model outlives configuration changes, so each onCreate replaces the
 * launcher with one bound to the current activity.
 */
package m.com.atom.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.com.atom.ui.game.GameActivity;
import m.com.atom.viewmodels.MainViewModel;

import webview.InjectableActivity;

public final class MainActivity extends InjectableActivity {

    public MainActivity() {
        // Nothing is created here; the store, factory and extras suppliers run only on the first
        // getValue call.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new MainStoreSupplier(this),
                new MainFactorySupplier(this),
                new MainExtrasSupplier(this)
        );
    }

    public final ViewModelLazy viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root is attached only by setContentView below.
        View view = getLayoutInflater().inflate(2131558429, null, false);
        // Fails fast with the resource name if the layout lacks the fragment container.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362141) == null) {
            String resourceName = view.getResources().getResourceName(2131362141);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((FrameLayout) view);

        // First read after super.onCreate, when the activity's ViewModelStore is ready to use.
        MainViewModel model = (MainViewModel) viewModel.getValue();
        GameLauncher launcher = new GameLauncher();
        Objects.requireNonNull(model);
        // Overwrites any launcher left by an earlier instance of this activity.
        model.launchGame = launcher;
    }

    /**
     * Launches [GameActivity] and finishes this activity.
     */
    private final class GameLauncher extends Lambda implements Function0 {
        GameLauncher() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Explicit intent from the current activity instance, not the one that created the
            // view model.
            Intent intent = new Intent(MainActivity.this, GameActivity.class);
            startActivity(intent);
            // Finishing removes this activity, so backing out of GameActivity does not return
            // here.
            finish();
            // Function0 must return a value; Unit stands for no result.
            return Unit.INSTANCE;
        }
    }
}
