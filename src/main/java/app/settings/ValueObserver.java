/*
 * LiveData observer whose type chooses only the cast applied before a value is stored in the
 * shared cell. Types 3 and 8 expect a String. Every other type, including negatives and values
 * above 9, expects an Integer.
 */
package app.settings;

import kotlin.jvm.internal.Ref;
import androidx.lifecycle.Observer;

/**
 * Copies each observed value into target.element, so holders read later, as DateSetListener3 does, hold
 * the latest value.
 */
public final class ValueObserver implements Observer {
    public final int type;
    /**
     * Owned by the caller, which reads element later; this observer only writes it and never
     * clears it.
     */
    public final Ref.ObjectRef target;

    public ValueObserver(Ref.ObjectRef target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        // Each single-case switch either matches and returns or falls through to the next check,
        // so exactly one store happens per call.
        switch (type) {
            case 0: {
                Integer n = (Integer) newValue;
                target.element = n;
                return;
            }
        }
        switch (type) {
            case 1: {
                Integer n = (Integer) newValue;
                target.element = n;
                return;
            }
        }
        switch (type) {
            case 2: {
                Integer n = (Integer) newValue;
                target.element = n;
                return;
            }
        }
        switch (type) {
            case 3: {
                String lst1 = (String) newValue;
                target.element = lst1;
                return;
            }
        }
        switch (type) {
            case 4: {
                Integer n = (Integer) newValue;
                target.element = n;
                return;
            }
        }
        switch (type) {
            case 5: {
                Integer n = (Integer) newValue;
                target.element = n;
                return;
            }
        }
        switch (type) {
            case 6: {
                Integer n = (Integer) newValue;
                target.element = n;
                return;
            }
        }
        switch (type) {
            case 7: {
                Integer n = (Integer) newValue;
                target.element = n;
                return;
            }
        }
        switch (type) {
            case 8: {
                String lst1 = (String) newValue;
                target.element = lst1;
                return;
            }
        }
        switch (type) {
            case 9: {
                Integer n = (Integer) newValue;
                target.element = n;
                return;
            }
        }
        // Reached for any type not matched above. A null value passes the cast and is stored as
        // null, while a value of another class throws ClassCastException.
        Integer n = (Integer) newValue;
        target.element = n;
    }

}
