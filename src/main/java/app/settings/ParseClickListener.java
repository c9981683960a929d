/*
 * On click, passes the shared repeat value and the parsed text to the fragment's
 * applyRepeatSettings. Both modes behave the same.
 */
package app.settings;

import android.view.View;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ParseClickListener implements View.OnClickListener {
    public final int mode;
    public final RepeatFragment owner;
    public final IntRef value;
    public final ObjectRef text;

    public ParseClickListener(RepeatFragment fragment, IntRef intRef, ObjectRef objectRef, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.value = intRef;
        this.text = objectRef;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Both refs are read when the click happens, so the latest values stored in them
                // are used. Text such as "abc" makes parseInt throw NumberFormatException.
                owner.applyRepeatSettings(value.element, Integer.parseInt((String) text.element));
                return;
            default:
                owner.applyRepeatSettings(value.element, Integer.parseInt((String) text.element));
        }
    }
}
