/*
 * Handles three home-screen buttons chosen by the type given at construction: 0 opens
 * TranslateActivity, 1 reads the input text aloud in the source language, and any other value
 * shares the output text. The speech path reads slot RECENT_LANG_FROM_1 from the JSON preference
 * that HomeClickListener rewrites on every swap, so it follows the current source language. The
 * share path uses the same lastTimeMs one-second window as voice input.
 */
package app.language2;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;
import com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity;

import org.json.JSONObject;

import app.language.AppResumeTracker;
import app.language.Languages;
import ui.binding.FragmentHomeBinding;

// Handles the source language picker, speaking the input text and sharing the output text.
public final class TranslateMenuClickListener implements View.OnClickListener {
    /**
     * 0 opens the picker, 1 speaks the input and any other value shares. The switch lists default
     * before case 1, which does not change which branch runs.
     */
    public final int type;
    public final HomeFragment fragment;

    public TranslateMenuClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // As in HomeClickListener, checked JSON exceptions leave onClick through the catch and
        // sneakyThrow.
        try {
            int defaultIndex;
            int clickType = this.type;
            HomeFragment home = this.fragment;
            switch (clickType) {
                case 0:
                    defaultIndex = HomeFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(home, "this$0");
                    AppResumeTracker.instance.logEvent(home.getActivity(), "TRANSLATE_FROM_LANG");
                    MainActivity mainActivity = home.getMainActivity();
                    Intent intent = new Intent(mainActivity, (Class<?>) TranslateActivity.class);
                    // The boolean extra named to is set to false. The activity is started from the
                    // fragment, while mainActivity only supplies the context for the Intent.
                    intent.putExtra("to", false);
                    home.startActivity(intent);
                    return;
                default:
                    defaultIndex = HomeFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(home, "this$0");
                    AppResumeTracker.instance.logEvent(home.getActivity(), "SHARE_OUTPUT_TEXT");
                    // Ignore clicks that come within one second of the previous one
                    if (SystemClock.elapsedRealtime() - home.lastTimeMs >= 1000) {
                        // The timestamp is written before the output check, so even a tap that
                        // only shows trans_not_available starts a new one-second window.
                        home.lastTimeMs = SystemClock.elapsedRealtime();
                        FragmentHomeBinding fragmentHomeBinding = home.binding;
                        if (fragmentHomeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        if (AppResumeTracker.isNotEmpty(fragmentHomeBinding.outputText.getText().toString())) {
                            // Shares the output as plain text through the system chooser, titled
                            // Share text.
                            Intent intent2 = new Intent("android.intent.action.SEND");
                            intent2.setType("text/plain");
                            FragmentHomeBinding fragmentHomeBinding2 = home.binding;
                            if (fragmentHomeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            intent2.putExtra("android.intent.extra.TEXT", fragmentHomeBinding2.outputText.getText().toString());
                            home.startActivity(Intent.createChooser(intent2, "Share text"));
                            return;
                        }
                        // Empty output shows trans_not_available instead of opening the chooser.
                        home.getMainActivity().showMessageRes(R.string.trans_not_available);
                        return;
                    }
                    return;
                case 1:
                    defaultIndex = HomeFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(home, "this$0");
                    AppResumeTracker.instance.logEvent(home.getActivity(), "TEXT_TO_SPEECH");
                    MainActivity mainActivity2 = home.getMainActivity();
                    Context requireContext = home.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // When offline, only the connect_internet message is shown and no preference
                    // is read.
                    if (mainActivity2.isNetworkConnected(requireContext)) {
                        String string = home.getPrefUtils().getSharedPreferences().getString("RECENT_LANG_FROM", null);
                        Intrinsics.checkNotNull(string);
                        JSONObject jSONObject = new JSONObject(string);
                        // A missing source slot, or an empty speech code for it, ends the click
                        // with no message. An empty input box, in contrast, shows
                        // trans_not_available.
                        if (jSONObject.has("RECENT_LANG_FROM_1")) {
                            int fromIndex = jSONObject.getInt("RECENT_LANG_FROM_1");
                            String str = Languages.instance.bcpCodes[fromIndex];
                            if (AppResumeTracker.isNotEmpty(str)) {
                                FragmentHomeBinding fragmentHomeBinding3 = home.binding;
                                if (fragmentHomeBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                if (AppResumeTracker.isNotEmpty(fragmentHomeBinding3.inputText.getText().toString())) {
                                    FragmentHomeBinding fragmentHomeBinding4 = home.binding;
                                    if (fragmentHomeBinding4 != null) {
                                        // The input is trimmed and spoken with the source
                                        // language's code from bcpCodes.
                                        home.speakText(StringsKt.trim((CharSequence) fragmentHomeBinding4.inputText.getText().toString()).toString(), str);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                }
                                home.getMainActivity().showMessageRes(R.string.trans_not_available);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    home.getMainActivity().showMessageRes(R.string.connect_internet);
                    return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Uses the same unchecked cast as in HomeClickListener: the throwable is rethrown
        // unchanged, and the return type exists only for the throw statement in onClick.
        throw (T) thrown;
    }
}
