package webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import m.com.atom.ui.MainActivity;

public final class ShowOnceAction implements OnContextAvailableListener {

   public final InjectableActivity fragment;

   public ShowOnceAction(InjectableActivity activity) {
      this.fragment = activity;
   }

   // Injects the activity only the first time it is called.
   @Override
   public final void onContextAvailable(Context context) {
      InjectableActivity activity = this.fragment;
      // The flag is set before inject, so a call made during injection returns early instead of
      // injecting twice.
      if (!activity.injected) {
         activity.injected = true;
         MainActivityInjector injector = (MainActivityInjector) activity.component();
         MainActivity mainActivity = (MainActivity) activity;
         injector.inject();
      }
   }
}
