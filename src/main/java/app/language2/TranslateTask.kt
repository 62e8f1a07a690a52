/*
 * Translates one spoken phrase for ConversationFragment. It fetches a translation page with Jsoup
 * and takes the text of the first result-container element. speakFromLeft or speakFromRight sets
 * the direction: left goes from the fromIndex language to the toIndex language, and right swaps
 * them. Each side saves a Conversation row with its own fields filled and the other side's fields
 * set to "NA". The fetch runs in the caller's context and all view work switches to
 * Dispatchers.Main. On success the result is stored, lastSpokenText is stamped, and speech plays
 * if sound is on. The loading indicators are hidden on success, on an empty result and on error,
 * but only while the fragment is added.
 */
package app.language2

import android.view.View
import android.widget.Toast
import conversation.Conversation
import app.language.AppState
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.select.Elements

/**
 * Jsoup get() blocks on whatever dispatcher calls this; if neither speakFromLeft nor
 * speakFromRight is set, nothing happens and the loading indicators are left as they are.
 */
internal suspend fun ConversationFragment.translateTask(spokenText: String) {
    try {
        // speakFromLeft is tested first, so if both flags are set only the left path runs.
        if (speakFromLeft) {
            // Left speaker translates from the fromIndex language into the toIndex language.
            // spokenText is URL-encoded into the query, so "&" or "#" stays part of the text.
            val translatedText =
                Jsoup.connect("${System.getProperty("translator.server", "https://translate.google.com/")}m?hl=en&sl=${
                        AppState.languages[preferences.fromIndex()].code
                }&tl=${
                        AppState.languages[preferences.toIndex()].code
                }&ie=UTF-8&prev=_m&q=${URLEncoder.encode(spokenText, "UTF-8")}").get()
            // Parsing the fetched Document and all view and view-model work happen on Main.
            withContext(Dispatchers.Main) {
                val resultElementsLeft: Elements = translatedText.getElementsByClass("result-container")
                // With no result-container element, translation_failed is shown and no row is
                // saved and no speech plays.
                if (resultElementsLeft.isNotEmpty()) {
                    val translatedTextFirstElementLeft = resultElementsLeft[0]
                    val translatedText: String = translatedTextFirstElementLeft.text()

                    // The local translatedText shadows the fragment property, so the qualified
                    // name is needed to store it.
                    this@translateTask.translatedText = translatedText
                    // storedCurrentDate is the current day as two-digit day, two-digit month and
                    // four-digit year in the default locale, saved as the row's last date.
                    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    var storedCurrentDate = sdf.format(Date())
                    // The flag is checked again after the fetch; if it was cleared meanwhile, the
                    // text is still stored but no row is saved and no speech plays.
                    if (speakFromLeft) {
                        val sdf = timeFormat
                        // lastSpokenText receives a timestamp from timeFormat, not spoken text,
                        // and becomes the row's time.
                        lastSpokenText = sdf.format(Date())
                        // The row's spokenText comes from the fragment's spokenText property, not
                        // the parameter; if that property or a language name is null, the !!
                        // throws and the catch below shows no_translation, since that exception
                        // has no message.
                        viewModel.addConversation(
                            Conversation(0, spokenText = this@translateTask.spokenText!!, translatedText = translatedText, "NA",
                                "NA", time = lastSpokenText!!, fromLanguageId,
                                toLanguageId, fromLanguageName!!, toLanguageName!!,
                                fromLanguageNameTranslate = "NA", toLanguageNameTranslate = "NA", fromLeft = true,
                                fromRight = false, left = leftSpeechEnabled, right = rightSpeechEnabled, storedCurrentDate)
                        )
                        val language = toLanguageName
                        // Speech is requested with toLanguageName as the tl value and the
                        // translated text URL-encoded in the query.
                        val ttsUrl = "${System.getProperty("translator.server", "https://translate.google.com/")}translate_tts?ie=UTF-8&q=${URLEncoder.encode(translatedText, "UTF-8")}&tl=$language&client=tw-ob"

                        // Speech plays only when MainActivity reports sound on; otherwise the user
                        // is told to unmute and nothing plays.
                        if ((requireActivity() as MainActivity).isSoundOn()) {
                            playAudioUrl(ttsUrl)
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.tv_speech_wait),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(requireActivity(),
                                getString(R.string.tv_unmute_sound),
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Handle the case when the resultElements list is empty
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.translation_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // isAdded is checked so the loading views are touched only while the fragment is
                // still attached.
                if (isAdded) {
                    (requireActivity() as MainActivity).hideLoading(requireActivity())
                    binding.progressBar.visibility = View.GONE
                }
            }
        } else if (speakFromRight) {
            // Right speaker: source and target indices are swapped relative to the left path.
            val translatedText =
                Jsoup.connect("${System.getProperty("translator.server", "https://translate.google.com/")}m?hl=en&sl=${
                        AppState.languages[preferences.toIndex()].code
                }&tl=${
                        AppState.languages[preferences.fromIndex()].code
                }&ie=UTF-8&prev=_m&q=${URLEncoder.encode(spokenText, "UTF-8")}").get()
            withContext(Dispatchers.Main) {
                val resultElementsRight: Elements =
                    translatedText.getElementsByClass("result-container")

                if (resultElementsRight.isNotEmpty()) {
                    val translatedTextFirstElementRight = resultElementsRight[0]
                    val translatedText: String = translatedTextFirstElementRight.text()

                    this@translateTask.translatedText = translatedText

                    if (speakFromRight) {
                        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        var storedCurrentDate = sdf.format(Date())

                        val sdf2 = timeFormat
                        lastSpokenText = sdf2.format(Date())

                        // Right-side rows fill the Translate fields and set the Spoken ones to
                        // "NA", the mirror of the left row, with fromRight true and fromLeft
                        // false.
                        viewModel.addConversation(
                            Conversation(0, time = lastSpokenText!!,
                                fromLeft = false,
                                fromLanguageId = fromLanguageId,
                                toLanguageId = toLanguageId,
                                spokenText = "NA",
                                translatedText = "NA",
                                spokenTextTranslate = this@translateTask.spokenText!!,
                                translatedTextTranslate = translatedText,
                                fromLanguageNameSpoken = "NA",
                                toLanguageNameSpoken = "NA",
                                fromLanguageNameTranslate = fromLanguageName!!,
                                toLanguageNameTranslate = toLanguageName!!, fromRight = true,
                                left = leftSpeechEnabled, right = rightSpeechEnabled, lastConversationDate = storedCurrentDate))
                        // Speech uses fromLanguageName as tl, since the right path translates into
                        // the fromIndex language.
                        val language = fromLanguageName
                        val ttsUrl = "${System.getProperty("translator.server", "https://translate.google.com/")}translate_tts?ie=UTF-8&q=${URLEncoder.encode(translatedText, "UTF-8")}&tl=$language&client=tw-ob"
                        if ((requireActivity() as MainActivity).isSoundOn()) {
                            playAudioUrl(ttsUrl)
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.tv_speech_wait),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {Toast.makeText(requireActivity(),
                            getString(R.string.tv_unmute_sound),
                            Toast.LENGTH_SHORT).show()
                        }
                    }

                }
                else {
                    // Handle the case when the resultElements list is empty
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.translation_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if (isAdded) {
                    (requireActivity() as MainActivity).hideLoading(requireActivity())
                    binding.progressBar.visibility = View.GONE
                }

            }
        }
    } catch (e: Exception) {
        // Any exception from the fetch, the parsing or either Main block lands here; the UI is
        // touched only while the fragment is still added.
        withContext(Dispatchers.Main) {
            if (isAdded) {
                (requireActivity() as MainActivity).hideLoading(requireActivity())
                // A DNS failure is taken as no connection; every other error, one without a
                // message too, shows the generic message.
                if (e.message?.contains("unable to resolve host", ignoreCase = true) == true) {
                    Toast.makeText(
                        requireContext(), getString(R.string.connect_internet),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else { Toast.makeText(requireContext(), getString(R.string.no_translation),
                    Toast.LENGTH_SHORT).show()
                }
                binding.progressBar.visibility = View.GONE
            }
        }

    }
}
