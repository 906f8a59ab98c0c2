/*
 * Inflates a layout holding one required button, wraps it in a HomeBinding and attaches
 * StartClickHandler to that binding's view. onDestroyView drops the binding again. It also
 * declares a lazily resolved, activity-bound QuizViewModel built the same way as in the other quiz
 * fragments.
 */
package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import app.startup.QuizViewModel;

import handlers.StartClickHandler;

import home.HomeBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SingleButtonFragment extends Fragment {

  public static final int defaultPosition = 0;
  /**
   * Set in onCreateView and cleared in onDestroyView.
   */
  public HomeBinding binding;
  /**
   * The store, extras and factory all come from fragment.requireActivity(), not from this fragment.
   * ScoreFragment and QuizFragment build theirs the same way, so they can reach one shared
   * QuizViewModel.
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
    View view = inflater.inflate(2131558454, group, false);
    Button button = (Button) ViewBindings.findChildViewById(view, 2131361906);
    // A missing button throws a NullPointerException carrying its resource name before any binding
    // is built.
    if (button == null) {
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131361906));
      throw new NullPointerException(message);
    } else {
      // The root is cast to FrameLayout, and the view handed back is the binding's root field.
      binding = new HomeBinding((FrameLayout) view, button, 5);
      return binding.root;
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
    HomeBinding binding = this.binding;
    // Fails fast if onCreateView has not set the binding.
    Intrinsics.checkNotNull(binding);
    // Clicks on the binding's view field go to StartClickHandler, which is given this fragment.
    binding.view.setOnClickListener(new StartClickHandler(this, 1));
  }

  /**
   * Returns the activity's ViewModelStore, so every fragment in that activity that uses these
   * suppliers gets the same QuizViewModel.
   */
  public static final  class ActivityStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
      // requireActivity throws IllegalStateException if the fragment is not attached when the
      // ViewModel is first resolved.
      ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
    }
  }

  /**
   * Returns the activity's default creation extras for the lookup.
   */
  public static final  class ActivityExtrasSupplier extends Lambda implements Function0 {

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
   * Returns the activity's default factory, which builds QuizViewModel when the store does not
   * hold one yet.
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
