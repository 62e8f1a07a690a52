/*
 * Abstract ViewDataBinding subclass whose constructor only forwards the component, root view and
 * local field count.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(Object bindingComponent, View view, int count) {
        super(bindingComponent, view, count);
    }
}
