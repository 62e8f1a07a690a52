package app.language2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasGetter extends Lambda implements Function0 {
    public final Function0 callback;
    public final Fragment fragment;

    public ActivityCreationExtrasGetter(Function0 callback, Fragment fragment2) {
        super(0);
        this.callback = callback;
        this.fragment = fragment2;
    }

    @Override
    public Object invoke() {
        // The caller's extras when it gives them; else those of the host activity, matching the
        // store and factory getters.
        CreationExtras extras = this.callback != null ? (CreationExtras) this.callback.invoke() : null;
        return extras != null ? extras : this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
