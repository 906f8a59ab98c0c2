/*
 * Runs dependency injection for an InjectableActivity when its context becomes available, using
 * the activity's injected flag to turn repeated callbacks into no-ops.
 */
package webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectOnceListener implements OnContextAvailableListener {

   public final InjectableActivity activity;

   public InjectOnceListener(InjectableActivity activity) {
      this.activity = activity;
   }

   // Injects the activity only the first time it is called.
   @Override
   public final void onContextAvailable(Context context) {
      InjectableActivity activity = this.activity;
      if (!activity.injected) {
         // The flag is set before inject runs, so a failed injection is not retried on a later
         // callback.
         activity.injected = true;
         MainActivityInjector injector = (MainActivityInjector) activity.component();
         injector.inject();
      }
   }
}
