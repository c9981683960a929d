/*
 * Dialog button listener that resumes a suspended coroutine with Unit, letting the awaiting code
 * continue. The no-op IgnoreErrorHandler is passed with resume and is called if the continuation
 * was already cancelled.
 */
package app.settings;

import android.content.DialogInterface;
import kotlin.Unit;

public final class DialogOkListener implements DialogInterface.OnClickListener {

  public final kotlinx.coroutines.CancellableContinuation<Unit> owner;

  public DialogOkListener(kotlinx.coroutines.CancellableContinuation<Unit> owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Unit unit   = Unit.INSTANCE;
    var handler = IgnoreErrorHandler.INSTANCE;
    owner.resume(unit, handler);
  }
}
