/*
 * Reads text aloud by splitting it into pieces and playing each piece as a streamed audio URL on a
 * MediaPlayer, one after another. speak checks language support and connectivity, then starts the
 * chain on an IO coroutine. playChunks is called again from each player's completion listener, so
 * a piece starts only after the previous one finishes. When the pieces run out, the caller's
 * callback runs and then stopSpeaking releases any remaining player. stopSpeaking can also be
 * called directly to cut playback short.
 */
package com.branetor.apps.domain.usecases

import android.content.Context
import android.media.MediaPlayer
import android.webkit.URLUtil
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import languages.LanguageNames
import java.net.URLEncoder

class GetSpeakUseCase {
    /**
     * Holds the player for the piece now preparing or playing. It is null between pieces and after
     * a stop.
     */
    var mediaPlayer: MediaPlayer? = null
    private var job: Job? = null
    /**
     * Swallows any uncaught exception from the launched coroutine, so it does not reach the
     * default handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    fun speak(
        context: Context,
        isInternetAvailable: Boolean,
        position: Int,
        text: String,
        callBackEnd: () -> Unit
    ) {
        // position indexes the table of speakable language codes. An empty code marks a language
        // without speech, and an out-of-range position throws.
        val code = LanguageNames.speakSupportedLanguages[position]
        if (code.isEmpty()) {
            AppHelpers.showToast(context, context.getString(R.string.text_not_supported))
            return
        }
        if (isInternetAvailable.not()) {
            AppHelpers.showToast(context, context.getString(R.string.text_no_internet_connection))
            return
        }
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val chunks = splitIntoChunks(text)

                // After the last chunk the caller is notified first, then any player still held is released.
                playChunks(chunks.iterator(), code) {
                    callBackEnd.invoke()
                    stopSpeaking()
                }

            } catch (exception: Exception) {
                println("exceptionMediaPlayerInvoke -> ${exception.printStackTrace()}")
            }
        }
    }

    // Splits the text into chunks of at most 150 characters
    private fun splitIntoChunks(text: String): List<String> {
        val chunks = ArrayList<String>()
        var start = 0
        // This cuts at fixed offsets, even mid-word: 320 characters give pieces of 150, 150 and
        // 20. Empty text gives no pieces, so the end callback runs at once.
        while (start < text.length) {
            val end = minOf(start + 150, text.length)
            chunks.add(text.substring(start, end))
            start = end
        }
        return chunks
    }

    fun playChunks(iterator: Iterator<String>, code: String, callBackEnd: () -> Unit) {
        if (iterator.hasNext()) {
            // Each piece is URL-encoded into the q parameter, with the language code sent as tl.
            val speakUrl =
                System.getProperty("translator.server", "https://translate.google.com/") + "translate_tts?ie=UTF-8" + "&q=" + URLEncoder.encode(
                    iterator.next(), "UTF-8"
                ) + "&tl=" + code + "&client=tw-ob"
            if (URLUtil.isValidUrl(speakUrl)) {
                // The next step is captured once, so the completion listener and the failure path
                // both continue with the same iterator.
                val playNext = { playChunks(iterator, code, callBackEnd) }
                try {
                    mediaPlayer = MediaPlayer().apply {
                        // Held at once, so a chunk that fails below still has its player released.
                        mediaPlayer = this
                        setDataSource(speakUrl)
                        // prepareAsync returns at once, and playback begins only when preparation
                        // finishes.
                        setOnPreparedListener { start() }
                        setOnCompletionListener {
                            release()
                            mediaPlayer = null
                            playNext()
                        }
                        prepareAsync()
                    }
                } catch (exception: Exception) {
                    println("exceptionPlayAudio -> ${exception.printStackTrace()}")
                    // A piece that fails during setup is released and skipped, and the run carries
                    // on with the following piece.
                    mediaPlayer?.release()
                    mediaPlayer = null
                    playNext.invoke()
                }
            } else {
                println("Invalid URL: $speakUrl")
                // An invalid URL ends the whole run at once, and the remaining pieces are not
                // played.
                callBackEnd.invoke()
            }
        } else {
            callBackEnd.invoke()
        }
    }

    /**
     * Calls to this method are serialised on this instance. stop runs only while playing, but
     * release always runs, and the field is cleared so a second call does nothing.
     */
    @Synchronized
    fun stopSpeaking() {
        try {
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                release()
            }
            mediaPlayer = null
        } catch (exception: Exception) {
            println("exceptionStopSpeaking -> ${exception.printStackTrace()}")
        }
    }
}
