package app.language2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactoryGetter extends gb.h_2 implements fb.a_2 {
    public final Fragment fragment;

    public ActivityViewModelFactoryGetter(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Object a() {
        // Uses the activity's factory, not the fragment's, so creation uses activity-level
        // defaults. This requires the fragment to be attached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        z.d_2.f(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
