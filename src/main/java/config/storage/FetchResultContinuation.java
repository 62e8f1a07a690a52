/*
 * Continuation that runs once the installation-ID and auth-token tasks settle, and turns them into
 * a fetch-result task. If the ID task has not succeeded, it fails with a ConfigClientException
 * that says so; the token task is checked next in the same way. Otherwise it calls
 * fetchFromBackend with the ID, the token and fetchTime. The task passed to then is never read; an
 * unfinished captured task counts as failed, because isSuccessful is false until it completes.
 */
package config.storage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Objects;

import app.callback.IndexedContinuation;

import errors.ConfigClientException;
import errors.ConfigException;

import installations.InstallationToken;

public final class FetchResultContinuation implements Continuation {
    public final ConfigFetchHandler fetcher;
    public final Task installationIdTask;
    public final Task authTokenTask;
    public final Date fetchTime;

    public FetchResultContinuation(ConfigFetchHandler fetcher, Task installationIdTask, Task authTokenTask, Date fetchTime) {
        this.fetcher = fetcher;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
    }

    @Override
    public final Object then(Task task) {
        ConfigFetchHandler fetcher = this.fetcher;
        Task installationIdTask = this.installationIdTask;
        Task authTokenTask = this.authTokenTask;
        Date fetchTime = this.fetchTime;
        Objects.requireNonNull(fetcher);
        Task result;
        // The ID check comes first, so when both tasks failed only the ID failure is reported.
        if (!installationIdTask.isSuccessful()) {
            result = Tasks.forException(new ConfigClientException(
                "Firebase Installations failed to get installation ID for fetch.",
                installationIdTask.getException()));
        } else if (!authTokenTask.isSuccessful()) {
            result = Tasks.forException(new ConfigClientException(
                "Firebase Installations failed to get installation auth token for fetch.",
                authTokenTask.getException()));
        } else {
            String installationId = (String) installationIdTask.getResult();
            // The token task's result must be an InstallationToken; only its token string is sent
            // to the backend.
            String token = ((InstallationToken) authTokenTask.getResult()).getToken();
            try {
                // The fetch runs directly on the thread executing this continuation, so then
                // returns only after it completes.
                ConfigFetchHandler.FetchResponse response = fetcher.fetchFromBackend(installationId, token, fetchTime);
                // Only a response with fresh configs (status 0) is written to the cache first.
                result = response.status != 0
                    ? Tasks.forResult(response)
                    : fetcher.fetchedConfigsCache.putCachedConfig(response.fetchedConfigs)
                        .onSuccessTask(fetcher.executor, new IndexedContinuation(response, 7));
            } catch (ConfigException e) {
                // A ConfigException from the fetch becomes a failed task instead of propagating,
                // so callers receive it through the returned Task.
                result = Tasks.forException(e);
            }
        }
        return result;
    }
}
