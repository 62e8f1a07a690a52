/*
 * Deadline check for a combined future. If the future has not finished when this runs, the
 * completer is failed with a TimeoutException and the future is cancelled.
 */
package app.adapters;

import java.util.concurrent.TimeoutException;

import callbacks.FutureCombiner;
import concurrent.FutureValue;

public final class TimeoutRunnable implements Runnable {
    public final FutureValue future;
    public final FutureCombiner.CaptureRequestResult completer;
    public final long timeoutMillis;

    public TimeoutRunnable(FutureValue future, FutureCombiner.CaptureRequestResult completer, long timeoutMillis) {
        this.future = future;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        FutureValue future = this.future;
        FutureCombiner.CaptureRequestResult completer = this.completer;
        long timeoutMillis = this.timeoutMillis;
        // A finished future, whether it succeeded, failed or was cancelled, leaves the completer
        // untouched.
        if (!future.isDone()) {
            // The completer is failed before the cancel, with a message that includes
            // timeoutMillis. cancel(true) allows running work to be interrupted.
            completer.setException(new TimeoutException(StringConcat.concat("Cannot complete surfaceList within ", timeoutMillis)));
            future.cancel(true);
        }
    }
}
