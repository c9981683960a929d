/*
 * Builds its execution targets from one ExecutorService: a main-looper Handler, a
 * MainThreadExecutor given this instance, and an l_2 wrapping the service. The dispatcher is
 * derived from that l_2 once in the constructor and cached, so getDispatcher returns the same
 * object on every call instead of calling i_2.b each time as the interface default does.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import p7.i_2;
import p7.w;

import y2.l_2;

public final class DefaultTaskExecutor implements TaskExecutor {

    public final Handler handler;

    public final MainThreadExecutor mainHandler;

    public final l_2 executor;

    public final w dispatcher;

    public DefaultTaskExecutor(ExecutorService executorService) {
        // Bound to the main looper, so posts run on the main thread whatever thread constructs
        // this executor.
        this.handler = new Handler(Looper.getMainLooper());
        this.mainHandler = new MainThreadExecutor(this);
        l_2 serialExecutor = new l_2(executorService);
        this.executor = serialExecutor;
        this.dispatcher = i_2.b(serialExecutor);
    }

    @Override
    public final MainThreadExecutor getMainHandler() {
        return this.mainHandler;
    }

    @Override
    public final w getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final l_2 getExecutor() {
        return this.executor;
    }

}
