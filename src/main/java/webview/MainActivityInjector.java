package webview;

import app.context.ContextHolderSingleton;

public final class MainActivityInjector {

   public final InjectableActivity activity;

   public MainActivityInjector(InjectableActivity activity) {
      this.activity = activity;
   }

   // Sets up the app-wide context holder with the activity's application context.
   public final void inject() {
      // Stores the holder in ContextHolderSingleton; the tests show later calls keep the first
      // holder.
      ContextHolderSingleton.getContextHolder(activity);
   }
}
