/*
 * Shared click listener whose type selects the action and the cast of target. Type 0 clears busy
 * on an ActivityTranslatedText and calls its stop. Type 1 stores 1 (light) in the theme dialog's
 * selection. Type 2 finishes a TranslateActivity. Any other type shows a toast and launches
 * ClearAllCoroutine for a ConversationFragment.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText;
import com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import screens.ClearAllCoroutine;
import app.language2.ConversationFragment;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActivityTranslatedText activity = (ActivityTranslatedText) this.target;
                // busy is cleared before stop is called.
                activity.busy = false;
                activity.stop();
                return;
            case 1:
                Ref.IntRef selectedRadioButton = (Ref.IntRef) this.target;
                // 1 is the light option in ThemeOptionClickListener's selection codes.
                selectedRadioButton.element = 1;
                return;
            case 2:
                TranslateActivity translateActivity = (TranslateActivity) this.target;
                translateActivity.finish();
                return;
            default:
                ConversationFragment fragment = (ConversationFragment) this.target;
                Toast.makeText(fragment.requireContext(), "Clear all", 0).show();
                // The scope is made on the main dispatcher for this one click and is not tied to
                // the fragment's lifecycle, so leaving the fragment does not cancel the coroutine.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
                // EmptyCoroutineContext adds nothing to the scope's context, and
                // CoroutineStart.DEFAULT schedules the block on the main dispatcher straight away.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearAllCoroutine(fragment, null));
                return;
        }
    }
}
