package app.settings;

import android.content.DialogInterface;
import t6.Unit;

/**
 * Every button passes Unit.a and IgnoreErrorHandler.INSTANCE to owner.z. The button index is not
 * checked.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {

  public final p7.h_2 owner;

  public DialogOkListener(p7.h_2 owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Unit unit   = Unit.a;
    var handler = IgnoreErrorHandler.INSTANCE;
    owner.z(unit, handler);
  }
}
