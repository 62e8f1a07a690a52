/*
 * Runs one of five jobs chosen by `kind`, casting `target`, `firstArg` and `secondArg` to the
 * types that job expects. It updates a use case on a camera controller and refreshes the camera,
 * configures a capture session's input surface, delivers a task result and a results list to a
 * dispatcher's listener, queues a before/after pair on an executor, or passes a key and payload to
 * a BiConsumer. All three fields must be set before `run`; a kind outside 0 to 4 does nothing.
 */
package app.callback;

// The library half of MultiTaskRunnable, kept out of the build (CameraX, ML Kit, Play services and
// Firebase code that R8 merged into the class, kinds 0 to 4 of its run()); its project branch,
// HomeFragment's speech, is app/callback/MultiTaskRunnable.java.

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;
import camera.UseCaseInfo;
import capture.CaptureSessions;
import capture.SurfaceConfigurer;
import com.google.android.gms.common.util.BiConsumer;
import concurrency.ExecutorHolder;
import concurrency.TaskSource;
import dispatch.ResultDispatcher;
import dispatch.ResultsPayload;
import payloads.CommonConstants;
import payloads.Payload;
import tasks.TaskResult;

final class MultiTaskRunnableLibrary {
    int kind;
    Object target, firstArg, secondArg;

    public void run() {
        switch (kind) {
            case 0:
                UseCaseCameraController controller = (UseCaseCameraController) this.target;
                String useCaseId = (String) this.firstArg;
                UseCaseInfo useCaseInfo = (UseCaseInfo) this.secondArg;
                Objects.requireNonNull(controller);
                controller.log("Use case " + useCaseId + " UPDATED", null);
                // The attach state is updated before `updateCamera`, so the refresh sees the new
                // use-case info.
                controller.attachState.updateUseCase(useCaseId, useCaseInfo);
                controller.updateCamera();
                return;
            case 1:
                CaptureSessions.CaptureSessionHolder holder = (CaptureSessions.CaptureSessionHolder) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.firstArg;
                Surface inputSurface = (Surface) this.secondArg;
                SurfaceConfigurer.configure(holder.configurer, session, inputSurface);
                return;
            case 2:
                ResultDispatcher dispatcher = (ResultDispatcher) this.target;
                TaskResult result = (TaskResult) this.firstArg;
                ResultsPayload payload = (ResultsPayload) this.secondArg;
                // `results` is handed over as a raw List with no check on its element type.
                dispatcher.listener.onResult(result.getResult(), (List) payload.results);
                return;
            case 3:
                ExecutorHolder holder2 = (ExecutorHolder) this.target;
                Runnable before = (Runnable) this.firstArg;
                TaskSource.Task2 after = (TaskSource.Task2) this.secondArg;
                // The pair is not run here: it is wrapped as ExecutorRunnable kind 13 and queued,
                // so it runs later on the holder's executor.
                holder2.executor.execute(new ExecutorRunnable(before, after, 13));
                return;
            case 4:
                BiConsumer consumer = (BiConsumer) this.target;
                String key = (String) this.firstArg;
                Payload payload2 = (Payload) this.secondArg;
                int i = CommonConstants.VALUE;
                consumer.accept(key, payload2);
                return;
        }
    }
}
