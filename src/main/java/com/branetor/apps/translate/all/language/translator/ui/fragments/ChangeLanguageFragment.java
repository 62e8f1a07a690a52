/*
 * Shows the app's languages from AppState.countryList in a vertical list and, when the user taps a
 * row that is not already selected, asks in a dialog whether to restart with that language.
 * onCreateView takes the PreferenceStore from the hosting MainActivity, copies the stored app
 * language into AppState.selectedLanguage and builds the binding. onViewCreated attaches a
 * listener to the title and fills the list. onItemClick records selectedPosition, shows the
 * dialog, then updates the selector images and isSelected flags on every row. The dialog's confirm
 * and cancel listeners are handed this fragment.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

import ui.binding.ChangeLanguageBinding;

import app.model.Language;

import app.language.AppState;

import app.ui.handlers.ActionClickListener;

import java.util.ArrayList;

import app.language2.ChangeLanguageConfirmListener;
import app.language2.LanguageResetClickListener;

import app.click.CountryLanguageAdapter;

import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeLanguageFragment extends Fragment implements OnItemClickListener {

    /**
     * Assigned in onCreateView; each read in onViewCreated throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ChangeLanguageBinding binding;
    public RecyclerView languageRecyclerView;
    public CountryLanguageAdapter adapter;

    public PreferenceStore prefs;

    /**
     * Returns prefs, or throws UninitializedPropertyAccessException naming "pref" when
     * onCreateView has not yet assigned it.
     */
    public final PreferenceStore getPrefs() {
        PreferenceStore preferenceStore = this.prefs;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The hosting activity must be a MainActivity, otherwise this cast throws
        // ClassCastException.
        this.prefs = ((MainActivity) requireActivity()).getPreferenceStore();
        AppState appState = AppState.instance;
        // Each time the view is created, the shared selected index is reset to the stored app
        // language.
        AppState.selectedLanguage = this.getPrefs().getAppLanguage();

        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root itself.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_language_change, null, false);

        // i always holds the ID of the view being checked, so if a lookup fails the exception
        // below names the first missing view.
        int i = R.id.recyclerLanguageChange;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, i);
        if (recyclerView != null) {
            i = R.id.toolbar2;
            Toolbar toolbar = ViewBindings.findChildViewById(inflate, i);
            if (toolbar != null) {
                i = R.id.tvTitleChangeLanguage;
                TextView textView = ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    binding = new ChangeLanguageBinding(constraintLayout, recyclerView, toolbar, textView);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        // For example, if toolbar2 is absent, i is still R.id.toolbar2 and the message ends with
        // that view's resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        NullPointerException pointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw pointerException;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ChangeLanguageBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.tvTitleChangeLanguage;
        textView.setOnClickListener(new ActionClickListener(this, 2));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView recyclerLanguageChange = binding.recyclerLanguageChange;
        Intrinsics.checkNotNullExpressionValue(recyclerLanguageChange, "binding.recyclerLanguageChange");
        languageRecyclerView = recyclerLanguageChange;
        // The return value is ignored; the call only throws IllegalStateException if the fragment
        // is not attached to a context.
        requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView recyclerView = binding.recyclerLanguageChange;
        // Children of the list rows cannot take focus.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Tells the RecyclerView that changes to the adapter's contents never change the
        // RecyclerView's own size.
        languageRecyclerView.setHasFixedSize(true);
        languageRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CountryLanguageAdapter(this);
        AppState appState = AppState.instance;
        ArrayList<Language> countryList = AppState.countryList;
        Intrinsics.checkNotNullParameter(countryList, "country");
        // toMutableList makes a new list but holds the same Language objects, so isSelected
        // changes made through adapter.items also show in AppState.countryList.
        adapter.items = kotlin.collections.CollectionsKt.toMutableList(countryList);
        languageRecyclerView.setAdapter(adapter);
    }

    /**
     * Index of the row most recently tapped while it was not selected; it is set before the dialog
     * is built.
     */
    public int selectedPosition;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onItemClick(View view, int position) {

        // Tapping the row that is already selected does nothing, so no dialog is shown.
        if (adapter.items.get(position).isSelected) {
            // already selected, nothing to do
        } else {

            selectedPosition = position;
            // Create and show an AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity(), R.style.alertDialogDay);
            builder.setTitle(getResources().getString(R.string.change_language));
            builder.setMessage(getResources().getString(R.string.change_language_desc));
            // Back presses and taps outside the dialog do not dismiss it; only the restart or
            // cancel button does.
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.restart), new ChangeLanguageConfirmListener(this));
            builder.setNegativeButton(getResources().getString(R.string.cancel), new LanguageResetClickListener(this));
            builder.show();
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so for
            // those rows only the isSelected flag changes.
            RecyclerView.ViewHolder viewHolder1 = languageRecyclerView.findViewHolderForAdapterPosition(position);
            View viewByPosition = viewHolder1 != null ? viewHolder1.itemView : null;
            View imageView = viewByPosition != null ? viewByPosition.findViewById(R.id.ivLanguageSelectors) : null;
            if (imageView != null) imageView.setBackgroundResource(R.drawable.ic_lang_selected);

            // The new choice is written to the item and to AppState while the dialog is still
            // open.
            adapter.items.get(position).isSelected = true;
            AppState appState = AppState.instance;
            AppState.selectedLanguage = selectedPosition;

            // deselect every other row
            int i = 0;
            // i tracks the index, and the i < 0 check throws if the index overflows int. For
            // example, with three items and position 1, rows 0 and 2 get ic_lang_not_selected and
            // isSelected = false, and row 1 is left as it is.
            for (Object obj : adapter.items) {
                int nextIndex = i + 1;
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Language language = (Language) obj;

                if (position == -1 || i == position) {
                    i = nextIndex;
                } else {
                    viewHolder1 = languageRecyclerView.findViewHolderForAdapterPosition(i);
                    viewByPosition = viewHolder1 != null ? viewHolder1.itemView : null;
                    imageView = viewByPosition != null ? viewByPosition.findViewById(R.id.ivLanguageSelectors) : null;
                    if (imageView != null)
                        imageView.setBackgroundResource(R.drawable.ic_lang_not_selected);
                    adapter.items.get(i).isSelected = false;
                    i = nextIndex;
                }
            }
        }

    }
}
