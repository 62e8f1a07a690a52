package app.language2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreGetter extends gb.h_2 implements fb.a_2 {
    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Object a() {
        // Returns the host activity's store. requireActivity throws IllegalStateException if the
        // fragment is not attached.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        z.d_2.f(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
