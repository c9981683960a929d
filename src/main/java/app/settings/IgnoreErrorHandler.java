/*
 * Cancellation callback that does nothing. It only checks at runtime that its three arguments are
 * a non-null Throwable, Unit and CoroutineContext, then returns Unit; callers share the single
 * INSTANCE.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class IgnoreErrorHandler implements Function3<Object, Object, Object, Unit> {
  public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();
  @Override
  public Unit invoke(Object cause, Object unused, Object context) {
    // A wrong argument type throws ClassCastException, and a null argument fails the null check.
    Intrinsics.checkNotNullParameter((Throwable) cause, "cause");
    Intrinsics.checkNotNullParameter((Unit) unused, "<unused var>");
    Intrinsics.checkNotNullParameter((CoroutineContext) context, "<unused var>");
    return Unit.INSTANCE;
  }
}
