/*
 * Runs the home translation screen. onCreateView binds each child view by ID, restores the
 * language labels from JSON stored in preferences under RECENT_LANG_FROM and RECENT_LANG_TO, sets
 * the speak and mic buttons per language and attaches click listeners. translateInputText sends
 * the input with both locales in a TranslateRequest whose callback shows the result and saves a
 * ConversationItem to history on an IO coroutine. startVoiceInput opens speech recognition with
 * request code 111, and onActivityResult copies the first result into the input. onResume
 * refreshes the labels and consumes the static App.pendingTranslate and App.pendingVoice flags.
 */
package app.language2;

import app.ads.AdManager;
import app.ads.AdsHelper;
import app.callback.MultiTaskRunnable;
import app.language.AppResumeTracker;
import app.language.AppState;
import app.language.Languages;
import app.language.TranslateRequest;
import app.versioning.LanguageStore;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import translation.ConversationItem;
import app.model.Language2;
import kotlin.jvm.functions.Function1;
import history.HistoryRepository;
import history.HistoryUseCase;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import ui.binding.FragmentHomeBinding;
import ui.binding.LayoutNativeAdBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.BaseAdView;
import com.branetor.apps.translate.all.language.translator.App;
import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fragment that also listens for TextToSpeech init and ad load, failure, close and impression
 * events; onInit, onAdImpression and onAdClosed do nothing, and onAdLoaded and onAdFailed only
 * log. Its public fields have no setters here, and getMainActivity and getPrefUtils throw until
 * mainActivity and prefUtils hold values.
 */
public final class HomeFragment extends HiltHomeFragmentBase implements TextToSpeech.OnInitListener, AdManager.AdsLoadListener, AdManager.AdsImpressionListener {
    /**
     * Zero, used as a list index and, by its value, also as View.VISIBLE in setVisibility, as
     * Toast.LENGTH_SHORT in makeText and as the first ConversationItem argument; changing it would
     * change all of those at once.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onCreateView assigns it; each access checks for null and throws an
     * uninitialized-property exception naming mBinding, so methods that touch views must not run
     * before the view is created.
     */
    public FragmentHomeBinding binding;
    /**
     * Built in onCreateView from the Application; the translation callback reads it to store each
     * finished translation.
     */
    public HistoryRepository historyRepository;
    /**
     * Stopped and released by releasePlayer on pause and on destroy; that method expects a
     * non-null value and lets its catch absorb the null case.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Read through getMainActivity, which throws while this is still null; used for the network
     * check and for showing messages.
     */
    public MainActivity mainActivity;
    /**
     * Source of the RECENT_LANG_FROM and RECENT_LANG_TO JSON strings; read through getPrefUtils,
     * which throws while this is still null.
     */
    public LanguageStore prefUtils;
    /**
     * Reset to zero in onStop; nothing else in this class reads or increments it.
     */
    public int stopCount;

    /**
     * Created in onCreateView from the host activity; onDestroy destroys its banner view and
     * clears that reference.
     */
    public AdsHelper adsHelper;
    public long lastTimeMs;

    public HomeFragment() {
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the unchecked cast to T lets
     * checked exceptions such as JSONException pass through. The RuntimeException return type is
     * never produced; it lets callers write throw rethrow(th) so the compiler treats that path as
     * ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the host activity or throws the uninitialized-property exception naming
     * mainActivity; the trailing return null is never reached because the call before it throws.
     */
    public final MainActivity getMainActivity() {
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            return mainActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
        return null;
    }

    /**
     * Same pattern as getMainActivity for the preference store, so any path that reads preferences
     * fails fast with a named error when prefUtils was never set.
     */
    public final LanguageStore getPrefUtils() {
        LanguageStore languageStore = this.prefUtils;
        if (languageStore != null) {
            return languageStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefUtils");
        return null;
    }

    /**
     * Opens the system speech recognizer for the current source language. It parses the
     * RECENT_LANG_FROM JSON, takes the index under RECENT_LANG_FROM_1, or 0 when the key is
     * absent, and looks that entry up in Languages.languages. Example: stored
     * {"RECENT_LANG_FROM_1":4} selects entry 4, whose locale becomes the recognizer language. A
     * missing preference, malformed JSON, an out-of-range index or a device without a recognizer
     * all end in the catch, which only prints the stack trace.
     */
    public final void startVoiceInput() {
        try {
            String string2 = getPrefUtils().getString2("RECENT_LANG_FROM");
            Intrinsics.checkNotNull(string2);
            JSONObject jSONObject = new JSONObject(string2);
            // Falls back to index 0 only when the key is missing; a stored index beyond the list
            // size throws IndexOutOfBoundsException and lands in the catch.
            int i = jSONObject.has("RECENT_LANG_FROM_1") ? jSONObject.getInt("RECENT_LANG_FROM_1") : DEFAULT_INDEX;
            Languages languages = Languages.instance;
            // An empty language code marks a language without voice input; such a choice gets a
            // short toast instead of the recognizer.
            if (!Intrinsics.areEqual(Languages.languages.get(i).code, "")) {
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // The entry's locale, not its code, is what the recognizer receives as its
                // language.
                intent.putExtra("android.speech.extra.LANGUAGE", Languages.languages.get(i).locale);
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.PROMPT", "Recording...\nPlease Speak");
                // Asking for a single result matches onActivityResult, which reads only element 0
                // of the returned list.
                intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                // Request code 111 is the value onActivityResult checks; both must change together
                // or the recognized text is dropped.
                startActivityForResult(intent, 111);
            } else {
                Toast.makeText(requireContext(), "Voice input isn't available", DEFAULT_INDEX).show();
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so the user gets no feedback when the recognizer
            // cannot start.
            e.printStackTrace();
        }
    }

    /**
     * Switches between the translated and untranslated layouts from the shared
     * AppState.isTranslated flag. When true the output card and the speak-from button show and the
     * spacer is removed; when false the reverse. The input TextWatcher calls this right after
     * clearing the flag once the input becomes empty.
     */
    public final void updateTranslateVisibility() {
        AppState appState = AppState.instance;
        if (AppState.isTranslated) {
            FragmentHomeBinding fragmentHomeBinding = this.binding;
            if (fragmentHomeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding = null;
            }
            // Visibility 0 is View.VISIBLE; DEFAULT_INDEX is passed here only for its value.
            fragmentHomeBinding.cardViewTo.setVisibility(DEFAULT_INDEX);
            FragmentHomeBinding fragmentHomeBinding2 = this.binding;
            if (fragmentHomeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding2 = null;
            }
            fragmentHomeBinding2.tvSpeakFrom.setVisibility(DEFAULT_INDEX);
            FragmentHomeBinding fragmentHomeBinding3 = this.binding;
            if (fragmentHomeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding3 = null;
            }
            // 8 is View.GONE, so the spacer takes no room while the output card is shown.
            fragmentHomeBinding3.space.setVisibility(8);
            return;
        }
        FragmentHomeBinding fragmentHomeBinding4 = this.binding;
        if (fragmentHomeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomeBinding4 = null;
        }
        // Hiding the card with GONE lets the spacer, made visible at the end, take its place.
        fragmentHomeBinding4.cardViewTo.setVisibility(8);
        FragmentHomeBinding fragmentHomeBinding5 = this.binding;
        if (fragmentHomeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomeBinding5 = null;
        }
        fragmentHomeBinding5.tvSpeakFrom.setVisibility(8);
        FragmentHomeBinding fragmentHomeBinding6 = this.binding;
        if (fragmentHomeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomeBinding6 = null;
        }
        fragmentHomeBinding6.space.setVisibility(DEFAULT_INDEX);
    }

    /**
     * Plays text in the given language. An empty languageCode means no speech support, shown as a
     * toast unless the activity is finishing. Otherwise, when MainActivity reports a network
     * connection, a new thread runs MultiTaskRunnable with this fragment, the text, the code and
     * the argument 5; without a connection the connect_internet string is shown. Every exception,
     * including the IllegalStateException that requireActivity throws on a detached fragment, is
     * swallowed.
     */
    public final void speakText(String text, String languageCode) {
        try {
            if (Intrinsics.areEqual(languageCode, "")) {
                Activity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // No toast while the activity is finishing; the method returns either way without
                // speaking.
                if (!requireActivity.isFinishing()) {
                    Toast.makeText(requireActivity, "Speak Language not Supported", DEFAULT_INDEX).show();
                }
                return;
            }
            MainActivity mainActivity = getMainActivity();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            if (mainActivity.isNetworkConnected(requireContext)) {
                // A new plain thread is started for each call, keeping the runnable's work off the
                // main thread.
                new Thread(new MultiTaskRunnable(this, text, languageCode, 5)).start();
            } else {
                MainActivity mainActivity2 = getMainActivity();
                String string = getResources().getString(R.string.connect_internet);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.connect_internet)");
                mainActivity2.showMessage(string);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Stops and releases the player only while it is playing; a paused or idle player is left as
     * is. checkNotNull throws on a null field and the catch absorbs that, as it does any state
     * error MediaPlayer raises. The field keeps its reference after release.
     */
    public final void releasePlayer() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer);
            if (mediaPlayer.isPlaying()) {
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                }
                MediaPlayer mediaPlayer3 = this.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.release();
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Handles only the recognizer result started by startVoiceInput: request code 111, result code
     * -1 (Activity.RESULT_OK) and a non-null intent. A cancelled recognition or another request
     * code falls through without any message.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 111 && i2 == -1 && intent != null) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            // z stays true, meaning no usable text, when the result list is missing or empty; it
            // becomes false only for a list with at least one entry.
            boolean z = true;
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                z = false;
            }
            if (!z) {
                // Only the first result is used; with MAX_RESULTS set to 1 it is the only one.
                // Example: a result list holding "good morning" puts good morning into the input
                // field.
                String str = stringArrayListExtra.get(DEFAULT_INDEX);
                FragmentHomeBinding fragmentHomeBinding = this.binding;
                if (fragmentHomeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding = null;
                }
                // Setting the text fires the input TextWatcher; a non-empty result leaves
                // AppState.isTranslated unchanged, and no translation starts here.
                fragmentHomeBinding.inputText.setText(str.toString());
                return;
            }
            // Reached when the recognizer returned OK but no text.
            Toast.makeText(requireContext(), "Please Speak again can't recognize text", DEFAULT_INDEX).show();
        }
    }

    /**
     * Only logs under ADS_INFO_TAG; no state changes on load.
     */
    @Override
    public void onAdLoaded() {
        Log.d("ADS_INFO_TAG", "listener: Home Inter loaded");
    }

    /**
     * Ignores the TextToSpeech init status.
     */
    @Override
    public void onInit(int i) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdFailed(String str) {
        // Rejects a null error string with an exception before logging; the error text itself is
        // not logged.
        Intrinsics.checkNotNullParameter(str, "error");
        Log.d("ADS_INFO_TAG", "listener: Home Inter failed");
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * Inflates fragment_home, resolves each required child view and builds FragmentHomeBinding,
     * then sets up history, ads, the input watcher, both language labels, the button states and
     * the click listeners. A missing view throws NullPointerException naming its resource; any
     * other Throwable, such as a missing preference or a JSONException, leaves through rethrow, so
     * the fragment fails to create rather than showing a half-built screen.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            // Inflates with the fragment's own inflater and a null parent, not attached, so the
            // passed inflater serves only the null check and the container is not used; the
            // fragment manager attaches the returned view.
            View view = getLayoutInflater().inflate(R.layout.fragment_home, (ViewGroup) null, false);
            FragmentHomeBinding bind = null;
            int missingId;
            // Looks up every required child view; stops at the first one missing from the layout
            bindViews: {
                // missingId is written before each lookup so that, after a break, it still holds
                // the ID that failed; the check after the block turns it into the resource name in
                // the exception message.
                missingId = R.id.cardViewTo;
                CardView cardViewTo = (CardView) ViewBindings.findChildViewById(view, missingId);
                if (cardViewTo == null) {
                    break bindViews;
                }
                missingId = R.id.constraintButtons;
                ConstraintLayout constraintButtons = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                if (constraintButtons == null) {
                    break bindViews;
                }
                missingId = R.id.cv_translate;
                CardView cvTranslate = (CardView) ViewBindings.findChildViewById(view, missingId);
                if (cvTranslate == null) {
                    break bindViews;
                }
                missingId = R.id.cvTranslateFrom;
                CardView cvTranslateFrom = (CardView) ViewBindings.findChildViewById(view, missingId);
                if (cvTranslateFrom == null) {
                    break bindViews;
                }
                missingId = R.id.etInputText;
                EditText etInputText = (EditText) ViewBindings.findChildViewById(view, missingId);
                if (etInputText == null) {
                    break bindViews;
                }
                // The inflated view itself is the root; the cast throws ClassCastException if the
                // layout's root is not a ConstraintLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.guidelineEnd;
                Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view, missingId);
                if (guidelineEnd == null) {
                    break bindViews;
                }
                missingId = R.id.guidelineStart;
                Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, missingId);
                if (guidelineStart == null) {
                    break bindViews;
                }
                missingId = R.id.imageView;
                // Kept as a plain View, so the layout may use any view type for this ID.
                View imageView = ViewBindings.findChildViewById(view, missingId);
                if (imageView == null) {
                    break bindViews;
                }
                missingId = R.id.imgShareOutputText;
                ImageButton imgShareOutputText = (ImageButton) ViewBindings.findChildViewById(view, missingId);
                if (imgShareOutputText == null) {
                    break bindViews;
                }
                missingId = R.id.imgSwipe;
                ImageView imgSwipe = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (imgSwipe == null) {
                    break bindViews;
                }
                missingId = R.id.ivFullScreen;
                ImageView ivFullScreen = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (ivFullScreen == null) {
                    break bindViews;
                }
                missingId = R.id.nativeAd;
                // The native ad container's own children are looked up inside it, not from the
                // fragment root.
                View nativeAdView = ViewBindings.findChildViewById(view, missingId);
                if (nativeAdView == null) {
                    break bindViews;
                }
                LayoutNativeAdBinding nativeAd = null;
                int nativeMissingId;
                bindNativeAd: {
                    // nativeMissingId is tracked apart from missingId so an error names the ad
                    // layout's child that is missing.
                    nativeMissingId = R.id.ad_loading;
                    LinearLayout adLoading = (LinearLayout) ViewBindings.findChildViewById(nativeAdView, nativeMissingId);
                    if (adLoading == null) {
                        break bindNativeAd;
                    }
                    nativeMissingId = R.id.ad_placeholder;
                    FrameLayout adPlaceholder = (FrameLayout) ViewBindings.findChildViewById(nativeAdView, nativeMissingId);
                    if (adPlaceholder == null) {
                        break bindNativeAd;
                    }
                    nativeMissingId = R.id.progressBar_loading_native_Splash;
                    ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(nativeAdView, nativeMissingId);
                    if (loadingProgress == null) {
                        break bindNativeAd;
                    }
                    nativeMissingId = R.id.tv_loading_native_Splash;
                    TextView loadingText = (TextView) ViewBindings.findChildViewById(nativeAdView, nativeMissingId);
                    if (loadingText == null) {
                        break bindNativeAd;
                    }
                    // The ad container must be a ConstraintLayout for this cast.
                    nativeAd = new LayoutNativeAdBinding((ConstraintLayout) nativeAdView, adLoading, adPlaceholder, loadingProgress, loadingText);
                }
                if (nativeAd == null) {
                    // This throw leaves the whole method directly; the outer missing-view check
                    // never sees it.
                    throw new NullPointerException("Missing required view with ID: ".concat(nativeAdView.getResources().getResourceName(nativeMissingId)));
                }
                missingId = R.id.scrollable;
                ScrollView scrollable = (ScrollView) ViewBindings.findChildViewById(view, missingId);
                if (scrollable == null) {
                    break bindViews;
                }
                missingId = R.id.space;
                Space space = (Space) ViewBindings.findChildViewById(view, missingId);
                if (space == null) {
                    break bindViews;
                }
                missingId = R.id.tvClearInputLang;
                TextView tvClearInputLang = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvClearInputLang == null) {
                    break bindViews;
                }
                missingId = R.id.tvCopyText;
                ImageView tvCopyText = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (tvCopyText == null) {
                    break bindViews;
                }
                missingId = R.id.tvInputLang;
                TextView tvInputLang = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvInputLang == null) {
                    break bindViews;
                }
                missingId = R.id.tvOutputLang;
                TextView tvOutputLang = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvOutputLang == null) {
                    break bindViews;
                }
                missingId = R.id.tvOutputText;
                TextView tvOutputText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvOutputText == null) {
                    break bindViews;
                }
                missingId = R.id.tvSpeak;
                ImageView tvSpeak = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (tvSpeak == null) {
                    break bindViews;
                }
                missingId = R.id.tvSpeakFrom;
                ImageView tvSpeakFrom = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (tvSpeakFrom == null) {
                    break bindViews;
                }
                missingId = R.id.tvTranslateFrom;
                TextView tvTranslateFrom = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvTranslateFrom == null) {
                    break bindViews;
                }
                missingId = R.id.tvTranslateText;
                TextView tvTranslateText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvTranslateText == null) {
                    break bindViews;
                }
                missingId = R.id.tvTranslateTo;
                TextView tvTranslateTo = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvTranslateTo == null) {
                    break bindViews;
                }
                missingId = R.id.tvVoiceTranslate;
                ImageView tvVoiceTranslate = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (tvVoiceTranslate == null) {
                    break bindViews;
                }
                // Reached only when every lookup above succeeded; rootLayout is passed in two
                // positions.
                bind = new FragmentHomeBinding(rootLayout, cardViewTo, constraintButtons, cvTranslate, cvTranslateFrom,
                        etInputText, rootLayout, guidelineEnd, guidelineStart, imageView, imgShareOutputText, imgSwipe,
                        ivFullScreen, nativeAd, scrollable, space, tvClearInputLang, tvCopyText, tvInputLang,
                        tvOutputLang, tvOutputText, tvSpeak, tvSpeakFrom, tvTranslateFrom, tvTranslateText,
                        tvTranslateTo, tvVoiceTranslate);
            }
            // bind is null exactly when a break left the block, and missingId then names the
            // failing view.
            if (bind == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            this.binding = bind;
            // The repository gets the Application, not the activity, as its context.
            Application application = requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            this.historyRepository = new HistoryRepository(application);
            // These results are discarded; requireContext and requireActivity throw
            // IllegalStateException when the fragment is not attached, so the calls act as
            // attachment checks.
            requireContext();
            requireActivity();
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            this.adsHelper = new AdsHelper(requireActivity);
            FragmentHomeBinding fragmentHomeBinding = this.binding;
            if (fragmentHomeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding = null;
            }
            // Only afterTextChanged acts: once the input is cleared it resets
            // AppState.isTranslated and hides the output side through updateTranslateVisibility.
            fragmentHomeBinding.inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // A null Editable counts as non-empty here, so nothing is reset for it.
                    boolean z = editable != null && editable.length() == 0;
                    if (z) {
                        AppState appState = AppState.instance;
                        AppState.isTranslated = false;
                        HomeFragment.this.updateTranslateVisibility();
                    }
                }
            });
            AppResumeTracker appResumeTracker = AppResumeTracker.instance;
            // Reports the screen name HOME_SCREEN to AppResumeTracker each time the view is
            // created.
            AppResumeTracker.trackScreen(getActivity(), "HOME_SCREEN");
            // The RECENT_LANG_TO preference must already exist; a null value fails checkNotNull,
            // and the NullPointerException leaves onCreateView through rethrow.
            String string = getPrefUtils().getPreferences().getString("RECENT_LANG_TO", null);
            Intrinsics.checkNotNull(string);
            JSONObject jSONObject = new JSONObject(string);
            // -1 marks no stored target. If RECENT_LANG_TO_1 is absent, bcpCodes[-1] below throws
            // ArrayIndexOutOfBoundsException, so the JSON must carry that key for the screen to
            // build.
            int i = -1;
            if (jSONObject.has("RECENT_LANG_TO_1")) {
                int i2 = jSONObject.getInt("RECENT_LANG_TO_1");
                FragmentHomeBinding fragmentHomeBinding2 = this.binding;
                if (fragmentHomeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding2 = null;
                }
                TextView textView = fragmentHomeBinding2.tvTranslateTo;
                Languages languages = Languages.instance;
                // Both the picker label and the output-side label get the target language name.
                // Example: index 2 puts languages.get(2).name on both.
                textView.setText(Languages.languages.get(i2).name);
                FragmentHomeBinding fragmentHomeBinding3 = this.binding;
                if (fragmentHomeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding3 = null;
                }
                fragmentHomeBinding3.tvOutputLang.setText(Languages.languages.get(i2).name);
                i = i2;
            }
            Languages languages2 = Languages.instance;
            // When AppResumeTracker.isSupported rejects the target's bcp code, the output speak
            // button is shown at half opacity, disabled and given the inactive background;
            // otherwise it gets full opacity, is enabled and uses icon_speak.
            if (!AppResumeTracker.isSupported(Languages.bcpCodes[i])) {
                FragmentHomeBinding fragmentHomeBinding4 = this.binding;
                if (fragmentHomeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding4 = null;
                }
                fragmentHomeBinding4.tvSpeak.setAlpha(0.5f);
                FragmentHomeBinding fragmentHomeBinding6 = this.binding;
                if (fragmentHomeBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding6 = null;
                }
                fragmentHomeBinding6.tvSpeak.setEnabled(false);
                FragmentHomeBinding fragmentHomeBinding7 = this.binding;
                if (fragmentHomeBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding7 = null;
                }
                fragmentHomeBinding7.tvSpeak.setBackgroundResource(R.drawable.ic_inactive_speak);
            } else {
                FragmentHomeBinding fragmentHomeBinding5 = this.binding;
                if (fragmentHomeBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding5 = null;
                }
                fragmentHomeBinding5.tvSpeak.setAlpha(1.0f);
                FragmentHomeBinding fragmentHomeBinding8 = this.binding;
                if (fragmentHomeBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding8 = null;
                }
                fragmentHomeBinding8.tvSpeak.setEnabled(true);
                FragmentHomeBinding fragmentHomeBinding9 = this.binding;
                if (fragmentHomeBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding9 = null;
                }
                fragmentHomeBinding9.tvSpeak.setBackgroundResource(R.drawable.icon_speak);
            }
            // Same read for the source language; a missing RECENT_LANG_FROM fails the same way,
            // but a missing RECENT_LANG_FROM_1 key only leaves the source labels and mic button at
            // their layout defaults.
            String string2 = getPrefUtils().getPreferences().getString("RECENT_LANG_FROM", null);
            Intrinsics.checkNotNull(string2);
            JSONObject jSONObject2 = new JSONObject(string2);
            if (jSONObject2.has("RECENT_LANG_FROM_1")) {
                int i3 = jSONObject2.getInt("RECENT_LANG_FROM_1");
                FragmentHomeBinding fragmentHomeBinding10 = this.binding;
                if (fragmentHomeBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding10 = null;
                }
                TextView textView2 = fragmentHomeBinding10.tvTranslateFrom;
                Languages languages3 = Languages.instance;
                textView2.setText(Languages.languages.get(i3).name);
                FragmentHomeBinding fragmentHomeBinding11 = this.binding;
                if (fragmentHomeBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding11 = null;
                }
                fragmentHomeBinding11.tvInputLang.setText(Languages.languages.get(i3).name);
                Languages languages4 = Languages.instance;
                // An empty code means the source language has no voice input, the same test
                // startVoiceInput makes; the mic button is then dimmed, disabled and given the
                // inactive mic image.
                if (Intrinsics.areEqual(Languages.languages.get(i3).code, "")) {
                    FragmentHomeBinding fragmentHomeBinding12 = this.binding;
                    if (fragmentHomeBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding12 = null;
                    }
                    fragmentHomeBinding12.tvVoiceTranslate.setAlpha(0.5f);
                    FragmentHomeBinding fragmentHomeBinding13 = this.binding;
                    if (fragmentHomeBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding13 = null;
                    }
                    fragmentHomeBinding13.tvVoiceTranslate.setEnabled(false);
                    FragmentHomeBinding fragmentHomeBinding14 = this.binding;
                    if (fragmentHomeBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding14 = null;
                    }
                    fragmentHomeBinding14.tvVoiceTranslate.setImageResource(R.drawable.ic_inactive_mic);
                    FragmentHomeBinding fragmentHomeBinding15 = this.binding;
                    if (fragmentHomeBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding15 = null;
                    }
                    // Both branches set the same round_image background; only opacity, enabled
                    // state and image differ.
                    fragmentHomeBinding15.tvVoiceTranslate.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_image));
                } else {
                    FragmentHomeBinding fragmentHomeBinding16 = this.binding;
                    if (fragmentHomeBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding16 = null;
                    }
                    fragmentHomeBinding16.tvVoiceTranslate.setAlpha(1.0f);
                    FragmentHomeBinding fragmentHomeBinding17 = this.binding;
                    if (fragmentHomeBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding17 = null;
                    }
                    fragmentHomeBinding17.tvVoiceTranslate.setEnabled(true);
                    FragmentHomeBinding fragmentHomeBinding18 = this.binding;
                    if (fragmentHomeBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding18 = null;
                    }
                    fragmentHomeBinding18.tvVoiceTranslate.setImageResource(R.drawable.ic_voice_mic);
                    FragmentHomeBinding fragmentHomeBinding19 = this.binding;
                    if (fragmentHomeBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding19 = null;
                    }
                    fragmentHomeBinding19.tvVoiceTranslate.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_image));
                }
            }
            FragmentHomeBinding fragmentHomeBinding20 = this.binding;
            if (fragmentHomeBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding20 = null;
            }
            // Each listener gets this fragment and an int. TranslateMenuClickListener is attached
            // with 0, 1 and 2 to the source picker, the speak-from button and the share button;
            // what each int does is decided inside that listener class.
            fragmentHomeBinding20.tvTranslateFrom.setOnClickListener(new TranslateMenuClickListener(this, 0));
            FragmentHomeBinding fragmentHomeBinding21 = this.binding;
            if (fragmentHomeBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding21 = null;
            }
            // ToLangClickListener serves the target picker with 0 and the copy button with 1.
            fragmentHomeBinding21.tvTranslateTo.setOnClickListener(new ToLangClickListener(this, 0));
            FragmentHomeBinding fragmentHomeBinding22 = this.binding;
            if (fragmentHomeBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding22 = null;
            }
            // ButtonClickListener serves the full-screen button with 0 and the translate button
            // with 1.
            fragmentHomeBinding22.ivFullScreen.setOnClickListener(new ButtonClickListener(this, 0));
            FragmentHomeBinding fragmentHomeBinding23 = this.binding;
            if (fragmentHomeBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding23 = null;
            }
            // HomeClickListener serves the swap image with 0 and the output speak button with 1.
            fragmentHomeBinding23.imgSwipe.setOnClickListener(new HomeClickListener(this, 0));
            FragmentHomeBinding fragmentHomeBinding24 = this.binding;
            if (fragmentHomeBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding24 = null;
            }
            fragmentHomeBinding24.tvSpeakFrom.setOnClickListener(new TranslateMenuClickListener(this, 1));
            FragmentHomeBinding fragmentHomeBinding25 = this.binding;
            if (fragmentHomeBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding25 = null;
            }
            // TranslateActionClickListener serves the clear button with 1 and the voice mic button
            // with 0.
            fragmentHomeBinding25.tvClearInputLang.setOnClickListener(new TranslateActionClickListener(this, 1));
            FragmentHomeBinding fragmentHomeBinding26 = this.binding;
            if (fragmentHomeBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding26 = null;
            }
            fragmentHomeBinding26.tvCopyText.setOnClickListener(new ToLangClickListener(this, 1));
            FragmentHomeBinding fragmentHomeBinding27 = this.binding;
            if (fragmentHomeBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding27 = null;
            }
            fragmentHomeBinding27.tvTranslateText.setOnClickListener(new ButtonClickListener(this, 1));
            FragmentHomeBinding fragmentHomeBinding28 = this.binding;
            if (fragmentHomeBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding28 = null;
            }
            fragmentHomeBinding28.tvSpeak.setOnClickListener(new HomeClickListener(this, 1));
            FragmentHomeBinding fragmentHomeBinding29 = this.binding;
            if (fragmentHomeBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding29 = null;
            }
            fragmentHomeBinding29.imgShareOutputText.setOnClickListener(new TranslateMenuClickListener(this, 2));
            FragmentHomeBinding fragmentHomeBinding30 = this.binding;
            if (fragmentHomeBinding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding30 = null;
            }
            fragmentHomeBinding30.tvVoiceTranslate.setOnClickListener(new TranslateActionClickListener(this, 0));
            FragmentHomeBinding fragmentHomeBinding31 = this.binding;
            if (fragmentHomeBinding31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomeBinding31 = null;
            }
            // The returned root is the view the fragment manager attaches.
            ConstraintLayout constraintLayout = fragmentHomeBinding31.rootView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.root");
            return constraintLayout;
        } catch (Throwable th) {
            // Every failure, checked ones included, leaves unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Logs and, while AppState.viewCreatedCount is 0, sets AppState.state to true; this class
     * never changes that count.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AppState.instance.log("Home onViewCreated");
        if (AppState.viewCreatedCount == 0) {
            AppState.state.setValue(true);
        }
    }

    /**
     * Only logs; binding keeps pointing at the old views after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppState.instance.log("Home onDestroyView");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppState.instance.log("Home onStop");
        // Resets stopCount to zero on every stop.
        this.stopCount = DEFAULT_INDEX;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.instance.log("Home onPause");
        // Releasing here stops audio when the screen leaves the foreground, if the player is
        // playing.
        releasePlayer();
    }

    /**
     * Re-reads the stored languages on each resume, so changes made while the screen was away show
     * up. It registers the activity with AppResumeTracker, updates the source labels, mic and
     * speak-from buttons and the target labels, then runs any translation or voice input flagged
     * while away. Both preferences must exist, or checkNotNull throws and the error leaves through
     * rethrow.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            AppResumeTracker appResumeTracker = AppResumeTracker.instance;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            AppResumeTracker.register(requireActivity);
            String string2 = getPrefUtils().getPreferences().getString("RECENT_LANG_FROM", null);
            Intrinsics.checkNotNull(string2);
            JSONObject jSONObject = new JSONObject(string2);
            String string3 = getPrefUtils().getPreferences().getString("RECENT_LANG_TO", null);
            Intrinsics.checkNotNull(string3);
            JSONObject jSONObject2 = new JSONObject(string3);
            if (jSONObject.has("RECENT_LANG_FROM_1")) {
                int i = jSONObject.getInt("RECENT_LANG_FROM_1");
                FragmentHomeBinding fragmentHomeBinding = this.binding;
                // fragmentHomeBinding2 starts null and is filled only in the non-null branches of
                // the speak-from updates below.
                FragmentHomeBinding fragmentHomeBinding2 = null;
                if (fragmentHomeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding = null;
                }
                TextView textView = fragmentHomeBinding.tvTranslateFrom;
                Languages languages = Languages.instance;
                textView.setText(Languages.languages.get(i).name);
                FragmentHomeBinding fragmentHomeBinding3 = this.binding;
                if (fragmentHomeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding3 = null;
                }
                fragmentHomeBinding3.tvInputLang.setText(Languages.languages.get(i).name);
                Languages languages2 = Languages.instance;
                // Same empty-code rule as onCreateView for the mic button.
                if (Intrinsics.areEqual(Languages.languages.get(i).code, "")) {
                    FragmentHomeBinding fragmentHomeBinding4 = this.binding;
                    if (fragmentHomeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding4 = null;
                    }
                    fragmentHomeBinding4.tvVoiceTranslate.setAlpha(0.5f);
                    FragmentHomeBinding fragmentHomeBinding5 = this.binding;
                    if (fragmentHomeBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding5 = null;
                    }
                    fragmentHomeBinding5.tvVoiceTranslate.setEnabled(false);
                    FragmentHomeBinding fragmentHomeBinding6 = this.binding;
                    if (fragmentHomeBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding6 = null;
                    }
                    fragmentHomeBinding6.tvVoiceTranslate.setImageResource(R.drawable.ic_inactive_mic);
                    FragmentHomeBinding fragmentHomeBinding7 = this.binding;
                    if (fragmentHomeBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding7 = null;
                    }
                    fragmentHomeBinding7.tvVoiceTranslate.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_image));
                } else {
                    FragmentHomeBinding fragmentHomeBinding8 = this.binding;
                    if (fragmentHomeBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding8 = null;
                    }
                    fragmentHomeBinding8.tvVoiceTranslate.setAlpha(1.0f);
                    FragmentHomeBinding fragmentHomeBinding9 = this.binding;
                    if (fragmentHomeBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding9 = null;
                    }
                    fragmentHomeBinding9.tvVoiceTranslate.setEnabled(true);
                    FragmentHomeBinding fragmentHomeBinding10 = this.binding;
                    if (fragmentHomeBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding10 = null;
                    }
                    fragmentHomeBinding10.tvVoiceTranslate.setImageResource(R.drawable.ic_voice_mic);
                    FragmentHomeBinding fragmentHomeBinding11 = this.binding;
                    if (fragmentHomeBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding11 = null;
                    }
                    fragmentHomeBinding11.tvVoiceTranslate.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_image));
                }
                Languages languages3 = Languages.instance;
                // The speak-from button is decided here by an empty bcp code, not by
                // AppResumeTracker.isSupported as the output speak button is in onCreateView; only
                // the enabled branch sets a background.
                if (Intrinsics.areEqual(Languages.bcpCodes[i], "")) {
                    FragmentHomeBinding fragmentHomeBinding12 = this.binding;
                    if (fragmentHomeBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding12 = null;
                    }
                    fragmentHomeBinding12.tvSpeakFrom.setAlpha(0.5f);
                    FragmentHomeBinding fragmentHomeBinding13 = this.binding;
                    if (fragmentHomeBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding13 = null;
                    }
                    fragmentHomeBinding13.tvSpeakFrom.setEnabled(false);
                    FragmentHomeBinding fragmentHomeBinding14 = this.binding;
                    if (fragmentHomeBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    } else {
                        fragmentHomeBinding2 = fragmentHomeBinding14;
                    }
                    fragmentHomeBinding2.tvSpeakFrom.setImageResource(R.drawable.ic_inactive_speak);
                } else {
                    FragmentHomeBinding fragmentHomeBinding15 = this.binding;
                    if (fragmentHomeBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding15 = null;
                    }
                    fragmentHomeBinding15.tvSpeakFrom.setAlpha(1.0f);
                    FragmentHomeBinding fragmentHomeBinding16 = this.binding;
                    if (fragmentHomeBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding16 = null;
                    }
                    fragmentHomeBinding16.tvSpeakFrom.setEnabled(true);
                    FragmentHomeBinding fragmentHomeBinding17 = this.binding;
                    if (fragmentHomeBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding17 = null;
                    }
                    fragmentHomeBinding17.tvSpeakFrom.setImageResource(R.drawable.icon_speak);
                    FragmentHomeBinding fragmentHomeBinding18 = this.binding;
                    if (fragmentHomeBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    } else {
                        fragmentHomeBinding2 = fragmentHomeBinding18;
                    }
                    fragmentHomeBinding2.tvSpeakFrom.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_image));
                }
            }
            // Target labels refresh only when RECENT_LANG_TO_1 is present; the output speak button
            // is not updated on resume.
            if (jSONObject2.has("RECENT_LANG_TO_1")) {
                int i2 = jSONObject2.getInt("RECENT_LANG_TO_1");
                FragmentHomeBinding fragmentHomeBinding19 = this.binding;
                if (fragmentHomeBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding19 = null;
                }
                TextView textView2 = fragmentHomeBinding19.tvTranslateTo;
                Languages languages4 = Languages.instance;
                textView2.setText(Languages.languages.get(i2).name);
                FragmentHomeBinding fragmentHomeBinding20 = this.binding;
                if (fragmentHomeBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding20 = null;
                }
                fragmentHomeBinding20.tvOutputLang.setText(Languages.languages.get(i2).name);
            }
            // Each flag is cleared before its action runs, so a failure inside the action does not
            // repeat it on the next resume. Translation runs before voice input when both are set.
            if (App.pendingTranslate) {
                App.pendingTranslate = false;
                translateInputText();
            }
            if (App.pendingVoice) {
                App.pendingVoice = false;
                startVoiceInput();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppState.instance.log("Home onDetach");
    }

    /**
     * Destroys the helper's banner view and drops the reference, logging rather than throwing on
     * failure, then releases the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdsHelper adsHelper = this.adsHelper;
        if (adsHelper != null) {
            try {
                BaseAdView baseAdView = adsHelper.banner;
                if (baseAdView != null) {
                    baseAdView.destroy();
                }
                adsHelper.banner = null;
            } catch (Exception e) {
                // Errors are logged under AdsInformation with the prefix bannerOnPause, and
                // destruction continues.
                Log.e("AdsInformation", new StringBuilder("bannerOnPause: ").append(e.getMessage()).toString());
            }
        }
        AppState.instance.log("Home onDestroy");
        releasePlayer();
    }

    /**
     * Translates the input text into the target language. Without a network connection it hides
     * the output card and shows connect_internet. Otherwise it reads both language indices from
     * preferences, passes each locale only when AppResumeTracker.isSupported accepts it and null
     * otherwise, updates both speak buttons by whether the bcp code is empty, and, when the input
     * passes its check, creates a TranslateRequest whose callback shows the result and stores the
     * history row. Failures leave through rethrow.
     */
    public final void translateInputText() {
        try {
            Log.d("ContentValues", "translateInputText: oye hoye");
            MainActivity mainActivity = getMainActivity();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            if (mainActivity.isNetworkConnected(requireContext)) {
                // Reads through getString2, while onCreateView and onResume read the same key with
                // getPreferences().getString; each result must pass checkNotNull.
                String string2 = getPrefUtils().getString2("RECENT_LANG_TO");
                Intrinsics.checkNotNull(string2);
                JSONObject jSONObject = new JSONObject(string2);
                // Indices live in ObjectRef holders so the callback class below can read them
                // after this method returns; -1 marks a language not found in preferences.
                ObjectRef<Integer> toIndex = new ObjectRef<>();
                toIndex.element = -1;
                ObjectRef<Integer> fromIndex = new ObjectRef<>();
                fromIndex.element = -1;
                String fromText = getPrefUtils().getString2("RECENT_LANG_FROM");
                Intrinsics.checkNotNull(fromText);
                JSONObject jSONObject2 = new JSONObject(fromText);
                String str = null;
                // Example: {"RECENT_LANG_TO_1":7} sets toIndex to 7; the target locale is sent
                // only if isSupported accepts languages.get(7).locale, otherwise str stays null.
                if (jSONObject.has("RECENT_LANG_TO_1")) {
                    toIndex.element = jSONObject.getInt("RECENT_LANG_TO_1");
                    AppResumeTracker appResumeTracker = AppResumeTracker.instance;
                    Languages languages = Languages.instance;
                    str = AppResumeTracker.isSupported(Languages.languages.get(toIndex.element).locale) ? Languages.languages.get(toIndex.element).locale : null;
                    // Output speak button: enabled at full opacity when the target's bcp code is
                    // non-empty, dimmed and disabled when it is empty.
                    if (!Intrinsics.areEqual(Languages.bcpCodes[toIndex.element], "")) {
                        FragmentHomeBinding fragmentHomeBinding = this.binding;
                        if (fragmentHomeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding = null;
                        }
                        fragmentHomeBinding.tvSpeak.setAlpha(1.0f);
                        FragmentHomeBinding fragmentHomeBinding2 = this.binding;
                        if (fragmentHomeBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding2 = null;
                        }
                        fragmentHomeBinding2.tvSpeak.setEnabled(true);
                        FragmentHomeBinding fragmentHomeBinding3 = this.binding;
                        if (fragmentHomeBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding3 = null;
                        }
                        fragmentHomeBinding3.tvSpeak.setBackgroundResource(R.drawable.icon_speak);
                    } else {
                        FragmentHomeBinding fragmentHomeBinding = this.binding;
                        if (fragmentHomeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding = null;
                        }
                        fragmentHomeBinding.tvSpeak.setAlpha(0.5f);
                        FragmentHomeBinding fragmentHomeBinding2 = this.binding;
                        if (fragmentHomeBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding2 = null;
                        }
                        fragmentHomeBinding2.tvSpeak.setEnabled(false);
                        FragmentHomeBinding fragmentHomeBinding3 = this.binding;
                        if (fragmentHomeBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding3 = null;
                        }
                        fragmentHomeBinding3.tvSpeak.setBackgroundResource(R.drawable.ic_inactive_speak);
                    }
                }
                // str2 is the source locale, chosen by the same rule as the target.
                String str2 = null;
                if (jSONObject2.has("RECENT_LANG_FROM_1")) {
                    fromIndex.element = jSONObject2.getInt("RECENT_LANG_FROM_1");
                    AppResumeTracker appResumeTracker2 = AppResumeTracker.instance;
                    Languages languages3 = Languages.instance;
                    str2 = AppResumeTracker.isSupported(Languages.languages.get(fromIndex.element).locale) ? Languages.languages.get(fromIndex.element).locale : null;
                    // The speak-from button follows the same bcp-code rule; both branches set the
                    // round_image background.
                    if (!Intrinsics.areEqual(Languages.bcpCodes[fromIndex.element], "")) {
                        FragmentHomeBinding fragmentHomeBinding4 = this.binding;
                        if (fragmentHomeBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding4 = null;
                        }
                        fragmentHomeBinding4.tvSpeakFrom.setAlpha(1.0f);
                        FragmentHomeBinding fragmentHomeBinding5 = this.binding;
                        if (fragmentHomeBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding5 = null;
                        }
                        fragmentHomeBinding5.tvSpeakFrom.setEnabled(true);
                        FragmentHomeBinding fragmentHomeBinding6 = this.binding;
                        if (fragmentHomeBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding6 = null;
                        }
                        fragmentHomeBinding6.tvSpeakFrom.setImageResource(R.drawable.icon_speak);
                        FragmentHomeBinding fragmentHomeBinding7 = this.binding;
                        if (fragmentHomeBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding7 = null;
                        }
                        fragmentHomeBinding7.tvSpeakFrom.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_image));
                    } else {
                        FragmentHomeBinding fragmentHomeBinding4 = this.binding;
                        if (fragmentHomeBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding4 = null;
                        }
                        fragmentHomeBinding4.tvSpeakFrom.setAlpha(0.5f);
                        FragmentHomeBinding fragmentHomeBinding5 = this.binding;
                        if (fragmentHomeBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding5 = null;
                        }
                        fragmentHomeBinding5.tvSpeakFrom.setEnabled(false);
                        FragmentHomeBinding fragmentHomeBinding6 = this.binding;
                        if (fragmentHomeBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding6 = null;
                        }
                        fragmentHomeBinding6.tvSpeakFrom.setImageResource(R.drawable.ic_inactive_speak);
                        FragmentHomeBinding fragmentHomeBinding7 = this.binding;
                        if (fragmentHomeBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            fragmentHomeBinding7 = null;
                        }
                        fragmentHomeBinding7.tvSpeakFrom.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_image));
                    }
                }
                AppResumeTracker appResumeTracker3 = AppResumeTracker.instance;
                FragmentHomeBinding fragmentHomeBinding8 = this.binding;
                if (fragmentHomeBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding8 = null;
                }
                // The input text is passed through AppResumeTracker.isSupported; when it is
                // rejected the empty_input_field message is shown and no request is made.
                if (AppResumeTracker.isSupported(fragmentHomeBinding8.inputText.getText().toString())) {
                    FragmentHomeBinding fragmentHomeBinding9 = this.binding;
                    if (fragmentHomeBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentHomeBinding9 = null;
                    }
                    String sourceText = fragmentHomeBinding9.inputText.getText().toString();
                    // Shows the translated text and saves the pair to the history
                    final class TranslationListener extends Lambda implements Function1 {
                        TranslationListener() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object result) {
                            // The result arrives as Object and is cast to String; a null result
                            // throws in checkNotNullParameter before anything is shown.
                            String str3 = (String) result;
                            Intrinsics.checkNotNullParameter(str3, "it");
                            FragmentHomeBinding fragmentHomeBinding10 = HomeFragment.this.binding;
                            if (fragmentHomeBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                fragmentHomeBinding10 = null;
                            }
                            fragmentHomeBinding10.outputText.setText(str3);
                            HistoryRepository historyRepository = HomeFragment.this.historyRepository;
                            if (historyRepository == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("historyRepository");
                                historyRepository = null;
                            }
                            Languages languages5 = Languages.instance;
                            ArrayList<Language2> arrayList = Languages.languages;
                            // fromIndex and toIndex are read when the callback runs; if either is
                            // still -1 because its key was missing, get(-1) throws here after the
                            // output text is already set.
                            Integer fromElement = fromIndex.element;
                            Intrinsics.checkNotNull(fromElement);
                            String str4 = arrayList.get(fromElement.intValue()).name;
                            Integer toElement = toIndex.element;
                            Intrinsics.checkNotNull(toElement);
                            String str5 = arrayList.get(toElement.intValue()).name;
                            FragmentHomeBinding fragmentHomeBinding11 = HomeFragment.this.binding;
                            if (fragmentHomeBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                fragmentHomeBinding11 = null;
                            }
                            // The history row takes the text that was sent, whatever the input
                            // field holds when the result arrives.
                            ConversationItem conversationItem = new ConversationItem(DEFAULT_INDEX, str4, str5, sourceText, str3, false, false);
                            // The history insert runs through HistoryUseCase on the IO dispatcher
                            // in a fresh scope, so this fragment's lifecycle does not cancel it.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryUseCase(historyRepository, conversationItem, null));
                            // Clearing both pending flags here also drops a voice request queued
                            // while this translation was in flight.
                            App.pendingTranslate = false;
                            App.pendingVoice = false;
                            return Unit.INSTANCE;
                        }
                    }
                    // The request object is not stored, so this fragment keeps no handle to it.
                    Function1 function1 = new TranslationListener();
                    new TranslateRequest(sourceText, str, str2, function1);
                    FragmentActivity requireActivity3 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                    // Registers the activity with AppResumeTracker again after sending, as
                    // onResume does.
                    AppResumeTracker.register(requireActivity3);
                } else {
                    // Shown through MainActivity when the input check fails.
                    getMainActivity().showMessageRes(R.string.empty_input_field);
                }
            } else {
                FragmentHomeBinding fragmentHomeBinding10 = this.binding;
                if (fragmentHomeBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomeBinding10 = null;
                }
                // Offline, the output card is hidden before the message shows, even if an earlier
                // translation was on screen.
                fragmentHomeBinding10.cardViewTo.setVisibility(8);
                MainActivity mainActivity2 = getMainActivity();
                String string3 = getString(R.string.connect_internet);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.connect_internet)");
                mainActivity2.showMessage(string3);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
