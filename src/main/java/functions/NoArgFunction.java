package functions;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the project's name.
 */
public interface NoArgFunction<R> extends Function0<R> {
}
