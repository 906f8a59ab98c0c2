package m.com.atom.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.startup.LoadDataCoroutine;

import databinding.LoadingBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import m.com.atom.viewmodels.MainViewModel;

import observers.LoadingStateObserver;

import webview.ConsumeBackCallback;

/**
 * **Loading Fragment**
 *
 * - Displays a loading screen with animated dots.
 * - Starts loading the initial data in the scope of [MainViewModel].
 *
 * ### Features:
 * - Shows four animated circles with vertical bounce effects.
 * - Observes [MainViewModel.loadingState].
 * - Automatically starts loading data when the view is created.
 * - Registers a back-press callback while loading.
 *
 * @property animatorSet The animation set used for circle bouncing.
 */
public final class LoadingFragment extends Fragment {
    // region Properties
    public LoadingBinding binding;
    /**
     * Set when the view is set up and reset to null in onDestroyView, so it is non-null only while
     * a view exists.
     */
    public AnimatorSet animatorSet;
    /**
     * Resolved from the host activity's store. When hosted by MainActivity, this and
     * WebViewFragment get the same MainViewModel instance as the activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new LoadingStoreSupplier(this),
            new LoadingExtrasSupplier(this),
            new LoadingFactorySupplier(this)
    );
    // endregion

    /**
     * Inflates the layout and initializes view binding.
     *
     * @return The root view for the fragment's UI.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final var view = inflater.inflate(2131558453, container, false);

        ViewBindings.findChildViewById(view, 2131362048);
        // Holds the last ID looked up, so the exception names the first required view that was not
        // found. The order is circles 1 to 4, then the LinearLayout.
        int missingId = 2131362049;
        ImageView circle1 = (ImageView) ViewBindings.findChildViewById(view, 2131362049);
        if (circle1 != null) {
            missingId = 2131362050;
            ImageView circle2 = (ImageView) ViewBindings.findChildViewById(view, 2131362050);
            if (circle2 != null) {
                missingId = 2131362051;
                ImageView circle3 = (ImageView) ViewBindings.findChildViewById(view, 2131362051);
                if (circle3 != null) {
                    missingId = 2131362052;
                    ImageView circle4 = (ImageView) ViewBindings.findChildViewById(view, 2131362052);
                    if (circle4 != null) {
                        missingId = 2131362074;
                        // The LinearLayout must exist, but it is not kept in the binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362074) != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new LoadingBinding(root, circle1, circle2, circle3, circle4);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Initializes animations, sets up loading logic, and observes view model state.
     *
     * @param view The created fragment view.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is non-null only between onCreateView and onDestroyView, so this must run
        // after the view is inflated.
        LoadingBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);

        // Delay increment between consecutive circle animations
        long animationDelay = 1000L / 4;

        // Pair each circle with its animation delay
        final var animators = new ObjectAnimator[]{createBounceAnimator(viewBinding.imgCircle1, animationDelay),
                createBounceAnimator(viewBinding.imgCircle2, animationDelay * 2),
                createBounceAnimator(viewBinding.imgCircle3, animationDelay * 3),
                createBounceAnimator(viewBinding.imgCircle4, animationDelay * 4)};

        // Start delays are 250, 500, 750 and 1000 ms against a 1000 ms cycle, so each circle lags
        // the previous one by a quarter cycle. The delay applies only before the first run, so the
        // offset holds across repeats.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators[0], animators[1], animators[2], animators[3]);
        animatorSet.start();

        // Consume back click event in UI layer
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ConsumeBackCallback());

        // Observe loading state to update UI
        ((MainViewModel) viewModel.getValue()).loadingState.observe(getViewLifecycleOwner(),
                new LoadingStateObserver(this)
        );

        // Start loading initial data
        MainViewModel model = (MainViewModel) viewModel.getValue();
        Context context = requireContext();
        // Fails before the launch if the lazy returned null.
        Objects.requireNonNull(model);
        // Runs in the view model's scope, so loading goes on even if this fragment's view is
        // destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new LoadDataCoroutine(model, context, null));
    }

    /**
     * Creates a vertical bounce animation for a view with a custom start delay.
     *
     * @param view       The ImageView to animate.
     * @param startDelay The delay before animation starts.
     * @return An ObjectAnimator configured for the bounce effect.
     */
    public final ObjectAnimator createBounceAnimator(ImageView view, long startDelay) {
        // Moves up 20 pixels and back within one cycle. The value is raw pixels, not dp.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -20f, 0f);
        // The overshoot goes past the final 0, so each circle dips slightly below its rest
        // position at the end of a cycle.
        animator.setInterpolator(new OvershootInterpolator());
        // Never stops by itself, so onDestroyView must cancel the set.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.setStartDelay(startDelay);
        return animator;
    }

    /**
     * Cleans up animations and releases view binding when the view is destroyed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // This is null if the view was destroyed before the animations were created.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = null;
    }
}
