/*
 * Combines a list of futures into one result for a completer, under a deadline. resolve combines
 * the items, schedules a TimeoutDispatcher on the scheduler to fire after timeoutMillis, and
 * attaches a SurfaceListCallback to the combined future on executor. If the combined future is
 * still not done when the timeout fires, the timeout path fails the completer and cancels the
 * future.
 */
package app.adapters;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import callbacks.FutureCombiner;
import callbacks.ResultFuture;
import concurrent.FutureValue;
import futures.CombinedFuture;
import futures.FutureUtils;

public final class SurfaceListResolver implements FutureCombiner.CaptureStreamListener {
    public final List items;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final long timeoutMillis;
    /**
     * Passed on to SurfaceListCallback, which handles the combined result.
     */
    public final boolean cancelOnFailure;

    public SurfaceListResolver(List items, ScheduledExecutorService scheduler, Executor executor, long timeoutMillis, boolean cancelOnFailure) {
        this.items = items;
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.cancelOnFailure = cancelOnFailure;
    }

    @Override
    public final Object resolve(FutureCombiner.CaptureRequestResult completer) {
        List items = this.items;
        ScheduledExecutorService scheduler = this.scheduler;
        Executor executor = this.executor;
        long timeoutMillis = this.timeoutMillis;
        boolean cancelOnFailure = this.cancelOnFailure;
        // FutureUtils.combine must return a CombinedFuture, because the result is cast to one
        // below to add the listener.
        FutureValue futureValue = FutureUtils.combine(items);
        // The deadline counts from this call, not from when the items were created; the scheduled
        // future is handed to the result handler.
        ScheduledFuture timeoutFuture = scheduler.schedule(new TimeoutDispatcher(executor, futureValue, completer, timeoutMillis), timeoutMillis, TimeUnit.MILLISECONDS);
        androidx.appcompat.widget.a_2 callback = new androidx.appcompat.widget.a_2(futureValue, 5);
        ResultFuture listener = completer.cancellationFuture;
        // The callback is attached only when the completer has a cancellationFuture, and it runs
        // on executor.
        if (listener != null) {
            listener.addListener(callback, executor);
        }
        SurfaceListCallback resultHandler = new SurfaceListCallback(cancelOnFailure, completer, timeoutFuture);
        FutureUtils.CallbackListener little = new FutureUtils.CallbackListener<>(futureValue, resultHandler);
        CombinedFuture combined = (CombinedFuture) futureValue;
        combined.addListener(little, executor);
        // The returned label is the same word used in the timeout message.
        return "surfaceList";
    }
}
