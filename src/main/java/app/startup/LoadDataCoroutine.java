package app.startup;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import m.com.atom.viewmodels.MainViewModel;

/**
 * The start's data load, launched on the IO dispatcher: picks the link to open and posts it. It
 * does not suspend, so the completion that its caller passes (null) is not kept.
 */
public final class LoadDataCoroutine
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  public static final String BUNDLE_LINK = "https://app.example/bundle.php";

  public final MainViewModel model;
  public final Context context;

  public LoadDataCoroutine(MainViewModel model, Context context, Continuation<? super Unit> completion) {
    this.model = model;
    this.context = context;
  }

  // The page remembered from an earlier run, else the bundle page.
  @Override
  public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    // A page remembered by MainViewModel.onPageLoaded under LAST_PAGE wins; only a first start, or
    // one with nothing stored, gets the bundle page.
    String link = context.getSharedPreferences(MainViewModel.PREFERENCES, Context.MODE_PRIVATE)
            .getString(MainViewModel.LAST_PAGE, BUNDLE_LINK);
    // postValue because this runs off the main thread; observers receive the link later on the
    // main thread.
    model.loadingState.postValue(link);
    return Unit.INSTANCE;
  }
}
