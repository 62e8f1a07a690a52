package app.language2;

import android.view.View;

import bb.e_2;
import com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment;

/**
 * Hands work for MainFragment to the view's message queue instead of running it inline.
 */
@e_2(c = "com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment$listener$1$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class MainFragmentPostCoroutine extends bb.h_2 implements fb.p_2 {
    public final MainFragment fragment;
    public final View view;

    public MainFragmentPostCoroutine(View view2, MainFragment mainFragment, za.d_2<? super MainFragmentPostCoroutine> completion) {
        super(2, (za.d_2) completion);
        this.view = view2;
        this.fragment = mainFragment;
    }

    @Override
    public final za.d_2<xa.i_2> o(Object value, za.d_2<?> completion) {
        MainFragment mainFragment = this.fragment;
        return (za.d_2<xa.i_2>) (za.d_2) new MainFragmentPostCoroutine(this.view, mainFragment, (za.d_2) completion);
    }

    @Override
    public Object m(Object scope, Object completion) {
        new MainFragmentPostCoroutine(this.view, this.fragment, (za.d_2) completion);
        xa.i_2 unit = xa.i_2.a;
        w6.w0.A(unit);
        // Same post as r. If the view is not attached yet, View.post holds the runnable until it
        // is.
        this.view.post(new androidx.activity.e_2(this.fragment, 7));
        return unit;
    }

    @Override
    public final Object r(Object result) {
        w6.w0.A(result);
        // The runnable runs after the current message on the view's thread, not during this call.
        this.view.post(new androidx.activity.e_2(this.fragment, 7));
        return xa.i_2.a;
    }
}
