/*
 * A Runnable scheduled by SurfaceListResolver. When the scheduler fires it, run posts a
 * TimeoutRunnable with the same future, completer and timeout to executor, so the deadline check
 * runs on executor rather than the scheduler thread.
 */
package app.adapters;

import java.util.concurrent.Executor;

import callbacks.FutureCombiner;
import concurrent.FutureValue;

public final class TimeoutDispatcher implements Runnable {
    public final Executor executor;
    public final FutureValue future;
    public final FutureCombiner.CaptureRequestResult completer;
    public final long timeoutMillis;

    public TimeoutDispatcher(Executor executor, FutureValue future, FutureCombiner.CaptureRequestResult completer, long timeoutMillis) {
        this.executor = executor;
        this.future = future;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        Executor executor = this.executor;
        FutureValue future = this.future;
        FutureCombiner.CaptureRequestResult completer = this.completer;
        long timeoutMillis = this.timeoutMillis;
        // Each run posts a new TimeoutRunnable; the check itself is not done here.
        executor.execute(new TimeoutRunnable(future, completer, timeoutMillis));
    }
}
