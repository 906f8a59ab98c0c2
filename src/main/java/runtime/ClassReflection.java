package runtime;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassReflection {

  private ClassReflection() {
  }

  // A Java class as the KClass that the lifecycle and navigation libraries take.
  public static <T> KClass<T> classOf(Class<T> type) {
    return JvmClassMappingKt.getKotlinClass(type);
  }
}
