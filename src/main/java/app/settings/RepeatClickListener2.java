/*
 * Routes clicks from the buttons of a SettingDateformatFragment back to that fragment, chosen by
 * kind. Kind 2 navigates back, and every other kind calls setFormat with a fixed code.
 */
package app.settings;

import kotlin.reflect.KProperty;
import android.view.View;

import kotlin.reflect.KProperty;

public final class RepeatClickListener2 implements View.OnClickListener {

    public final SettingDateformatFragment owner;
    public final int kind;
    public RepeatClickListener2(SettingDateformatFragment owner, int k) {
        kind = k;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 : {
                SettingDateformatFragment f = owner;
                f.setFormat(2);
                break;
            }

            case 1 : {
                SettingDateformatFragment f = owner;
                f.setFormat(4);
                break;
            }

            case 2 : {
                SettingDateformatFragment f = owner;
                f.navigateBack();
                break;
            }

            case 3 : {
                SettingDateformatFragment f = owner;
                f.setFormat(7);
                break;
            }

            case 4 : {
                SettingDateformatFragment f = owner;
                f.setFormat(9);
                break;
            }

            // Every kind outside 0 to 4, negative ones included, lands here and selects format 11,
            // so an unexpected kind picks a format instead of failing.
            default : {
                SettingDateformatFragment f = owner;
                f.setFormat(11);
                break;
            }
        }
    }
}
