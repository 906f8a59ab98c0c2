package webview;

import androidx.fragment.app.FragmentActivity;

/**
 * An activity that is injected once, when its context first becomes available.
 */
public abstract class InjectableActivity extends FragmentActivity {

   // Set by InjectOnceListener before it injects.
   public boolean injected;

   public InjectableActivity() {
      super();
      // Registered in the constructor, so it is in place before the context first becomes
      // available.
      addOnContextAvailableListener(new InjectOnceListener(this));
   }

   public Object component() {
      return new MainActivityInjector(this);
   }
}
