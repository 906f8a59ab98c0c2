package m.com.atom.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.context.ContextHolderSingleton;

import kotlin.jvm.functions.Function0;

/**
 * Shared by MainActivity and its fragments: the link to open, and what a finished page leads to.
 */
public final class MainViewModel extends ViewModel {
    // The app's preferences, and the key of the page remembered for the next start
    public static final String PREFERENCES = "m.com.atom";
    public static final String LAST_PAGE = "last_page";

    /** The link to open. LoadDataCoroutine posts it from the IO dispatcher. */
    public final MutableLiveData<String> loadingState = new MutableLiveData<>();

    /** Set by MainActivity on every onCreate. */
    public Function0<?> launchGame;

    public final void onBundlePageLoaded() {
        // launchGame must be set before any page finishes; a null one throws NullPointerException
        // here.
        launchGame.invoke();
    }

    /**
     * Remembers the page for the next start, in the app's preferences reached through the
     * application context that ContextHolderSingleton holds. The third argument is not read.
     */
    public final void onPageLoaded(String url, boolean remember, Object unused) {
        // The caller decides remember; in the tests a null url and the bundle page leave the
        // stored page unset.
        if (remember) {
            // The holder must already be set by MainActivityInjector, or this throws.
            Context context = ContextHolderSingleton.instance.holder.context;
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(LAST_PAGE, url)
                    .apply();
        }
    }
}
