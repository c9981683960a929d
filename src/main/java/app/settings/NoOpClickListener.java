/*
 * Click listener whose onClick ignores every click and changes no state.
 */
package app.settings;

import android.view.View;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View it) {
    }
}
