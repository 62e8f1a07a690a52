/*
 * Bundles a deferred call as a target object, two arguments and an integer kind, so one Runnable
 * class can carry several unrelated callbacks to an executor or handler. The constructor stores
 * the four values, and run() picks a branch by kind and casts the three objects to the types that
 * branch expects. A kind paired with the wrong objects fails with ClassCastException only when
 * run, not at construction. Kinds 0 to 3 each have their own branch, and any other kind submits a
 * wrapped task to an executor.
 */
package app.callback;

import androidx.emoji2.text.EmojiCompatInitializer;
import camera.UseCaseInfo;
import concurrency.ExecutorHolder;
import concurrency.TaskSource;
import dispatch.ResultDispatcher;
import dispatch.ResultsPayload;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import tasks.TaskResult;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Argument order differs from field order: kind is passed last here.
     */
    public DispatchRunnable(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UseCaseCameraController controller = (UseCaseCameraController) this.target;
                String useCaseId = (String) this.firstArg;
                UseCaseInfo useCaseInfo = (UseCaseInfo) this.secondArg;
                Objects.requireNonNull(controller);
                controller.log("Use case " + useCaseId + " ACTIVE", null);
                // The attach state is marked active and updated before updateCamera runs, so the
                // camera update works from state that already includes this use case and its
                // latest info.
                controller.attachState.setActive(useCaseId, useCaseInfo);
                controller.attachState.updateUseCase(useCaseId, useCaseInfo);
                controller.updateCamera();
                return;
            case 1:
                EmojiCompatInitializer.b_2 state = (EmojiCompatInitializer.b_2) this.target;
                androidx.emoji2.text.d_2.h_2 loader = (androidx.emoji2.text.d_2.h_2) this.firstArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.secondArg;
                Objects.requireNonNull(state);
                try {
                    // A null provider becomes a RuntimeException that the catch below handles like
                    // any other failure: the loader receives the error and the executor is shut
                    // down.
                    androidx.emoji2.text.d_2.c_2 fontProvider = androidx.emoji2.text.c_2.a(state.a);
                    if (fontProvider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.i_2.b_2 metadataHolder = (androidx.emoji2.text.i_2.b_2) fontProvider.a;
                    synchronized (metadataHolder.d) {
                        // The executor is stored while holding the lock on the holder's d object,
                        // before loading starts, so it is already set when the load callback below
                        // runs.
                        metadataHolder.f = executor;
                    }
                    fontProvider.a.a(new androidx.emoji2.text.e_2(state, loader, executor));
                    return;
                } catch (Throwable t) {
                    loader.a(t);
                    executor.shutdown();
                    return;
                }
            case 2:
                ResultDispatcher dispatcher = (ResultDispatcher) this.target;
                TaskResult result = (TaskResult) this.firstArg;
                ResultsPayload payload = (ResultsPayload) this.secondArg;
                // The task result is unwrapped and passed with the payload's list to the
                // dispatcher's listener.
                dispatcher.listener.onResult(result.getResult(), (List) payload.results);
                return;
            case 3:
                ResultDispatcher dispatcher2 = (ResultDispatcher) this.target;
                String name = (String) this.firstArg;
                List data = (List) this.secondArg;
                dispatcher2.listener.onResult(name, data);
                return;
            default:
                // Any kind other than 0 to 3 lands here: the two tasks are wrapped in an
                // ExecutorTask with the value 10 and handed to the holder's executor instead of
                // running on this thread.
                ExecutorHolder holder = (ExecutorHolder) this.target;
                Runnable before = (Runnable) this.firstArg;
                TaskSource.Task2 after = (TaskSource.Task2) this.secondArg;
                holder.executor.execute(new ExecutorTask(before, after, 10));
                return;
        }
    }
}
