/*
 * Applies one of four delay choices on the pre-alarm screen: option 0 passes 0, option 1 passes
 * 10, option 2 passes 30, and any other option passes 120 to the fragment's applyDelay, which
 * stores the value and leaves the screen.
 */
package app.settings;

import android.view.View;

public final class DelayOptionClickListener implements View.OnClickListener {
    public final int option;
    public final PreAlarmFragment host;

    public DelayOptionClickListener(PreAlarmFragment fragment, int i) {
        this.option = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.option;
        PreAlarmFragment fragment = this.host;
        switch (i) {
            case 0: {
                fragment.applyDelay(0);
                break;
            }
            case 1: {
                fragment.applyDelay(10);
                break;
            }
            case 2: {
                fragment.applyDelay(30);
                break;
            }
            default: {
                fragment.applyDelay(120);
                break;
            }
        }
    }

}
