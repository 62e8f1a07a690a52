/*
 * Wraps the spell checker screen's view tree: back, check, clear and history controls, an input
 * field, an empty-state text, a loading container and a results list. inflate builds the tree and
 * passes its root to bind. bind checks the eight children through nested ifs, one level per view,
 * and returns only when all are present. Any failure falls through to a single exception that
 * names the missing view.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;

/**
 * View binding of layout/activity_spell_checker.
 */
public final class ActivitySpellCheckerBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView backButton;
    public final TextView checkButton;
    public final TextView clearButton;
    public final TextView emptyText;
    public final TextView historyButton;
    public final EditText inputText;
    public final LinearLayout loadingView;
    public final RecyclerView resultsList;

    /**
     * Private, so instances come only from bind, which guarantees that no argument is null.
     */
    private ActivitySpellCheckerBinding(LinearLayout rootView, TextView backButton, TextView checkButton,
            TextView clearButton, TextView emptyText, TextView historyButton, EditText inputText,
            LinearLayout loadingView, RecyclerView resultsList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.checkButton = checkButton;
        this.clearButton = clearButton;
        this.emptyText = emptyText;
        this.historyButton = historyButton;
        this.inputText = inputText;
        this.loadingView = loadingView;
        this.resultsList = resultsList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySpellCheckerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without a container's layout parameters.
        return inflate(inflater, null, false);
    }

    public static ActivitySpellCheckerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added by hand, so bind receives the layout's own
        // root rather than the parent; attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_spell_checker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySpellCheckerBinding bind(View rootView) {
        // id is reassigned just before each lookup and is not changed after a failure. For
        // example, if the first three views exist but emptyText does not, the fourth check fails
        // with id equal to R.id.emptyText, every outer if is skipped, and the exception names
        // emptyText.
        int id = R.id.backButton;
        // The lookup searches the children below rootView, not rootView itself, and casts the
        // result to TextView, so a view of another class with this id throws ClassCastException
        // here.
        TextView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.checkButton;
            TextView checkButton = ViewBindings.findChildViewById(rootView, id);
            if (checkButton != null) {
                id = R.id.clearButton;
                TextView clearButton = ViewBindings.findChildViewById(rootView, id);
                if (clearButton != null) {
                    id = R.id.emptyText;
                    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        id = R.id.historyButton;
                        TextView historyButton = ViewBindings.findChildViewById(rootView, id);
                        if (historyButton != null) {
                            id = R.id.inputText;
                            EditText inputText = ViewBindings.findChildViewById(rootView, id);
                            if (inputText != null) {
                                id = R.id.loadingView;
                                // The container must be a LinearLayout in the layout; a view of a
                                // different class with this id fails the cast.
                                LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
                                if (loadingView != null) {
                                    id = R.id.resultsList;
                                    RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
                                    if (resultsList != null) {
                                        // Reached only when all eight lookups succeed; the cast
                                        // requires the layout root to be a LinearLayout, or it
                                        // throws ClassCastException.
                                        return new ActivitySpellCheckerBinding((LinearLayout) rootView, backButton,
                                                checkButton, clearButton, emptyText, historyButton, inputText,
                                                loadingView, resultsList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any of the nested checks fails, and getResourceName turns the id of
        // that lookup into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
