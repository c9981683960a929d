/*
 * onKey returns true unconditionally, so every key event sent to the view it is set on counts as
 * handled and is not passed on.
 */
package app.settings;

import android.view.KeyEvent;
import android.view.View;

import kotlin.reflect.KProperty;

public final class KeyConsumeListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return true;
    }
}
