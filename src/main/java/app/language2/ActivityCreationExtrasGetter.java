package app.language2;

import androidx.fragment.app.Fragment;

public final class ActivityCreationExtrasGetter extends gb.h_2 implements fb.a_2 {
    public final Fragment fragment;

    public ActivityCreationExtrasGetter(fb.a_2 callback, Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Object a() {
        // Extras come from the host activity, matching the store and factory getters.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
