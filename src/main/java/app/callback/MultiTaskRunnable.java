package app.callback;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import camera.UseCaseInfo;
import app.language2.HomeFragment;
import capture.CaptureSessions;
import capture.SurfaceConfigurer;
import com.google.android.gms.common.util.BiConsumer;
import concurrency.ExecutorHolder;
import concurrency.TaskSource;
import dispatch.ResultDispatcher;
import dispatch.ResultsPayload;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;
import payloads.CommonConstants;
import payloads.Payload;
import runtime.Intrinsics;
import tasks.TaskResult;
import text.CharSequenceUtils;

/**
 * Runs one of several unrelated actions chosen by kind. The fields are cast per kind, so
 * constructor arguments must match the kind.
 */
public final class MultiTaskRunnable implements Runnable{
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public MultiTaskRunnable(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                UseCaseCameraController controller = (UseCaseCameraController) this.target;
                String useCaseId = (String) this.firstArg;
                UseCaseInfo useCaseInfo = (UseCaseInfo) this.secondArg;
                Objects.requireNonNull(controller);
                controller.log("Use case " + useCaseId + " UPDATED", null);
                // Unlike activation, this only refreshes the use case's info before rebuilding the
                // camera.
                controller.attachState.updateUseCase(useCaseId, useCaseInfo);
                controller.updateCamera();
                return;
            case 1:
                CaptureSessions.CaptureSessionHolder holder = (CaptureSessions.CaptureSessionHolder) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.firstArg;
                Surface inputSurface = (Surface) this.secondArg;
                // Configures the capture session with the given input surface through the holder's
                // configurer.
                SurfaceConfigurer.configure(holder.configurer, session, inputSurface);
                return;
            case 2:
                ResultDispatcher dispatcher = (ResultDispatcher) this.target;
                TaskResult result = (TaskResult) this.firstArg;
                ResultsPayload payload = (ResultsPayload) this.secondArg;
                dispatcher.listener.onResult(result.getResult(), (List) payload.results);
                return;
            case 3:
                ExecutorHolder holder2 = (ExecutorHolder) this.target;
                Runnable before = (Runnable) this.firstArg;
                TaskSource.Task2 after = (TaskSource.Task2) this.secondArg;
                // Hands before and after to the holder's executor wrapped with tag 13.
                holder2.executor.execute(new ExecutorRunnable(before, after, 13));
                return;
            case 4:
                BiConsumer consumer = (BiConsumer) this.target;
                String key = (String) this.firstArg;
                Payload payload2 = (Payload) this.secondArg;
                int i = CommonConstants.VALUE;
                // The key and payload are passed to the consumer unchanged.
                consumer.accept(key, payload2);
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                String content = (String) this.firstArg;
                String languageCode = (String) this.secondArg;
                int i2 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(content, "$text");
                Intrinsics.checkNotNullParameter(languageCode, "$language");
                // The previous player is released before a new one replaces it, so only one plays
                // at a time.
                homeFragment.releasePlayer();
                MediaPlayer player = homeFragment.mediaPlayer = new MediaPlayer();
                try {
                    Context requireContext = homeFragment.requireContext();
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://translate.google.com/translate_tts?ie=UTF-8&q=");
                    // Long texts are cut to 180 characters and then at the found space
                    try {
                        if (content.length() > 180) {
                            content = content.substring(0, 180);
                            Intrinsics.checkNotNullExpressionValue(content, "this as java.lang.String…ing(startIndex, endIndex)");
                            // If this second substring throws, the exception is swallowed and the
                            // 180-character cut is kept.
                            content = content.substring(0, CharSequenceUtils.indexOfChar(content, ' ', 0, false, 6));
                            Intrinsics.checkNotNullExpressionValue(content, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                    } catch (Exception e) {
                    }
                    try {
                        // If encoding fails, the unencoded text is appended as is.
                        content = URLEncoder.encode(content, "UTF-8");
                    } catch (Exception e2) {
                    }
                    sb.append(content);
                    sb.append("&tl=");
                    sb.append(languageCode);
                    sb.append("&client=tw-ob");
                    Uri parse = Uri.parse(sb.toString());
                    player.setDataSource(requireContext, parse);
                    MediaPlayer mediaPlayer2 = homeFragment.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        // Playback starts only once preparation completes, so the listener is set
                        // before prepare().
                        mediaPlayer2.setOnPreparedListener(MediaPlayer::start);
                    }
                    MediaPlayer mediaPlayer3 = homeFragment.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        // prepare() blocks the calling thread until the data source is ready.
                        mediaPlayer3.prepare();
                    }
                } catch (Exception e3) {
                }
                return;
        }
    }
}
