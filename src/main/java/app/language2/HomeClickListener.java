/*
 * Reacts to two home-screen buttons, chosen by the type given at construction: type 0 swaps the
 * source and target languages, and any other value reads the output text aloud. Both paths read
 * language indices stored as JSON strings under the RECENT_LANG_FROM and RECENT_LANG_TO
 * preferences, look them up in Languages.instance and update views through the fragment's binding.
 * The swap path also writes both JSON strings back, so listeners that later read those preferences
 * see the swapped pair. Checked exceptions from JSON parsing escape onClick unchanged through
 * sneakyThrow.
 */
package app.language2;

import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import android.widget.ImageView;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

import java.util.HashMap;

import org.json.JSONObject;

import app.language.AppResumeTracker;
import app.language.AppState;
import app.language.Languages;
import ui.binding.FragmentHomeBinding;

// Handles swapping the languages and speaking the translation.
public final class HomeClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 runs the language swap, and every other value runs text to
     * speech of the output box.
     */
    public final int type;
    /**
     * Supplies the binding, preferences, player and speech calls this listener drives. Its binding
     * must be set before any click, because every access below throws when it is null.
     */
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The try block lets JSONException and other checked exceptions from the JSON calls leave
        // onClick, whose signature declares none, by rethrowing them unchanged in the catch below.
        try {
            int clickType = this.type;
            HomeFragment home = this.fragment;
            switch (clickType) {
                case 0: {
                    int defaultIndex = HomeFragment.DEFAULT_INDEX;
                    // Throws NullPointerException if the listener was built with a null fragment,
                    // before any event is logged or any view is touched.
                    Intrinsics.checkNotNullParameter(home, "this$0");
                    // The event is logged before any preference is read, so a swap that later
                    // fails on missing or malformed JSON is still recorded.
                    AppResumeTracker.instance.logEvent(home.getActivity(), "SWIPE_LANGUAGE");
                    FragmentHomeBinding fragmentHomeBinding = home.binding;
                    // Each binding read repeats this null check. A null binding ends the click
                    // with an exception rather than a silent skip, and views already changed stay
                    // changed.
                    if (fragmentHomeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // When there is no translation yet, the input box is cleared as well. The swap
                    // then leaves both boxes empty instead of leaving untranslated input under the
                    // new source label.
                    if (Intrinsics.areEqual(fragmentHomeBinding.outputText.getText().toString(), "")) {
                        FragmentHomeBinding fragmentHomeBinding2 = home.binding;
                        if (fragmentHomeBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding2.inputText.setText("");
                    }
                    AppState appState = AppState.instance;
                    FragmentHomeBinding fragmentHomeBinding3 = home.binding;
                    if (fragmentHomeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ImageView imageView = fragmentHomeBinding3.imgSwipe;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.imgSwipe");
                    // The swipe animation starts before the preferences are read, so it still runs
                    // when the parsing below throws.
                    appState.animateSwipe(imageView);
                    // Stops any playback before the languages change, so speech in the old
                    // language does not keep going under the swapped labels.
                    home.releasePlayer();
                    // Both preference strings must already exist. A null string makes checkNotNull
                    // throw, and malformed JSON makes the JSONObject constructor throw; either one
                    // ends the click after the animation has started.
                    String string = home.getPrefUtils().getSharedPreferences().getString("RECENT_LANG_FROM", null);
                    Intrinsics.checkNotNull(string);
                    JSONObject jSONObject = new JSONObject(string);
                    String string2 = home.getPrefUtils().getSharedPreferences().getString("RECENT_LANG_TO", null);
                    Intrinsics.checkNotNull(string2);
                    JSONObject jSONObject2 = new JSONObject(string2);
                    // Slot 1 holds the current choice and must be present, because getInt throws
                    // when the key is missing. Slot 2 holds the previous choice and falls back to
                    // -1, which no list index equals, so the equality checks below take their else
                    // branches.
                    int fromIndex = jSONObject.getInt("RECENT_LANG_FROM_1");
                    int toIndex = jSONObject2.getInt("RECENT_LANG_TO_1");
                    int prevFromIndex = jSONObject.has("RECENT_LANG_FROM_2") ? jSONObject.getInt("RECENT_LANG_FROM_2") : -1;
                    int prevToIndex = jSONObject2.has("RECENT_LANG_TO_2") ? jSONObject2.getInt("RECENT_LANG_TO_2") : -1;
                    FragmentHomeBinding fragmentHomeBinding4 = home.binding;
                    if (fragmentHomeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The labels are crossed: both source-side text views now show the old target
                    // language (toIndex), and both target-side views show the old source language
                    // (fromIndex).
                    fragmentHomeBinding4.tvTranslateFrom.setText(Languages.instance.languages.get(toIndex).name);
                    FragmentHomeBinding fragmentHomeBinding5 = home.binding;
                    if (fragmentHomeBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding5.tvInputLang.setText(Languages.instance.languages.get(toIndex).name);
                    FragmentHomeBinding fragmentHomeBinding6 = home.binding;
                    if (fragmentHomeBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding6.tvTranslateTo.setText(Languages.instance.languages.get(fromIndex).name);
                    FragmentHomeBinding fragmentHomeBinding7 = home.binding;
                    if (fragmentHomeBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding7.tvOutputLang.setText(Languages.instance.languages.get(fromIndex).name);
                    // These maps become the new JSON objects. Each holds exactly two keys: slot 1
                    // for the new current language and slot 2 for the one it replaced.
                    HashMap fromMap = new HashMap();
                    HashMap toMap = new HashMap();
                    // Both branches store the same pair, because when toIndex equals
                    // prevFromIndex, slot 1 gets prevFromIndex, which is toIndex. Example: FROM
                    // {1:3, 2:7} and TO {1:5} give fromIndex 3, toIndex 5 and prevFromIndex 7.
                    // Since 5 differs from 7, the else branch writes FROM_1=5 and FROM_2=3.
                    if (toIndex == prevFromIndex) {
                        fromMap.put("RECENT_LANG_FROM_2", Integer.valueOf(fromIndex));
                        fromMap.put("RECENT_LANG_FROM_1", Integer.valueOf(prevFromIndex));
                        Log.d("homeFragment", "t1 ==f2");
                        Log.i("HomeFragment", "swipeLanguages: input1 if case");
                    } else {
                        fromMap.put("RECENT_LANG_FROM_2", Integer.valueOf(fromIndex));
                        fromMap.put("RECENT_LANG_FROM_1", Integer.valueOf(toIndex));
                        Log.d("homeFragment", "t1 !=f2");
                        Log.i("HomeFragment", "swipeLanguages: input1 else case");
                    }
                    // The target side follows the same rule. With the numbers above, fromIndex 3
                    // differs from prevToIndex -1, so TO_1=3 and TO_2=5 are written and the texts
                    // are exchanged. A second swap then reads fromIndex 5, toIndex 3,
                    // prevFromIndex 3 and prevToIndex 5. Both checks now match, so the labels and
                    // stored indices flip back but the texts stay where they are.
                    if (fromIndex == prevToIndex) {
                        toMap.put("RECENT_LANG_TO_2", Integer.valueOf(toIndex));
                        toMap.put("RECENT_LANG_TO_1", Integer.valueOf(prevToIndex));
                        Log.d("homeFragment", "f1 ==t2");
                        Log.i("HomeFragment", "swipeLanguages: input2 if case");
                    } else {
                        toMap.put("RECENT_LANG_TO_2", Integer.valueOf(toIndex));
                        toMap.put("RECENT_LANG_TO_1", Integer.valueOf(fromIndex));
                        Log.d("homeFragment", "f1 !=t2");
                        FragmentHomeBinding fragmentHomeBinding8 = home.binding;
                        if (fragmentHomeBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The input is read before setText overwrites it, so the old input ends up
                        // in the output box while the old output moves into the input box.
                        Editable inputEditable = fragmentHomeBinding8.inputText.getText();
                        FragmentHomeBinding fragmentHomeBinding9 = home.binding;
                        if (fragmentHomeBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding9.inputText.setText(fragmentHomeBinding9.outputText.getText().toString());
                        FragmentHomeBinding fragmentHomeBinding10 = home.binding;
                        if (fragmentHomeBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding10.outputText.setText(inputEditable);
                        Log.i("HomeFragment", "swipeLanguages: input2 else case");
                    }
                    // Each preference is replaced whole by the two-key object, so any other keys
                    // it held are dropped.
                    String fromJson = new JSONObject(fromMap).toString();
                    home.getPrefUtils().put("RECENT_LANG_FROM", fromJson);
                    String toJson = new JSONObject(toMap).toString();
                    home.getPrefUtils().put("RECENT_LANG_TO", toJson);
                    // After the swap, toIndex is the new source language, and its speech code
                    // decides the source-side speak button. An empty code gives half alpha, a
                    // disabled button and the inactive icon; any other code gives full alpha, an
                    // enabled button and the normal icon. The round background is set in both
                    // cases.
                    if (Intrinsics.areEqual(Languages.instance.bcpCodes[toIndex], "")) {
                        FragmentHomeBinding fragmentHomeBinding11 = home.binding;
                        if (fragmentHomeBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding11.tvSpeakFrom.setAlpha(0.5f);
                        FragmentHomeBinding fragmentHomeBinding12 = home.binding;
                        if (fragmentHomeBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding12.tvSpeakFrom.setEnabled(false);
                        FragmentHomeBinding fragmentHomeBinding13 = home.binding;
                        if (fragmentHomeBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding13.tvSpeakFrom.setImageResource(R.drawable.ic_inactive_speak);
                        FragmentHomeBinding fragmentHomeBinding14 = home.binding;
                        if (fragmentHomeBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding14.tvSpeakFrom.setBackground(ContextCompat.getDrawable(home.requireContext(), R.drawable.round_image));
                    } else {
                        FragmentHomeBinding fragmentHomeBinding15 = home.binding;
                        if (fragmentHomeBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding15.tvSpeakFrom.setAlpha(1.0f);
                        FragmentHomeBinding fragmentHomeBinding16 = home.binding;
                        if (fragmentHomeBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding16.tvSpeakFrom.setEnabled(true);
                        FragmentHomeBinding fragmentHomeBinding17 = home.binding;
                        if (fragmentHomeBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding17.tvSpeakFrom.setImageResource(R.drawable.icon_speak);
                        FragmentHomeBinding fragmentHomeBinding18 = home.binding;
                        if (fragmentHomeBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding18.tvSpeakFrom.setBackground(ContextCompat.getDrawable(home.requireContext(), R.drawable.round_image));
                    }
                    // In the same way, fromIndex is now the target language and drives the output
                    // speak button. Here the icon is set as the background resource rather than as
                    // the image.
                    if (Intrinsics.areEqual(Languages.instance.bcpCodes[fromIndex], "")) {
                        FragmentHomeBinding fragmentHomeBinding19 = home.binding;
                        if (fragmentHomeBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding19.tvSpeak.setAlpha(0.5f);
                        FragmentHomeBinding fragmentHomeBinding20 = home.binding;
                        if (fragmentHomeBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding20.tvSpeak.setEnabled(false);
                        FragmentHomeBinding fragmentHomeBinding21 = home.binding;
                        if (fragmentHomeBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding21.tvSpeak.setBackgroundResource(R.drawable.ic_inactive_speak);
                    } else {
                        FragmentHomeBinding fragmentHomeBinding22 = home.binding;
                        if (fragmentHomeBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding22.tvSpeak.setAlpha(1.0f);
                        FragmentHomeBinding fragmentHomeBinding23 = home.binding;
                        if (fragmentHomeBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding23.tvSpeak.setEnabled(true);
                        FragmentHomeBinding fragmentHomeBinding24 = home.binding;
                        if (fragmentHomeBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding24.tvSpeak.setBackgroundResource(R.drawable.icon_speak);
                    }
                    // Voice input depends on the new source language's code from the language
                    // list, not on bcpCodes. An empty code disables the mic and returns, which
                    // ends the swap path.
                    if (Intrinsics.areEqual(Languages.instance.languages.get(toIndex).code, "")) {
                        FragmentHomeBinding fragmentHomeBinding25 = home.binding;
                        if (fragmentHomeBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding25.tvVoiceTranslate.setAlpha(0.5f);
                        FragmentHomeBinding fragmentHomeBinding26 = home.binding;
                        if (fragmentHomeBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding26.tvVoiceTranslate.setEnabled(false);
                        FragmentHomeBinding fragmentHomeBinding27 = home.binding;
                        if (fragmentHomeBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding27.tvVoiceTranslate.setImageResource(R.drawable.ic_inactive_mic);
                        FragmentHomeBinding fragmentHomeBinding28 = home.binding;
                        if (fragmentHomeBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding28.tvVoiceTranslate.setBackground(ContextCompat.getDrawable(home.requireContext(), R.drawable.round_image));
                        return;
                    }
                    // A non-empty code re-enables the mic at full alpha with the active mic icon
                    // and the round background, and the swap path ends.
                    FragmentHomeBinding fragmentHomeBinding29 = home.binding;
                    if (fragmentHomeBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding29.tvVoiceTranslate.setAlpha(1.0f);
                    FragmentHomeBinding fragmentHomeBinding30 = home.binding;
                    if (fragmentHomeBinding30 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding30.tvVoiceTranslate.setEnabled(true);
                    FragmentHomeBinding fragmentHomeBinding31 = home.binding;
                    if (fragmentHomeBinding31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding31.tvVoiceTranslate.setImageResource(R.drawable.ic_voice_mic);
                    FragmentHomeBinding fragmentHomeBinding32 = home.binding;
                    if (fragmentHomeBinding32 != null) {
                        fragmentHomeBinding32.tvVoiceTranslate.setBackground(ContextCompat.getDrawable(home.requireContext(), R.drawable.round_image));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                // Every type other than 0 lands here and speaks the output text using the current
                // target language's speech code.
                default: {
                    int defaultIndex = HomeFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(home, "this$0");
                    AppResumeTracker.instance.logEvent(home.getActivity(), "TEXT_TO_SPEECH");
                    MainActivity mainActivity = home.getMainActivity();
                    Context requireContext = home.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Without a connection, no preference is read and nothing is spoken; only the
                    // connect_internet message is shown.
                    if (mainActivity.isNetworkConnected(requireContext)) {
                        String string3 = home.getPrefUtils().getSharedPreferences().getString("RECENT_LANG_TO", null);
                        Intrinsics.checkNotNull(string3);
                        JSONObject jSONObject5 = new JSONObject(string3);
                        // A missing RECENT_LANG_TO_1 slot ends the click silently, with no message
                        // and no change to the button.
                        if (jSONObject5.has("RECENT_LANG_TO_1")) {
                            int targetIndex = jSONObject5.getInt("RECENT_LANG_TO_1");
                            // Slot 1 of RECENT_LANG_TO, the current target language, selects the
                            // speech code that is passed to speakText.
                            String str4 = Languages.instance.bcpCodes[targetIndex];
                            // An empty code skips speaking and falls through to dimming the output
                            // speak button and showing trans_not_available.
                            if (AppResumeTracker.isNotEmpty(str4)) {
                                FragmentHomeBinding fragmentHomeBinding33 = home.binding;
                                if (fragmentHomeBinding33 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // If there is a code but no output text, the click returns without
                                // speaking and without changing the button.
                                if (AppResumeTracker.isNotEmpty(fragmentHomeBinding33.outputText.getText().toString())) {
                                    FragmentHomeBinding fragmentHomeBinding34 = home.binding;
                                    if (fragmentHomeBinding34 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    // Surrounding whitespace is trimmed before the text and the
                                    // code are handed to the fragment's speakText.
                                    home.speakText(StringsKt.trim((CharSequence) fragmentHomeBinding34.outputText.getText().toString()).toString(), str4);
                                    FragmentHomeBinding fragmentHomeBinding35 = home.binding;
                                    if (fragmentHomeBinding35 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    // After speakText returns, the button is set back to its
                                    // active look, undoing any dimming from an earlier failed
                                    // attempt.
                                    fragmentHomeBinding35.tvSpeak.setAlpha(1.0f);
                                    FragmentHomeBinding fragmentHomeBinding36 = home.binding;
                                    if (fragmentHomeBinding36 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    fragmentHomeBinding36.tvSpeak.setEnabled(true);
                                    FragmentHomeBinding fragmentHomeBinding37 = home.binding;
                                    if (fragmentHomeBinding37 != null) {
                                        fragmentHomeBinding37.tvSpeak.setBackgroundResource(R.drawable.icon_speak);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            FragmentHomeBinding fragmentHomeBinding38 = home.binding;
                            if (fragmentHomeBinding38 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // A disabled button no longer receives taps. A later swap that picks a
                            // target language with a speech code re-enables it.
                            fragmentHomeBinding38.tvSpeak.setAlpha(0.5f);
                            FragmentHomeBinding fragmentHomeBinding39 = home.binding;
                            if (fragmentHomeBinding39 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            fragmentHomeBinding39.tvSpeak.setEnabled(false);
                            FragmentHomeBinding fragmentHomeBinding40 = home.binding;
                            if (fragmentHomeBinding40 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            fragmentHomeBinding40.tvSpeak.setBackgroundResource(R.drawable.ic_inactive_speak);
                            home.getMainActivity().showMessageRes(R.string.trans_not_available);
                            return;
                        }
                        return;
                    }
                    MainActivity mainActivity2 = home.getMainActivity();
                    String string4 = home.getString(R.string.connect_internet);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.connect_internet)");
                    mainActivity2.showMessage(string4);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // The caught throwable is rethrown as it is, so callers see the original JSON or
            // runtime exception type rather than a wrapper.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // without wrapping. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
