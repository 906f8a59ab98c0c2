package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the project's function objects: Kotlin's Lambda with its arity.
 */
public abstract class ArityLambda<R> extends Lambda<R> {

  public ArityLambda(int arity) {
    super(arity);
  }
}
