package webview;

import m.com.atom.ui.MainActivity;

public final class ShowOnceAction implements d.b_2 {

   public final InjectableActivity fragment;

   public ShowOnceAction(InjectableActivity activity) {
      this.fragment = activity;
   }

   // Injects the activity only the first time it is called.
   @Override
   public final void a() {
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
