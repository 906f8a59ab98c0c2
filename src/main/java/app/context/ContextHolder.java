/*
 * Holds a single Context in a final, publicly readable field.
 */
package app.context;

import android.content.Context;

public final class ContextHolder {

  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
