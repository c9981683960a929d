/*
 * Rejects any inserted text that occurs inside the string "^:", such as a lone ":" or "^", by
 * returning an empty replacement; returning null keeps all other input as typed.
 */
package app.settings;

import android.text.InputFilter;
import android.text.Spanned;

public final class ColonInputFilter implements InputFilter {

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned dest, int i3, int i4) {
        if (source == null || !kotlin.text.StringsKt.contains("^:", source + "", false)) {
            return null;
        }
        return "";
    }
}
