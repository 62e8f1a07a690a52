/*
 * Each mic click records which side is speaking, then startSpeechRecognition opens the recognizer
 * in that side's language. onActivityResult takes the best match and hands it to translateTask on
 * the IO dispatcher. The bubbles never change directly: they are rebuilt from the DAO's
 * conversations LiveData each time it emits, through bubble. onResume reloads the language pair
 * from preferences on every return. speakTranslation, reached through both TranslationSpeaker
 * callbacks, builds a speech URL and plays it with a MediaPlayer off the main thread.
 */
package app.language2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ConversationAdapter
import app.language.AppResumeTracker
import app.language.AppState
import app.language.Languages
import app.model.Conversation as Bubble
import app.ui.handlers.FragmentClickListener
import app.ui.handlers.ViewClickListener
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.helper.viewModel.ConversationFragmentViewModel
import com.branetor.apps.translate.all.language.translator.ui.activity.LanguageActivity
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import conversation.Conversation
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PreferenceStore
import speech.TranslationSpeaker
import ui.binding.FragmentConversationBinding

/**
 * Gen A's conversation tab: two speakers share the translation pair, the left one speaking its
 * source language and the right one its target. Each mic hears a turn through the system speech
 * recognizer; translateTask translates it, saves it to the conversation table and reads it out,
 * and the bubbles follow the table. Turns of earlier days are dropped when the tab opens.
 */
class ConversationFragment : HiltConversationFragmentBase(), TranslationSpeaker {
    /**
     * Read by onResume and startSpeechRecognition, so it must be set before the fragment resumes,
     * or the lateinit access throws.
     */
    lateinit var preferences: PreferenceStore
    lateinit var binding: FragmentConversationBinding
    lateinit var adapter: ConversationAdapter
    val viewModel: ConversationFragmentViewModel by viewModels()

    /**
     * Exactly one of these two is true after a mic click; startSpeechRecognition picks the
     * recognizer language from them.
     */
    var speakFromLeft = false
    var speakFromRight = false
    var spokenText: String? = null
    var translatedText: String? = null
    var lastSpokenText: String? = null
    val timeFormat = SimpleDateFormat("hh:mm:ss a", Locale.getDefault())
    var fromLanguageId = 0
    var toLanguageId = 0
    var fromLanguageName: String? = null
    var toLanguageName: String? = null
    var leftSpeechEnabled = false
    var rightSpeechEnabled = false

    /**
     * Inflated without attaching to the container, since the fragment manager adds the root
     * itself; binding is usable only from here on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppState.logEvent(requireContext(), "CONVERSATION_FRAGMENT", "LOADED", "CONVERSATION_SCREEN")
        adapter = ConversationAdapter(this, requireContext(), requireActivity())
        binding.rvConversation.layoutManager = LinearLayoutManager(requireContext())
        binding.rvConversation.adapter = adapter
        val dao = viewModel.repository.conversationDao
        // Today's date in dd-MM-yyyy form is the key deleteExceptDate keeps. The delete runs on
        // the IO dispatcher under lifecycleScope, so it is cancelled if the fragment is destroyed
        // first.
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        lifecycleScope.launch(Dispatchers.IO) { dao.deleteExceptDate(today) }
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        // Each emission rebuilds every bubble and scrolls to the newest. An empty table skips the
        // scroll, since position -1 does not exist.
        dao.conversations.observe(viewLifecycleOwner) { rows ->
            adapter.items = rows.map(::bubble)
            adapter.notifyDataSetChanged()
            if (rows.isNotEmpty()) binding.rvConversation.scrollToPosition(rows.size - 1)
        }
        binding.ivLeftMic.setOnClickListener {
            speakFromLeft = true
            speakFromRight = false
            startSpeechRecognition()
        }
        binding.ivRightMic.setOnClickListener {
            speakFromLeft = false
            speakFromRight = true
            startSpeechRecognition()
        }
        binding.ivClearConversation.setOnClickListener(ViewClickListener(this, 3))
        // Gen A's picker for each side: the source as below, the target as the camera tab opens it.
        binding.tvLeftLanguage.setOnClickListener {
            startActivity(Intent(requireContext(), LanguageActivity::class.java)
                .putExtra("isType", "from").putExtra("isSelected", true))
        }
        binding.tvRightLanguage.setOnClickListener(FragmentClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // The pair is read again each time, as LanguageActivity (opened by the two labels) changes it.
        fromLanguageId = preferences.fromIndex()
        toLanguageId = preferences.toIndex()
        // The ids are positions in AppState.languages; a stored index past the list's end throws
        // IndexOutOfBoundsException here.
        fromLanguageName = AppState.languages[fromLanguageId].code
        toLanguageName = AppState.languages[toLanguageId].code
        leftSpeechEnabled = AppResumeTracker.isSupported(Languages.languages[fromLanguageId].code)
        rightSpeechEnabled = AppResumeTracker.isSupported(Languages.languages[toLanguageId].code)
        binding.tvLeftLanguage.text = AppState.languages[fromLanguageId].name
        binding.tvRightLanguage.text = AppState.languages[toLanguageId].name
    }

    /** A saved turn as its bubble: the left speaker's in the left bubble, the right one's in the right. */
    private fun bubble(row: Conversation): Bubble {
        val from = AppState.languages[row.fromLanguageId].flag
        val to = AppState.languages[row.toLanguageId].flag
        // A left turn uses the spoken and translated columns with the source flag first. A right
        // turn uses the *Translate columns with the flags swapped. So a right speaker talking in
        // the target language sees that language's flag first.
        return if (row.fromLeft) {
            Bubble(row.id, true, row.spokenText, row.translatedText, row.toLanguageNameSpoken, row.time, row.right, from, to)
        } else {
            Bubble(row.id, false, row.spokenTextTranslate, row.translatedTextTranslate, row.fromLanguageNameTranslate,
                row.time, row.left, to, from)
        }
    }

    fun startSpeechRecognition() {
        // The index is read fresh from preferences rather than from fromLanguageId or
        // toLanguageId. For example, with speakFromLeft true and fromIndex 3, the recognizer gets
        // AppState.languages[3].code.
        val language = AppState.languages[if (speakFromLeft) preferences.fromIndex() else preferences.toIndex()].code
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech")
        }
        try {
            // Request code 1000 is what onActivityResult matches. A device with no recognizer
            // activity throws ActivityNotFoundException, which becomes the not-supported toast.
            startActivityForResult(intent, 1000)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled recognizer or another request code is ignored. Null data or an empty results
        // list returns before the spinner shows.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The recognizer's best match is the one translated.
            val text = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
            spokenText = text
            // The spinner is shown on the main thread before the work moves to the IO dispatcher,
            // where no view may be touched.
            binding.progressBar.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch { translateTask(text) }
        }
    }

    /**
     * Both TranslationSpeaker callbacks, from this fragment and from the adapter's rows, play
     * speech through speakTranslation.
     */
    override fun speak(text: String, language: String) = speakTranslation(text, language)

    override fun onItemAction(text: String, language: String) = speakTranslation(text, language)

    fun speakTranslation(text: String, code: String) {
        // The base comes from the system property translator.server, with the shown default. The
        // text is URL-encoded, so "good morning" becomes q=good+morning, and tl carries the
        // language code.
        val url = System.getProperty("translator.server", "https://translate.google.com/") +
            "translate_tts?ie=UTF-8&q=" + URLEncoder.encode(text, "UTF-8") + "&tl=$code&client=tw-ob"
        // The cast needs the host activity to be MainActivity, or it throws ClassCastException.
        // When sound is off, only the unmute toast shows and nothing plays.
        if ((requireActivity() as MainActivity).isSoundOn()) {
            playAudioUrl(url)
            Toast.makeText(requireContext(), getString(R.string.tv_speech_wait), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireActivity(), getString(R.string.tv_unmute_sound), Toast.LENGTH_SHORT).show()
        }
    }

    /** prepare() fetches the speech, so the player is made and started off the main thread. */
    fun playAudioUrl(url: String) {
        // Once the fragment is detached, no player is made.
        if (!isAdded) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mediaPlayer = MediaPlayer()
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                mediaPlayer.setDataSource(url)
                // The player frees itself after playback ends, as no field holds it for a later
                // release.
                mediaPlayer.setOnCompletionListener { it.release() }
                // prepare() blocks until the stream is fetched, which is why this coroutine runs
                // on the IO dispatcher.
                mediaPlayer.prepare()
                mediaPlayer.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
