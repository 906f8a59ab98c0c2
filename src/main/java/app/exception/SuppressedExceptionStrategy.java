/*
 * Attaches one throwable as suppressed to another. It uses Throwable.addSuppressed when the
 * Android SDK level, read by reflection, is 19 or higher or unknown; otherwise it delegates to the
 * inherited SuppressionHelper behaviour.
 */
package app.exception;

import exceptions.SuppressionHelper;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public class SuppressedExceptionStrategy extends SuppressionHelper {

  @Override
  public final void addSuppressed(Throwable cause, Throwable exception) {
    Intrinsics.checkNotNullParameter(cause, "cause");
    Intrinsics.checkNotNullParameter(exception, "exception");

    // Example: sdkInt 18 takes the super path, while 19 or 30 call addSuppressed directly.
    final Integer sdkInt = SdkVersion.sdkInt;
    // An unknown SDK level counts as new enough
    final boolean sdk19 = sdkInt == null || sdkInt >= 19;
    if (sdk19) {
      cause.addSuppressed(exception);
    } else {
      super.addSuppressed(cause, exception);
    }
  }

  public static final class SdkVersion {

    /**
     * Read once at class initialization. It is null when android.os.Build$VERSION is absent, when
     * the read throws, or when the value is not a positive Integer.
     */
    public static final Integer sdkInt = readSdkInt();

    private static Integer readSdkInt() {
      try {
        final Field fieldSdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
        final Object value = fieldSdkInt.get(null);
        if (value instanceof Integer && (Integer) value > 0) {
          return (Integer) value;
        }
      } catch (Throwable ignore) {
      }
      return null;
    }
  }
}
