/*
 * Coroutine body for MainFragment that posts an ActivityRunnable, built from the fragment and the
 * constant 7, onto the given view's message queue, so the runnable runs later on the view's UI
 * thread instead of inside the coroutine.
 */
package app.language2;

import android.view.View;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment;

import callback.ActivityRunnable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment$listener$1$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class MainFragmentPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final View view;

    // Holds the view to post on and the fragment handed to the runnable; both are fixed for the
    // life of the instance.
    public MainFragmentPostCoroutine(View view2, MainFragment mainFragment, Continuation<? super MainFragmentPostCoroutine> completion) {
        super(2, (Continuation) completion);
        this.view = view2;
        this.fragment = mainFragment;
    }

    // Called by the coroutine machinery to start a run with a new completion; the value argument
    // is ignored, and the view and fragment are copied into the new instance.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MainFragment mainFragment = this.fragment;
        return (Continuation<Unit>) (Continuation) new MainFragmentPostCoroutine(this.view, mainFragment, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        new MainFragmentPostCoroutine(this.view, this.fragment, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // Same post as invokeSuspend. If the view is not attached yet, View.post holds the runnable until it
        // is.
        this.view.post(new ActivityRunnable(this.fragment, 7));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before posting; each run posts one more runnable, so
        // running the body twice queues it twice.
        ResultKt.throwOnFailure(result);
        this.view.post(new ActivityRunnable(this.fragment, 7));
        return Unit.INSTANCE;
    }
}
