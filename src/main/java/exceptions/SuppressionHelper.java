/*
 * Attaches one throwable to another as a suppressed exception by reflection, and wraps a new
 * java.util.Random as a Kotlin Random. addSuppressed reads the Method that ReflectionCache's
 * static initializer looks up once, on first use of that nested class. When no matching method was
 * found that field is null and the call does nothing. Any throwable raised inside addSuppressed,
 * including the null-parameter checks, leaves it unchanged through sneakyThrow.
 */
package exceptions;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.PlatformRandomKt;
import kotlin.random.Random;

public class SuppressionHelper {

   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Intrinsics.checkNotNullParameter(cause, "cause");
         Intrinsics.checkNotNullParameter(exception, "exception");
         Method addSuppressedMethod = SuppressionHelper.ReflectionCache.addSuppressedMethod;
         if (addSuppressedMethod != null) {
            // Reflection wraps an exception thrown by the target method in
            // InvocationTargetException, and that wrapper is what propagates.
            addSuppressedMethod.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; its RuntimeException return type only lets this throw
         // statement compile while checked types escape undeclared.
         throw sneakyThrow(thrown);
      }

   }

   public Random createImplementation() {
      return PlatformRandomKt.asKotlinRandom(new java.util.Random());
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class ReflectionCache {

      public static final Method addSuppressedMethod;

      static {
         // getMethods lists Throwable's public methods, inherited ones included, and the search
         // scans that whole array.
         Method[] throwableMethods = Throwable.class.getMethods();
         Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
         int count = throwableMethods.length;
         int index = 0;

         Method method;
         while(true) {
            // Reaching the end resets method to null, so a failed search caches null rather than
            // the last element inspected.
            if (index >= count) {
               method = null;
               break;
            }

            method = throwableMethods[index];
            boolean matches = false;
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
               Class[] parameterTypes = method.getParameterTypes();
               Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
               // A parameter count other than one leaves this null, which never equals
               // Throwable.class, so only addSuppressed(Throwable) matches.
               Class singleParameterType = null;
               if (parameterTypes.length == 1) {
                  singleParameterType = parameterTypes[0];
               }

               if (Intrinsics.areEqual(singleParameterType, Throwable.class)) {
                  matches = true;
               }
            }

            if (matches) {
               break;
            }

            ++index;
         }

         addSuppressedMethod = method;
         int methodCount = throwableMethods.length;

         // The getSuppressed lookup result is not kept.
         for(index = 0; index < methodCount; ++index) {
            if (Intrinsics.areEqual(throwableMethods[index].getName(), "getSuppressed")) {
               break;
            }
         }
      }
   }
}
