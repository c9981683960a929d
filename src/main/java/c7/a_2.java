/*
 * Attaches a suppressed exception to its cause and picks the implementation by the Android SDK
 * level, which the nested holder reads once by reflection.
 */
package c7;

public class a_2 extends kotlin.internal.PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Integer sdkVersion = a_2.a_3.a;
        // Below SDK level 19 the base implementation is used.
        if (sdkVersion != null && sdkVersion.intValue() < 19) {
            super.addSuppressed(cause, exception);
            return;
        }
        cause.addSuppressed(exception);
    }

    // Holds the Android SDK level, or null when it cannot be read.
    public static final class a_3 {
        public static final Integer a;

        static {
            Integer fallback = null;
            Integer sdkInt;
            try {
                // Reflection lets this lookup run where the Android Build class is absent. Any
                // failure, a non-Integer value, or a value of 0 or less leaves a null.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdkInt = (Integer) value;
                } else {
                    sdkInt = null;
                }
            } catch (Throwable e) {
                sdkInt = null;
            }
            a = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : fallback;
        }
    }
}
