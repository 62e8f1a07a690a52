/*
 * A two-person conversation screen: each speaker's mic or language label sets which side is
 * talking and opens the system speech recognizer in that side's stored language. onActivityResult
 * takes the first recognized string and shows the loading view, then translates it on an IO
 * coroutine inside insertConversation and passes a Conversation to saveMessage on the main thread.
 * A LiveData of conversations from the view model's DAO feeds the adapter. The sourceRequested and
 * targetRequested flags are shared: they pick both the recognizer language and the translation
 * direction. Hilt wiring creates the component lazily under a lock, wraps the context once and
 * injects pref in onAttach, before onCreate reads it.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.conversation

import adapters.ConversationAdapter

import ads.AdManager

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.internal.Preconditions

import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.helper.viewModel.ConversationFragmentViewModel
import com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.FragmentMain

import common.AppConstants

import dagger.hilt.internal.GeneratedComponentManager

import conversation.ConversationFragmentInjector

import dagger.hilt.android.internal.managers.FragmentComponentManager

import databinding.FragmentConversationBinding

import di.FragmentComponentImpl

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import dagger.hilt.android.flags.FragmentGetContextFix

import dagger.hilt.internal.GeneratedComponentManagerHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import conversation.Conversation
import common.translatePage

import prefs.AppPreferences

import utils.hideKeyboard

/**
 * Implements the generated-component holder interfaces so Hilt can reach this fragment's component
 * through generatedComponent() and componentManager().
 */
class ConversationFragment : Fragment(), GeneratedComponentManagerHolder, GeneratedComponentManager<Any> {

    /**
     * Created once by initializeComponentContext from the host context and returned by getContext.
     */
    var componentContext: ContextWrapper? = null
    /**
     * When false, getContext returns null as soon as the fragment's base context is gone.
     */
    var disableGetContextFix = false
    /**
     * Assigned during onAttach; onCreate, onResume and the click handlers read it, so any use
     * before attach throws UninitializedPropertyAccessException.
     */
    lateinit var pref: AppPreferences

    lateinit var binding: FragmentConversationBinding
    /**
     * Whether each side's language supports speech; set in onCreate, exchanged by btnSwap and
     * copied into every saved Conversation.
     */
    var sourceSpeechEnabled = false
    var targetSpeechEnabled = false
    var sourceLangIndex = 0
    var targetLangIndex = 0
    /**
     * The click listeners set these two as a pair, so at most one is true; with neither set, the
     * recognizer intent carries no language extra.
     */
    var sourceRequested = false
    var targetRequested = false
    lateinit var adapter: ConversationAdapter

    lateinit var conversationRecyclerView: RecyclerView
    var layoutManager: LinearLayoutManager? = null
    var awaitingSourceResult = false

    /**
     * Volatile so a manager written inside the lock is visible to threads taking the unlocked fast
     * path in component().
     */
    @Volatile
    var generatedComponent: FragmentComponentManager? = null
    val lock = Any()
    /**
     * Makes injection run once, even though both onAttach overloads try it.
     */
    var injected = false
    val viewModel: ConversationFragmentViewModel by viewModels()

    var recognizedText = ""
    var sourceText = ""
    var targetText = ""
    var pendingText = ""

    /**
     * Set to the audio URL when playback ends or fails.
     */
    var lastSpokenText = ""
    /**
     * Twelve-hour clock with an AM/PM marker, shared by every saved message.
     */
    val timeFormat = SimpleDateFormat("hh:mm:ss a", Locale.getDefault())
    val adController = AdManager()

    companion object {
        const val STATE_IDLE = 0
    }

    override fun generatedComponent() = component()

    override fun componentManager() = this

    /**
     * Double-checked locking: the first null check skips the lock once a manager exists, and the
     * second, inside the lock, keeps two threads from each creating one.
     */
    fun component(): Any {
        if (generatedComponent == null) {
            synchronized(lock) {
                if (generatedComponent == null) {
                    generatedComponent = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponent!!.generatedComponent()
    }

    /**
     * With no base context and the fix enabled it returns null; otherwise it builds the wrapper on
     * first use and returns it.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) null else {
            initializeComponentContext()
            componentContext
        }
    }

    fun initializeComponentContext() {
        // Runs its body only once, so repeated onAttach and getContext calls reuse the same
        // wrapper and keep the first disableGetContextFix value.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun speakTranslation(outputLang: String, code: String) {
        // Text to speak goes in q and the language code in tl, on the host from the
        // translator.server system property or the default; e.g. outputLang "hello" and code "fr"
        // give ...translate_tts?ie=UTF-8&q=hello&tl=fr&client=tw-ob.
        val url = "${System.getProperty("translator.server", "https://translate.google.com/")}translate_tts?ie=UTF-8&q=$outputLang&tl=$code&client=tw-ob"

        val mainActivity = requireActivity() as MainActivity
        // Playback happens only when the activity reports sound enabled; otherwise the user is
        // only told to unmute.
        if (mainActivity.isSoundEnabled()) {
            playAudioUrl(url)
            Toast.makeText(requireContext(), getString(R.string.tv_speech_wait), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireActivity(), getString(R.string.tv_unmute_sound), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The turn just heard, translated through the translate page (the first speaker's words into the
     * second language, the second speaker's into the first) and saved; the list follows the table.
     */
    private suspend fun ConversationFragmentViewModel.insertConversation(text: String) {
        // The flag is captured before translatePage suspends, so tapping the other mic during the
        // request does not flip this turn's direction.
        val fromSource = sourceRequested
        val source = pref.sourceLanguageIndex()
        val target = pref.targetLanguageIndex()
        val sourceCode = AppConstants.languages[source].code
        val targetCode = AppConstants.languages[target].code
        // With languages "en" for source and "es" for target, the first speaker's words go en to
        // es and the second speaker's go es to en.
        val translated = if (fromSource) translatePage(text, sourceCode, targetCode) else translatePage(text, targetCode, sourceCode)
        withContext(Dispatchers.Main) {
            // The loading view is hidden before the null check, so it also disappears when
            // translation fails; isAdded guards against the fragment having been detached while
            // the request ran.
            if (isAdded) binding.loadingView.visibility = View.GONE
            if (translated == null) {
                if (isAdded) Toast.makeText(requireContext(), getString(R.string.translation_failed), Toast.LENGTH_SHORT).show()
                return@withContext
            }
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
            val time = timeFormat.format(Date())
            // The speaking side fills its text, translation and code slots and sets its flag true;
            // the other side's slots get "NA" and its flag false.
            saveMessage(if (fromSource) {
                Conversation(0, text, translated, "NA", "NA", time, source, target, sourceCode, targetCode, "NA", "NA",
                    true, false, sourceSpeechEnabled, targetSpeechEnabled, date)
            } else {
                Conversation(0, "NA", "NA", text, translated, time, source, target, "NA", "NA", sourceCode, targetCode,
                    false, true, sourceSpeechEnabled, targetSpeechEnabled, date)
            })
        }
    }

    fun playAudioUrl(url: String) {
        // Does nothing when the fragment is not attached; the activity is captured here, so the
        // callbacks below still reach it afterwards.
        if (isAdded) {
            val mainActivity = requireActivity() as MainActivity

            val onPlaybackFinished = {
                lastSpokenText = url
            }

            // prepare() blocks while the stream is fetched, so the player is built and started off
            // the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                val mediaPlayer = MediaPlayer()
                try {
                    mediaPlayer.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                    mediaPlayer.setDataSource(url)
                    // The player releases itself on completion; the completion bookkeeping is
                    // posted to the UI thread.
                    mediaPlayer.setOnCompletionListener { player ->
                        player.release()
                        mainActivity.runOnUiThread { onPlaybackFinished() }
                    }
                    mediaPlayer.prepare()
                    mediaPlayer.start()
                } catch (e: Exception) {
                    mediaPlayer.release()
                    mainActivity.runOnUiThread { onPlaybackFinished() }
                    mainActivity.runOnUiThread { Toast.makeText(mainActivity, R.string.old_speech_failed, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    fun startSpeechRecognition() {
        // Free-form language model for open dictation rather than short search phrases.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        }
        when {
            sourceRequested -> {
                // Languages come from the stored pref indices, which btnSwap exchanges with the
                // labels.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, AppConstants.languages[pref.sourceLanguageIndex()].code)
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech")
            }

            targetRequested -> {
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, AppConstants.languages[pref.targetLanguageIndex()].code)
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech")
            }
        }

        try {
            // Request code 1000 is the only one onActivityResult handles.
            startActivityForResult(intent, 1000)
        } catch (e: ActivityNotFoundException) {
            // Thrown when no app on the device handles the recognition intent.
            Toast.makeText(requireContext().applicationContext, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled recognitions, other request codes, null data and a missing results list all do
        // nothing.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let {
                    if (awaitingSourceResult) {
                        recognizedText = it[0]
                        // For non-premium users, with a non-zero interstitial frequency, the ad
                        // counter is bumped 300 ms later on the main looper; the else branch does
                        // the same.
                        if (!adController.billing().isPremium()) {
                            if (AppConstants.interstitialFrequency != 0) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    viewModel.adCount()
                                }, 300)
                            }
                        }
                        awaitingSourceResult = false
                    } else {
                        if (!adController.billing().isPremium()) {
                            if (AppConstants.interstitialFrequency != 0) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    viewModel.adCount()
                                }, 300)
                            }
                        }
                    }

                    // Only the first entry of the results list, the recognizer's top match, is
                    // used.
                    val text = it[0]
                    recognizedText = text
                    awaitingSourceResult = true

                    binding.loadingView.visibility = View.VISIBLE

                    Log.i("text_tag", "translate: $text")

                    // The translation request runs on IO; insertConversation switches back to Main
                    // for views and saving.
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.insertConversation(text)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // The AndroidX base onAttach(Context) also calls the Activity overload below when a host
        // activity exists, so the steps after it usually find the wrapper built and injection
        // done.
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Field injection through the generated fragment component
            val fragmentComponent = (component() as ConversationFragmentInjector) as FragmentComponentImpl
            pref = fragmentComponent.singletonComponent.appPreferences()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("logTestingFragments", "Conversation onCreate")
        // Relies on onAttach having set pref; the flags come from the language table entries at
        // the stored indices.
        sourceSpeechEnabled = AppConstants.languages[pref.sourceLanguageIndex()].isSpeechSupported
        targetSpeechEnabled = AppConstants.languages[pref.targetLanguageIndex()].isSpeechSupported
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.adCount()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i("logTestingFragments", "Conversation onCreateView")
        // layoutInflater here is the one from onGetLayoutInflater, already cloned into the Hilt
        // context wrapper.
        binding = FragmentConversationBinding.inflate(layoutInflater)
        ColorDrawable(-1739917)
        binding.btnBack.setOnClickListener {
            // The host's own back handling leads from the dashboard to the menu.
            requireActivity().onBackPressed()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is torn down with the view; onPause also destroys it.
        adController.bannerAd().destroy()

        // When native ads are on but none is loaded yet, a load is scheduled 300 ms after the view
        // is gone.
        if (AppConstants.nativeAdEnabled && !AppConstants.nativeAdLoaded) {
            Log.i("logTestingFragments", "Conversation onDestroyView")
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.loadNativeAd()
            }, 300)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater see the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onPause() {
        val mainActivity = requireActivity() as MainActivity
        hideKeyboard(requireActivity())

        // The native ad is destroyed and the reference cleared before super.onPause, so a later
        // resume starts without it.
        adController.nativeAdHolder().nativeAd?.destroy()
        adController.nativeAdHolder().nativeAd = null

        super.onPause()

        adController.bannerAd().destroy()

        Log.i("logTestingFragments", "Conversation onPause")
    }

    /**
     * Reacts to any request code and checks only the first result; an empty array, as after a
     * cancelled prompt, does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses whichever speaker flags the last tap set.
                startSpeechRecognition()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("logTestingFragments", "Conversation onResume")
        // The load call receives consent, premium and remote-config banner state along with the
        // placeholder view and ad unit string.
        adController.bannerAd().load(
            activity,
            binding.bannerBottomPlaceHolder,
            getString(R.string.admob_collapsing_banner),
            AppConstants.bannerAdType,
            (activity as MainActivity).consentManager().canRequestAds(),
            adController.billing().isPremium(),
            adController.remoteConfig().isBannerEnabled(),
            {}
        )
        // Labels are rewritten from pref on each resume, so they follow the stored pair after a
        // swap or a change made elsewhere.
        binding.tvSourceLanguage.text = AppConstants.languages[pref.sourceLanguageIndex()].name
        binding.tvTargetLanguage.text = AppConstants.languages[pref.targetLanguageIndex()].name
    }

    override fun onStart() {
        super.onStart()
        Log.i("logTestingFragments", "Conversation onStart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i("logTestingFragments", "Conversation onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        conversationRecyclerView = binding.recyclerViewConversation
        layoutManager = LinearLayoutManager(requireContext())
        conversationRecyclerView.setHasFixedSize(true)
        conversationRecyclerView.layoutManager = layoutManager

        AppConstants.logEvent(requireContext(), "CONVERSATION_FRAGMENT", "LOADED", "CONVERSATION_SCREEN")
        val currentDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        // Passes today's date as a dd-MM-yyyy string to the view model's checkDate.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.checkDate(currentDate)
        }
        // The mic buttons and language labels share this pattern: set one flag, clear the other,
        // then start recognition.
        binding.btnSourceMic.setOnClickListener {
            sourceRequested = true
            targetRequested = false
            startSpeechRecognition()
        }
        binding.btnTargetMic.setOnClickListener {
            sourceRequested = false
            targetRequested = true
            startSpeechRecognition()
        }
        binding.tvSourceLanguage.setOnClickListener {
            sourceRequested = true
            targetRequested = false
            startSpeechRecognition()
        }
        binding.btnSwap.setOnClickListener {
            // The stored pair is exchanged with the displayed names, so the mics listen for the
            // languages shown, and onResume writes the same names from pref again.
            pref.swapLanguages()
            // The receiver (old target) is evaluated before also runs, so source true and target
            // false become false and true.
            sourceSpeechEnabled = targetSpeechEnabled.also { targetSpeechEnabled = sourceSpeechEnabled }
            val sourceName = binding.tvSourceLanguage.text
            binding.tvSourceLanguage.text = binding.tvTargetLanguage.text
            binding.tvTargetLanguage.text = sourceName
        }
        binding.tvTargetLanguage.setOnClickListener {
            sourceRequested = false
            targetRequested = true
            startSpeechRecognition()
        }

        // Requires FragmentMain.instance to be set; when it is null, the !! throws
        // NullPointerException.
        adapter = (if (FragmentMain.instance != null) ConversationAdapter(this@ConversationFragment, requireContext(), requireActivity(), adController) else null)!!

        // The view is the lifecycle owner here, so list updates stop when the view is
        // destroyed.
        viewModel.repository.conversationDao.conversations.observe(viewLifecycleOwner) { conversationList ->
            adapter.submitList(conversationList)
        }
        conversationRecyclerView.adapter = adapter
    }

    /**
     * Fails with IllegalStateException if a wrapper already exists for a different activity, as
     * happens when a retained fragment is reattached.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val fragmentComponent = (component() as ConversationFragmentInjector) as FragmentComponentImpl
            pref = fragmentComponent.singletonComponent.appPreferences()
        }
    }

    /**
     * Wraps the default factory with Hilt's, so viewModels() gets a Hilt-built
     * ConversationFragmentViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
}
