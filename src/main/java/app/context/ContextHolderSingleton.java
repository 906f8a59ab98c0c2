/*
 * Keeps one process-wide ContextHolder, built on the first getContextHolder call and returned
 * unchanged by later calls. The static initializer creates the instance before any call, so the
 * lock object exists on first use.
 */
package app.context;

import android.content.Context;

public final class ContextHolderSingleton {

  public static ContextHolderSingleton instance;
  public ContextHolder holder;

  public ContextHolderSingleton() {
    holder = null;
  }

  static {
    instance = new ContextHolderSingleton();
  }

  public static ContextHolder getContextHolder(Context context) {
    // Locking on the instance makes the null check and the creation one step, so concurrent first
    // calls build only one holder. Later calls ignore their context argument.
    synchronized (ContextHolderSingleton.instance) {
      if (ContextHolderSingleton.instance.holder == null) {
        // Prefer the application context so no short-lived context is kept
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
          appContext = context;
        }
        ContextHolderSingleton.instance.holder = new ContextHolder(appContext);
      }
      return ContextHolderSingleton.instance.holder;
    }
  }
}
