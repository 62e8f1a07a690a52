package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The native ad row of the history list: the frame the ad is shown into.
 */
public abstract class NativeAdItemBinding extends ViewDataBinding {

    public final FrameLayout adLayout;

    /**
     * The ad is added into adLayout. The subclass takes it from slot 1 of mapBindings.
     */
    public NativeAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        FrameLayout adLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
    }
}
