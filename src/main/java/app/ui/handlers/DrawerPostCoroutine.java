/*
 * A coroutine body in SuspendLambda form that the drawer listener launches on MainActivity's
 * lifecycle scope. When it runs, it posts an ActivityRunnable with code 5 for the activity onto
 * the view's message queue and finishes.
 */
package app.ui.handlers;

import android.view.View;

import callback.ActivityRunnable;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity$customDrawerListener$2$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class DrawerPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final MainActivity activity;

    public DrawerPostCoroutine(View view, MainActivity mainActivity, Continuation<? super DrawerPostCoroutine> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.view = view;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance for each launch with the same view and activity, so each start
        // gets its own continuation.
        return (Continuation) new DrawerPostCoroutine(this.view, this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return ((DrawerPostCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; otherwise the block never suspends and
        // returns Unit at once.
        ResultKt.throwOnFailure(obj);
        // post defers the runnable to a later turn of the view's message loop instead of running
        // it inline.
        this.view.post(new ActivityRunnable(this.activity, 5));
        return Unit.INSTANCE;
    }
}
