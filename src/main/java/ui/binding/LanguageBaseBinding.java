/*
 * Abstract data-binding base for the language selector layout. A subclass passes every view to
 * this constructor, which hands the binding component, root and local field count to
 * ViewDataBinding and keeps five views, three of them under new names.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Fields of the language selector layout that its fragment and spinner listener read; the other
 * views are taken for argument order alone.
 */
public abstract class LanguageBaseBinding extends ViewDataBinding {

    public final FrameLayout adPlaceholder;
    public final MaterialButton doneButton;
    public final RecyclerView languageRecycler;
    public final AppCompatSpinner languageSpinner;
    public final ConstraintLayout rootLayout;

    public LanguageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        FrameLayout adPlaceholder, MaterialButton btnContinue,
                        ImageView gifAnimationView, Guideline guideline3,
                        ProgressBar progressBarLoadingContinue, RecyclerView recyclerView,
                        ConstraintLayout rootLayout, AppCompatSpinner spinner1, TextView textView,
                        View view2, TextView welcomeAnimationView) {
        // The super call must come first. _localFieldCount tells ViewDataBinding how many
        // observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.adPlaceholder = adPlaceholder;
        // btnContinue, recyclerView and spinner1 are stored as doneButton, languageRecycler and
        // languageSpinner.
        this.doneButton = btnContinue;
        this.languageRecycler = recyclerView;
        this.languageSpinner = spinner1;
        this.rootLayout = rootLayout;
    }
}
