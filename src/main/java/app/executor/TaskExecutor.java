/*
 * Contract for a main-thread executor and an l_2 executor; the default dispatcher and
 * executeOnExecutor both route through getExecutor.
 */
package app.executor;

import p7.i_2;
import p7.w;

import y2.l_2;

public interface TaskExecutor {
    MainThreadExecutor getMainHandler();

    default w getDispatcher() {
        return i_2.b(getExecutor());
    }

    default void executeOnExecutor(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    l_2 getExecutor();

}
