/*
 * Handles clicks on the alarm duration screen through the host fragment. Kind 0 calls goBack, kind
 * 1 saves a duration of 10, and any other kind saves 60, so an unexpected code behaves like the 60
 * choice and is never ignored. The value is passed to saveAlarmDuration exactly as written here.
 */
package app.settings;

import android.view.View;

public final class IntervalClickListener implements View.OnClickListener {
    public final int kind;
    public final AlarmDurationFragment host;

    public IntervalClickListener(AlarmDurationFragment fragment, int i) {
        this.kind = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.kind;
        AlarmDurationFragment fragment = this.host;
        switch (i) {
            case 0: {
                kotlin.reflect.KProperty[] kPropertyArr = AlarmDurationFragment.bindingProperties;
                fragment.goBack();
                break;
            }
            case 1: {
                kotlin.reflect.KProperty[] kPropertyArr = AlarmDurationFragment.bindingProperties;
                fragment.saveAlarmDuration(10);
                break;
            }
            default: {
                kotlin.reflect.KProperty[] kPropertyArr = AlarmDurationFragment.bindingProperties;
                fragment.saveAlarmDuration(60);
                break;
            }
        }
    }

}
