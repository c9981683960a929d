package app.settings;

import h7.Intrinsics;
import t6.Unit;

/**
 * Stateless singleton. The casts throw ClassCastException on wrong argument types, and otherwise
 * it returns Unit.a.
 */
public final class IgnoreErrorHandler implements g7.q_2 {
  public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();
  @Override
  public Object d(Object cause, Object unused, Object context) {
    Intrinsics.e((Throwable) cause, "cause");
    Intrinsics.e((Unit) unused, "<unused var>");
    Intrinsics.e((x6.f_2) context, "<unused var>");
    return Unit.a;
  }
}
