/*
 * Handles two home-screen buttons picked by the type given at construction: type 0 starts voice
 * input, and any other value clears both text boxes. The voice path shares the fragment's
 * lastTimeMs field with the share button in TranslateMenuClickListener, so a tap on either one
 * within a second of a counted tap on the other is ignored.
 */
package app.language2;

import android.os.SystemClock;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import app.language.AppResumeTracker;
import app.language.AppState;
import ui.binding.FragmentHomeBinding;

// Handles the voice input and clear text buttons.
public final class TranslateActionClickListener implements View.OnClickListener {
    /**
     * 0 selects voice input; every other value selects clearing the texts.
     */
    public final int type;
    public final HomeFragment fragment;

    public TranslateActionClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.type;
        HomeFragment home = this.fragment;
        switch (clickType) {
            case 0: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(home, "this$0");
                // Ignore clicks that come within one second of the previous one
                if (SystemClock.elapsedRealtime() - home.lastTimeMs >= 1000) {
                    // Example: with lastTimeMs at 10000, a tap at 10800 gives 800, which is under
                    // 1000, so it is dropped. A tap at 11000 passes and stores 11000.
                    home.lastTimeMs = SystemClock.elapsedRealtime();
                    // Playback stops before voice input starts, so the previous translation is not
                    // still playing while the user speaks.
                    home.releasePlayer();
                    AppResumeTracker.instance.logEvent(home.getActivity(), "VOICE_TRANSLATE");
                    home.startVoiceInput();
                    FragmentHomeBinding fragmentHomeBinding = home.binding;
                    if (fragmentHomeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The previous output is cleared right after startVoiceInput returns, so the
                    // old translation does not stay beside the new input.
                    if (fragmentHomeBinding.outputText.getText() != null) {
                        FragmentHomeBinding fragmentHomeBinding2 = home.binding;
                        if (fragmentHomeBinding2 != null) {
                            fragmentHomeBinding2.outputText.setText("");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(home, "this$0");
                AppResumeTracker.instance.logEvent(home.getActivity(), "CLEAR_TEXT");
                FragmentHomeBinding fragmentHomeBinding3 = home.binding;
                if (fragmentHomeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The input is cleared in place through its Editable only when it is not empty.
                // The output is reset with setText only when it is not already the empty string.
                if (AppResumeTracker.isNotEmpty(fragmentHomeBinding3.inputText.getText().toString())) {
                    FragmentHomeBinding fragmentHomeBinding4 = home.binding;
                    if (fragmentHomeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding4.inputText.getText().clear();
                }
                FragmentHomeBinding fragmentHomeBinding5 = home.binding;
                if (fragmentHomeBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                if (!Intrinsics.areEqual(fragmentHomeBinding5.outputText.getText().toString(), "")) {
                    FragmentHomeBinding fragmentHomeBinding6 = home.binding;
                    if (fragmentHomeBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding6.outputText.setText("");
                }
                // The speech flag is reset and updateTranslateVisibility is called after both
                // boxes are emptied, so it sees the cleared state.
                AppState.instance.speechPending = false;
                home.updateTranslateVisibility();
                return;
            }
        }
    }
}
