/*
 * Serves several callback interfaces from one object: each member casts `target` to the type it
 * needs, and `apply` also branches on `kind`. Kind 1 fills the shared ProcessCameraProvider with a
 * CameraX and the application context. Kind 3 POSTs a gzipped JSON event batch through a
 * CctTransportBackend and turns every outcome into an HttpResponse. Every other kind reads a
 * cursor into a map of metadata sets keyed by event id. The other members forward analytics
 * events, hand a surface its termination completer, or copy a task's outcome into a
 * TaskCompletionSource.
 */
package app.adapters

// The library half of CallbackAdapter, kept out of the build (Play services Tasks, CameraX,
// Firebase datatransport and Crashlytics code that R8 merged into the class); its project
// branches, onChanged and onComplete, are app/adapters/CallbackAdapter.kt.

import android.database.Cursor
import android.os.Bundle
import androidx.camera.lifecycle.ProcessCameraProvider
import arch.ResultListener
import cct.CctTransportBackend
import cctmodel.JsonParser
import cctmodel.ParsedResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.TaskCompletionSource
import core.CameraX
import crashanalytics.AnalyticsBridge
import encoders.EncodingException
import eventlogging.EventLogger
import eventstore.EventStore
import futures.FutureCombiner
import jsonencoders.JsonEventWriter
import logging.TransportLog
import utils.ContextUtil
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * `kind` matters only in `apply`; a `target` of the wrong type for the member called fails with
 * ClassCastException at its cast.
 */
class CallbackAdapter(val target: Any, val kind: Int) :
    FutureCombiner.CaptureStreamListener, ResultListener, EventStore.CursorFunction,
    EventLogger, Continuation<Any, Any>, OnCompleteListener<Any>, Observer<Any?> {
    /**
     * Needs an AnalyticsBridge target and passes the name and bundle through unchanged.
     */
    override fun logEvent(p0: String, p1: Bundle?) {
        (target as AnalyticsBridge).logger.logEvent(p0, p1)
    }

    /**
     * Kinds other than 1 and 3, 0 and 2 among them, all take the cursor branch, which returns
     * null.
     */
    override fun apply(p0: Any?): Any? {
        when (kind) {
            1 -> {
                val context = target as Context
                val cameraX = p0 as CameraX
                // `sAppInstance` is shared, so each kind-1 call overwrites the CameraX and context
                // set by the one before it.
                val cameraProvider = ProcessCameraProvider.sAppInstance
                cameraProvider.mCameraX = cameraX
                cameraProvider.mContext = ContextUtil.getApplicationContext(context)
                return cameraProvider
            }

            3 -> {
                val backend = target as CctTransportBackend
                val transportRequest = p0 as CctTransportBackend.HttpRequest
                TransportLog.info(
                    "CctTransportBackend",
                    "Making request to: %s",
                    transportRequest.url
                )
                val httpURLConnection =
                    transportRequest.url.openConnection() as HttpURLConnection
                // A fixed 30-second connect timeout; the read timeout comes from the backend.
                httpURLConnection.connectTimeout = 30000
                httpURLConnection.readTimeout = backend.readTimeout
                httpURLConnection.doOutput = true
                // Redirects are not followed here; 301, 302 and 307 come back with their Location
                // URL instead.
                httpURLConnection.instanceFollowRedirects = false
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.8")
                )
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is sent only when the request carries a key.
                val str = transportRequest.apiKey
                if (str != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", str)
                }
                // The inner `use` closes the gzip stream first, which writes its trailer before
                // the connection's output closes. ConnectException and UnknownHostException are
                // IOExceptions, so their clauses must come before the IOException one, or these
                // failures would be reported as 400 instead of 500.
                try {
                    httpURLConnection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                            (backend.dataEncoder as JsonEventWriter).encode(
                                transportRequest.requestBody,
                                BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    TransportLog.error(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.error(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    TransportLog.error(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.error(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                }
                val responseCode = httpURLConnection.responseCode
                TransportLog.info(
                    "CctTransportBackend",
                    "Status Code: %d",
                    responseCode
                )
                TransportLog.debug(
                    "CctTransportBackend",
                    "Content-Type: %s",
                    httpURLConnection.getHeaderField("Content-Type")
                )
                TransportLog.debug(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    httpURLConnection.getHeaderField("Content-Encoding")
                )
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return CctTransportBackend.HttpResponse(
                        responseCode,
                        URL(httpURLConnection.getHeaderField("Location")),
                        0L
                    )
                }
                // Any other status, for example 404 or 503, is returned with no URL and a wait of
                // 0; only a 200 body is read.
                if (responseCode != 200) {
                    return CctTransportBackend.HttpResponse(responseCode, null, 0L)
                }

                // The body is unzipped only when the response says Content-Encoding "gzip"; with
                // no such header the raw stream is parsed.
                httpURLConnection.inputStream.use { inputStream ->
                    var inputStream2: InputStream? = null
                    if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        inputStream2 = GZIPInputStream(inputStream)
                    }
                    val inputStream1 = inputStream2 ?: inputStream
                    inputStream1.use { stream ->
                        val parsedResponse = JsonParser.parse(BufferedReader(
                            InputStreamReader(
                                stream
                            )
                        )) as ParsedResponse
                        // The server's nextRequestWaitMillis becomes the response's wait time.
                        return CctTransportBackend.HttpResponse(
                            responseCode,
                            null,
                            parsedResponse.nextRequestWaitMillis
                        )
                    }
                }
            }

            else -> {
                // Fills the caller's map in place. Column 0 is the event id, and columns 1 and 2
                // are the metadata strings. Rows (7, a, b) and (7, c, d) both go into the set
                // under 7, which is made on first sight.
                val metadataByEventId =
                    target as MutableMap<Long, MutableSet<EventStore.Metadata>>

                val cursor = p0 as Cursor
                // Reads from the cursor's current position to its end and leaves the cursor open.
                while (cursor.moveToNext()) {
                    val long = cursor.getLong(0)
                    var set: MutableSet<EventStore.Metadata>? = metadataByEventId[long]
                    if (set == null) {
                        set = HashSet()
                        metadataByEventId[long] = set
                    }
                    set.add(EventStore.Metadata(cursor.getString(1), cursor.getString(2), null))
                }
                return null
            }
        }
    }

    /**
     * Stores the completer under the surface's own lock, so code that reads `terminationCompleter`
     * under that lock sees it. The returned string labels the future.
     */
    override fun attachCompleter(p0: FutureCombiner.CaptureRequestResult): Any {
        val surface = target as TerminableSurface
        synchronized(surface.lock) { surface.terminationCompleter = p0 }
        return "DeferrableSurface-termination($surface)"
    }

    /**
     * `trySetResult` and `trySetException` do nothing once the source has completed, so a second
     * outcome is dropped instead of throwing.
     */
    override fun then(p_task: Task<Any>): Any? {
        val completionSource = target as TaskCompletionSource<Any>
        if (p_task.isSuccessful) {
            completionSource.trySetResult(p_task.result)
        } else {
            completionSource.trySetException(p_task.exception!!)
        }
        return null
    }
}
