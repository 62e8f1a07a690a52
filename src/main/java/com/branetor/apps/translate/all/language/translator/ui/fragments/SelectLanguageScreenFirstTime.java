/*
 * First-run language picker. onCreateView checks the required child views, wraps them in
 * LayoutRefs and shows the progress bar. onViewCreated reads the saved "AppLanguage" index into
 * AppState.selectedLanguage, copies AppState.countryList, sets up the list and its
 * LanguageAdapter, starts LoadLanguagesJob on the IO dispatcher and wires the continue button.
 * onLanguageClick updates the selection flags and selector visibility, saves the index through
 * prefs, sets "AppLanguageScreenUser" to 1 and recreates the activity. binding exists only from
 * onCreateView until onDestroyView, and prefs must be assigned before any click reaches
 * onLanguageClick.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.OnLanguageClickListener;

import com.google.android.material.button.MaterialButton;
import com.branetor.apps.translate.all.language.translator.R;

import app.model.Language;

import app.language.AppState;

import app.ui.handlers.FragmentClickListener;

import java.util.ArrayList;
import java.util.Objects;

import app.language2.BaseLanguageFragment;
import app.language2.LoadLanguagesJob;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.callback.StateObserver;

import ui.binding.LayoutRefs;

import app.click.LanguageAdapter;

import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class SelectLanguageScreenFirstTime extends BaseLanguageFragment implements OnLanguageClickListener {

    /**
     * Null before onCreateView and after onDestroyView; every use passes through checkNotNull,
     * which throws NullPointerException when it is null.
     */
    public LayoutRefs binding;

    public LanguageAdapter adapter;
    /**
     * Cleared and refilled from AppState.countryList in each onViewCreated.
     */
    public ArrayList<Language> countries = new ArrayList<>();
    public PreferenceStore prefs;
    /**
     * Created once in the constructor and added to the IO dispatcher's context when the loading
     * coroutine is launched.
     */
    public final CoroutineExceptionHandler exceptionHandler;

    public SelectLanguageScreenFirstTime() {
        this.exceptionHandler = new ExceptionHandler(CoroutineExceptionHandler.Key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_select_language_screen_first_time, null, false);
        // id always holds the ID being checked, so the exception at the end names the first
        // required view that is missing.
        int id = R.id.ad_loading;
        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, id);
        if (linearLayout != null) {
            id = R.id.ad_placeholder;
            FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, id);
            if (frameLayout != null) {
                id = R.id.btnContinue;
                MaterialButton materialButton = ViewBindings.findChildViewById(inflate, id);
                if (materialButton != null) {
                    id = R.id.guideline3;
                    Guideline guideline = ViewBindings.findChildViewById(inflate, id);
                    if (guideline != null) {
                        id = R.id.guideline4;
                        Guideline guideline2 = ViewBindings.findChildViewById(inflate, id);
                        if (guideline2 != null) {
                            id = R.id.progressBar_loading_continue;
                            ProgressBar progressBar = ViewBindings.findChildViewById(inflate, id);
                            if (progressBar != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, id);
                                if (recyclerView != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    id = R.id.textView;
                                    TextView textView = ViewBindings.findChildViewById(inflate, id);
                                    if (textView != null) {
                                        id = R.id.view;
                                        View view1 = ViewBindings.findChildViewById(inflate, id);
                                        if (view1 != null) {
                                            id = R.id.view2;
                                            View view2 = ViewBindings.findChildViewById(inflate, id);
                                            if (view2 != null) {
                                                this.binding = new LayoutRefs(
                                                        constraintLayout,
                                                        linearLayout,
                                                        frameLayout,
                                                        materialButton,
                                                        guideline,
                                                        guideline2,
                                                        progressBar,
                                                        recyclerView,
                                                        constraintLayout,
                                                        textView,
                                                        view1,
                                                        view2
                                                );
                                                LayoutRefs refs = this.binding;
                                                Intrinsics.checkNotNull(refs);
                                                // The progress bar is made visible as soon as the
                                                // view is built.
                                                progressBar.setVisibility(View.VISIBLE);
                                                // Both branches pick refs.root, so the returned view
                                                // is the same for any variant.
                                                switch (refs.variant) {
                                                    case 0:
                                                        constraintLayout = refs.root;
                                                        break;
                                                    default:
                                                        constraintLayout = refs.root;
                                                        break;
                                                }
                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.root");
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btnContinue is absent, id is R.id.btnContinue and the message ends with
        // its resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        NullPointerException pointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw pointerException;
    }

    /**
     * Defaults to 0 until the first click on a row that is not selected, and keeps its value
     * across later clicks.
     */
    public int selectedPosition;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onLanguageClick(int position) {
        // Tapping the row that is already selected skips the selection update, but the code still
        // falls through to saving prefs and recreating the activity.
        if (adapter.items.get(position).isSelected) {
            // already selected, nothing to do
        } else {
            selectedPosition = position;
            // The tapped row's flag and AppState.selectedLanguage are set before the loop clears
            // the others.
            adapter.items.get(position).isSelected = true;
            AppState appState = AppState.instance;
            AppState.selectedLanguage = selectedPosition;

            // hide the selector on every other row
            int i = 0;
            // For example, with four items and position 2, rows 0, 1 and 3 have their selector
            // hidden and isSelected set to false; i < 0 guards against the index overflowing int.
            for (Language language : adapter.items) {
                int nextIndex = i + 1;
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Language language2 = language;
                if (i != position) {
                    LayoutRefs refs = binding;
                    Intrinsics.checkNotNull(refs);
                    // Only rows that are laid out have a view holder; for the rest only the
                    // isSelected flag is cleared.
                    RecyclerView.ViewHolder viewHolder1 = ((RecyclerView) refs.recyclerView).findViewHolderForAdapterPosition(i);
                    View imageView = viewHolder1 != null && viewHolder1.itemView != null
                            ? viewHolder1.itemView.findViewById(R.id.ivLanguageSelectors) : null;
                    if (imageView != null) imageView.setVisibility(View.GONE);
                    adapter.items.get(i).isSelected = false;
                }
                i = nextIndex;
            }
        }

        // Stores selectedPosition. After a tap on the row that is already selected, this is the
        // index from an earlier click, or 0 if there was none.
        PreferenceStore prefs = this.prefs;
        if (prefs != null) {
            prefs.setAppLanguage(selectedPosition);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }

        PreferenceStore prefs2 = this.prefs;
        if (prefs2 != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the recreated activity reads "AppLanguageScreenUser" as 1.
            SharedPreferences.Editor editor = ((SharedPreferences) prefs2.sharedPreferences).edit();
            editor.putInt("AppLanguageScreenUser", 1).apply();
            Activity activity = getActivity();
            // getActivity is null when the fragment is detached; the flag is still saved but
            // nothing is recreated.
            if (activity != null) {
                activity.recreate();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold the destroyed view; later uses
        // of binding fail at checkNotNull.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppState appState = AppState.instance;
        AppState.isSplashShown = false;
        requireContext();
        requireActivity();
        // The observer is tied to the view's lifecycle, so it stops receiving updates once the
        // view is destroyed.
        AppState.stateLiveData.observe(getViewLifecycleOwner(), new StateObserver(this, 11));
        Context contextR = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextR, "requireContext()");
        // A missing "AppLanguage" key falls back to index 0.
        SharedPreferences sharedPreferences = contextR.getSharedPreferences("sharePreference", Context.MODE_PRIVATE);
        // Read straight from the "sharePreference" file rather than through prefs.
        AppState.selectedLanguage = sharedPreferences.getInt("AppLanguage", 0);
        // Refilled, so a second view creation on the same instance lists each entry once.
        countries.clear();
        countries.addAll(AppState.countryList);
        requireContext();
        // A vertical list that is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contextR, RecyclerView.VERTICAL, false);
        LayoutRefs refs = binding;
        Intrinsics.checkNotNull(refs);
        ((RecyclerView) refs.recyclerView).setHasFixedSize(true);
        LayoutRefs refs2 = binding;
        Intrinsics.checkNotNull(refs2);
        ((RecyclerView) refs2.recyclerView).setItemViewCacheSize(10);
        LayoutRefs refs3 = binding;
        Intrinsics.checkNotNull(refs3);
        ((RecyclerView) refs3.recyclerView).setLayoutManager(linearLayoutManager);
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        adapter = new LanguageAdapter(this, contextRequireContext);
        // An exception thrown by LoadLanguagesJob reaches ExceptionHandler.handleException, which
        // only prints the stack trace.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CoroutineExceptionHandler exceptionHandler = this.exceptionHandler;
        // Throws NullPointerException if Dispatchers.getIO() returns null.
        Objects.requireNonNull(dispatcher);
        // Loads the languages on the IO dispatcher in the background, with exceptionHandler
        // catching failures.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLanguagesJob(this, null));
        LayoutRefs refs4 = binding;
        Intrinsics.checkNotNull(refs4);
        ((MaterialButton) refs4.btnContinue).setOnClickListener(new FragmentClickListener(this, 4));
    }
}
