package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The project's null and equality checks, handed on to Kotlin's Intrinsics.
 */
public final class NullChecks {

  private NullChecks() {
  }

  public static void checkParameterNotNull(Object value, String name) {
    Intrinsics.checkNotNullParameter(value, name);
  }

  public static void checkValueNotNull(Object value, String expression) {
    Intrinsics.checkNotNullExpressionValue(value, expression);
  }

  public static void checkNotNull(Object value) {
    Intrinsics.checkNotNull(value);
  }

  public static boolean areEqual(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }
}
