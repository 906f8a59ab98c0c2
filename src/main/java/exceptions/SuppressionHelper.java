package exceptions;

import c7.c_2;

import java.lang.reflect.Method;

public class SuppressionHelper {

   /**
    * This calls Throwable.addSuppressed through the cached reflective handle. It does nothing when
    * the lookup at class load found no match.
    */
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         j5.a_2.f(cause, "cause");
         j5.a_2.f(exception, "exception");
         Method addSuppressedMethod = SuppressionHelper.ReflectionCache.addSuppressedMethod;
         if (addSuppressedMethod != null) {
            addSuppressedMethod.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         // Any failure, including one from invoke, is rethrown unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }

   }

   public c_2 createImplementation() {
      return new c7.b_2();
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast unchecked, so the throwable escapes without being declared or
      // wrapped.
      throw (T) thrown;
   }

   /**
    * The lookup runs once, at class initialization. It keeps the first public method named
    * addSuppressed with exactly one Throwable parameter, or null if there is none.
    */
   public static final class ReflectionCache {

      public static final Method addSuppressedMethod;

      static {
         Method[] throwableMethods = Throwable.class.getMethods();
         j5.a_2.e(throwableMethods, "throwableMethods");
         int count = throwableMethods.length;
         int index = 0;

         Method method;
         while(true) {
            if (index >= count) {
               method = null;
               break;
            }

            method = throwableMethods[index];
            boolean matches = false;
            if (j5.a_2.a(method.getName(), "addSuppressed")) {
               Class[] parameterTypes = method.getParameterTypes();
               j5.a_2.e(parameterTypes, "it.parameterTypes");
               Class singleParameterType = null;
               if (parameterTypes.length == 1) {
                  singleParameterType = parameterTypes[0];
               }

               if (j5.a_2.a(singleParameterType, Throwable.class)) {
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
            if (j5.a_2.a(throwableMethods[index].getName(), "getSuppressed")) {
               break;
            }
         }
      }
   }
}
