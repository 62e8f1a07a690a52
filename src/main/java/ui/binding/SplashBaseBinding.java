/*
 * Abstract base for the splash layout binding: it forwards the component, root and field count to
 * ViewDataBinding and keeps the date and time TextViews as final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {

    public final TextView dateText;
    public final TextView timeText;

    public SplashBaseBinding(Object _bindingComponent, View _root,
                      int _localFieldCount, Button btnNext, Guideline guideline90,
                      TextView splashText, TextView splashTitle, TextView dateText,
                      TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass fills these two fields from slots 1 and 2 of its bindings array.
        this.dateText = dateText;
        this.timeText = timeText;
    }
}
