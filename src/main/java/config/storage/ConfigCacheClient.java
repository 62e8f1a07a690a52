/*
 * Keeps an in-memory Task for a Payload in front of ConfigStorage. getCachedConfigTask starts a
 * ConfigFileReader on executor the first time, and again after a previous load failed; otherwise
 * it returns the same task. putCachedConfig runs a callable on executor and, on success, swaps in
 * a completed task through CacheUpdateContinuation. awaitTask blocks the caller until a task
 * settles or a timeout passes. cachedTask is the shared state, guarded by this instance's monitor.
 */
package config.storage;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import concurrent.IndexedCallable;

public class ConfigCacheClient {

    public static final Map<String, ConfigCacheClient> instances = new HashMap();
    public final Executor executor;
    public final ConfigStorage storage;
    public Task<Payload> cachedTask;
    /**
     * Runs listener callbacks on whichever thread completes the task, so the latch is released
     * without handing off to another thread.
     */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    public static class AwaitListener<TResult>
            implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {

        /**
         * Starts at one, so the first of success, failure or cancellation releases the waiter.
         */
        public final CountDownLatch latch;

        private AwaitListener() {
            latch = new CountDownLatch(1);
        }

        public void onSuccess(TResult result) {
            latch.countDown();
        }

        public void onFailure(Exception ex) {
            latch.countDown();
        }

        public void onCanceled() {
            latch.countDown();
        }
    }

    public ConfigCacheClient(Executor executor, ConfigStorage storage) {
        this.executor = executor;
        this.storage = storage;
        this.cachedTask = null;
    }

    /**
     * Returns the task's result, or throws ExecutionException wrapping the task's exception; a
     * cancelled task has no exception, so the cause is null.
     */
    public static <TResult> TResult awaitTask(
        Task<TResult> task, long timeout, TimeUnit timeUnit)
        throws ExecutionException, InterruptedException, TimeoutException {

        AwaitListener<TResult> listener = new AwaitListener();

        task.addOnSuccessListener(DIRECT_EXECUTOR, listener);
        task.addOnFailureListener(DIRECT_EXECUTOR, listener);
        task.addOnCanceledListener(DIRECT_EXECUTOR, listener);

        // await returns false when the timeout passes before any listener counts down, for example
        // if the task is still running after 5 seconds with a 5-second timeout.
        if (!listener.latch.await(timeout, timeUnit)) {
            throw new TimeoutException("Task await timed out.");
        } else if (task.isSuccessful()) {
            return task.getResult();
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    public synchronized Task<Payload> getCachedConfigTask() {
        // A running task is returned as it is, so concurrent callers share one read. A failed task
        // triggers a fresh read. A successful task is kept even when its result is null, as it is
        // when no file exists.
        if (cachedTask == null || (cachedTask.isComplete() && !cachedTask.isSuccessful())) {
            // use config from disk
            Objects.requireNonNull(storage);
            cachedTask = Tasks.call(executor, new ConfigFileReader(storage));
        }
        return cachedTask;
    }

    public Task<Payload> putCachedConfig(Payload config) {
        // The callable built from this and config runs first; only if it succeeds does
        // CacheUpdateContinuation replace cachedTask, so on failure the cache keeps its old task
        // and the returned task fails.
        return Tasks.call(executor, new IndexedCallable(this, config, 1))
            .onSuccessTask(executor, new CacheUpdateContinuation(this, true, config));
    }
}
