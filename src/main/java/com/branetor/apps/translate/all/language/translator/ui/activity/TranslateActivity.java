/*
 * Lets the user pick a language, either the target (intent extra "to", default true) or the
 * source, from a searchable full list and a short list of recent picks. onCreate binds the layout
 * by hand and fills the full list from the shared Languages catalog. It then rebuilds the recent
 * picks from a JSON string in the preference store and shows them through
 * updateRecentLanguages(null). Text in the search field either starts a background search
 * coroutine or restores the full list, and a tap on the field's end icon, handled in onTouch,
 * clears the text. updateRecentLanguages takes a picked language, reorders the recent list and
 * writes it back under RECENT_LANG_TO or RECENT_LANG_FROM, chosen by isTargetMode.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.apps.translate.all.language.translator.R;

import app.language.AppResumeTracker;
import app.language.Languages;

import app.ui.handlers.HiltTranslateActivityBase;
import app.ui.handlers.LanguageSearchCoroutine;
import app.ui.handlers.LanguageSelectListener;
import app.ui.handlers.RecentLanguageSelectListener;
import app.ui.handlers.ViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import ui.binding.TranslateBinding;

import app.click.CountryAdapter;
import app.click.LanguageAdapter2;

import kotlinx.coroutines.CoroutineScopeKt;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.versioning.LanguageStore;

import app.model.Language2;

/**
 * The activity itself is the touch listener for the search field; the lint suppression covers an
 * onTouch that never calls performClick.
 */
@SuppressLint({"ClickableViewAccessibility"})
public final class TranslateActivity extends HiltTranslateActivityBase implements View.OnTouchListener {

    // Not read anywhere in this class.
    public static final int DEFAULT_POSITION = 0;
    // Shows the recent picks; updateRecentLanguages points its countries field at recentLanguages
    // itself, so both hold the same list object.
    public CountryAdapter recentAdapter;
    // Assigned once in onCreate; every later access checks it and throws
    // UninitializedPropertyAccessException if onCreate has not bound it yet.
    public TranslateBinding binding;
    // Built in onCreate before the catalog is loaded; the text watcher reads it lazily, so it must
    // exist before the first text change.
    public LanguageAdapter2 languageAdapter;
    // Starts empty and is replaced in onCreate by the shared Languages.languages list, which the
    // search reset and the recent loader both read.
    public List<Language2> allLanguages = new ArrayList<>();
    // Index 0 is stored under the key ending in _1 and index 1 under the key ending in _2, so list
    // order is the order saved to preferences.
    public ArrayList<Language2> recentLanguages = new ArrayList<>();
    // Set just before the recent list is built, so that block runs at most once per activity
    // instance.
    public boolean initialized;
    // Read through getPrefUtils; this class reads it but never assigns it.
    public LanguageStore prefUtils;
    // True picks the target language and uses the RECENT_LANG_TO keys; false uses
    // RECENT_LANG_FROM. onCreate overwrites it from the intent.
    public boolean isTargetMode = true;

    // Returns the preference store, or throws UninitializedPropertyAccessException naming
    // "prefUtils" when the field is still null.
    public final LanguageStore getPrefUtils() {
        LanguageStore languageStore = this.prefUtils;
        if (languageStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefUtils");
            throw null;
        }
        return languageStore;
    }

    // Wires the search field: touches go to onTouch, and a text watcher filters or restores the
    // full list on each change. It needs binding set, so it is only called after onCreate builds
    // it.
    public final void setupSearch() {
        TranslateBinding translateBinding = this.binding;
        if (translateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((EditText) translateBinding.etSearchView).setOnTouchListener(this);
        TranslateBinding translateBinding2 = this.binding;
        if (translateBinding2 != null) {
            ((EditText) translateBinding2.etSearchView).addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
                    // The watcher reads the field again rather than trusting charSequence, but the
                    // query passed to the search is built from charSequence.
                    TranslateBinding translateBinding3 = TranslateActivity.this.binding;
                    if (translateBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // A null text takes the same path as empty text: search icon back and the full
                    // catalog shown again.
                    if (((EditText) translateBinding3.etSearchView).getText() == null) {
                        TranslateBinding translateBinding4 = TranslateActivity.this.binding;
                        if (translateBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((EditText) translateBinding4.etSearchView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_gray, 0);
                        TranslateActivity translateActivity2 = TranslateActivity.this;
                        LanguageAdapter2 languageAdapter = translateActivity2.languageAdapter;
                        if (languageAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // Restores the whole catalog, undoing any filtered list from an earlier
                        // search.
                        languageAdapter.updateItems(translateActivity2.allLanguages);
                        return;
                    }
                    TranslateBinding translateBinding5 = TranslateActivity.this.binding;
                    if (translateBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Non-empty text: the end icon becomes the clear icon, which onTouch relies on
                    // to detect a clear tap.
                    if (!Intrinsics.areEqual(((EditText) translateBinding5.etSearchView).getText().toString(), "")) {
                        TranslateBinding translateBinding6 = TranslateActivity.this.binding;
                        if (translateBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((EditText) translateBinding6.etSearchView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_clear, 0);
                        TranslateActivity translateActivity3 = TranslateActivity.this;
                        // String.valueOf turns a null charSequence into the text "null" rather
                        // than failing.
                        String query = String.valueOf(charSequence);
                        Objects.requireNonNull(translateActivity3);
                        // A fresh empty list is handed to the coroutine for each keystroke, so
                        // results from different searches never share a list.
                        ArrayList<Language2> foundLanguages = new ArrayList<>();
                        // Each non-empty change launches its own coroutine in a new scope on the
                        // IO dispatcher, with this activity, the query and the result list as
                        // inputs.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguageSearchCoroutine(translateActivity3, query, foundLanguages, null));
                        return;
                    }
                    TranslateBinding translateBinding7 = TranslateActivity.this.binding;
                    if (translateBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((EditText) translateBinding7.etSearchView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_gray, 0);
                    TranslateActivity translateActivity4 = TranslateActivity.this;
                    LanguageAdapter2 languageAdapter2 = translateActivity4.languageAdapter;
                    if (languageAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    languageAdapter2.updateItems(translateActivity4.allLanguages);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    // Records a picked language in the two-slot recent list, refreshes the recent adapter and
    // saves the list as JSON. A null argument only rebinds the adapter and refreshes visibility,
    // which is how onCreate shows the loaded list.
    public final void updateRecentLanguages(Language2 language) {
        String str;
        String str2;
        if (language != null) {
            // Duplicates are not added, so picking a language already present only reorders the
            // list.
            if (!this.recentLanguages.contains(language)) {
                this.recentLanguages.add(language);
            }
            // Keeps two entries by dropping the middle one. Example: [A, B] plus new C gives [A,
            // B, C], removing index 1 leaves [A, C].
            if (this.recentLanguages.size() > 2) {
                this.recentLanguages.remove(1);
            }
            ArrayList<Language2> reversed = this.recentLanguages;
            Intrinsics.checkNotNullParameter(reversed, "<this>");
            // Reversal puts the newest addition first. Continuing the example, [A, C] becomes [C,
            // A]; with [A, B] and a repeated pick of B it becomes [B, A].
            Collections.reverse(reversed);
            CountryAdapter countryAdapter = this.recentAdapter;
            if (countryAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
                throw null;
            }
            ArrayList<Language2> arrayList = this.recentLanguages;
            Intrinsics.checkNotNullParameter(arrayList, "list");
            // The adapter now holds this same list object, so the reordering below also changes
            // what the adapter holds, after the notify call.
            countryAdapter.countries = arrayList;
            countryAdapter.notifyDataSetChanged();
            // Language ids are stored as numbers so onCreate can read them back with getInt.
            HashMap hashMap = new HashMap();
            if (this.isTargetMode) {
                // With one entry only the _1 key is written; the _2 key is left out and reads back
                // as -1 in onCreate.
                if (this.recentLanguages.size() > 1) {
                    if (this.recentLanguages.contains(language)) {
                        // If the picked language is not first after reversal, the two entries are
                        // swapped so it becomes first. Example: [A, B] and a repeated pick of A
                        // reverses to [B, A], then swaps back to [A, B], saving A as _1 and B as
                        // _2.
                        if (!Intrinsics.areEqual(this.recentLanguages.get(0), language)) {
                            Object obj = this.recentLanguages.get(1);
                            Intrinsics.checkNotNullExpressionValue(obj, "recentSearch[1]");
                            Language2 language2 = (Language2) obj;
                            Object obj2 = this.recentLanguages.get(0);
                            Intrinsics.checkNotNullExpressionValue(obj2, "recentSearch[0]");
                            Language2 language22 = (Language2) obj2;
                            this.recentLanguages.clear();
                            this.recentLanguages.add(language2);
                            this.recentLanguages.add(language22);
                            hashMap.put("RECENT_LANG_TO_1", ((Language2) this.recentLanguages.get(0)).id);
                            str2 = "RECENT_LANG_TO_2";
                            hashMap.put(str2, ((Language2) this.recentLanguages.get(1)).id);
                        } else {
                            hashMap.put("RECENT_LANG_TO_1", ((Language2) this.recentLanguages.get(0)).id);
                            str2 = "RECENT_LANG_TO_2";
                            hashMap.put(str2, ((Language2) this.recentLanguages.get(1)).id);
                        }
                    } else {
                        hashMap.put("RECENT_LANG_TO_1", ((Language2) this.recentLanguages.get(0)).id);
                        str2 = "RECENT_LANG_TO_2";
                        hashMap.put(str2, ((Language2) this.recentLanguages.get(1)).id);
                    }
                } else {
                    hashMap.put("RECENT_LANG_TO_1", ((Language2) this.recentLanguages.get(0)).id);
                }
            } else if (this.recentLanguages.size() > 1) {
                if (this.recentLanguages.contains(language)) {
                    // Swaps the two entries so the picked language is saved under _1, as in the
                    // target branch.
                    if (!Intrinsics.areEqual(this.recentLanguages.get(0), language)) {
                        Object obj3 = this.recentLanguages.get(1);
                        Intrinsics.checkNotNullExpressionValue(obj3, "recentSearch[1]");
                        Language2 language3 = (Language2) obj3;
                        Object obj4 = this.recentLanguages.get(0);
                        Intrinsics.checkNotNullExpressionValue(obj4, "recentSearch[0]");
                        Language2 language4 = (Language2) obj4;
                        this.recentLanguages.clear();
                        this.recentLanguages.add(language3);
                        this.recentLanguages.add(language4);
                        hashMap.put("RECENT_LANG_FROM_1", ((Language2) this.recentLanguages.get(0)).id);
                        str = "RECENT_LANG_FROM_2";
                        hashMap.put(str, ((Language2) this.recentLanguages.get(1)).id);
                    } else {
                        hashMap.put("RECENT_LANG_FROM_1", ((Language2) this.recentLanguages.get(0)).id);
                        str = "RECENT_LANG_FROM_2";
                        hashMap.put(str, ((Language2) this.recentLanguages.get(1)).id);
                    }
                } else {
                    hashMap.put("RECENT_LANG_FROM_1", ((Language2) this.recentLanguages.get(0)).id);
                    str = "RECENT_LANG_FROM_2";
                    hashMap.put(str, ((Language2) this.recentLanguages.get(1)).id);
                }
            } else {
                hashMap.put("RECENT_LANG_FROM_1", ((Language2) this.recentLanguages.get(0)).id);
            }
            // The whole map is saved as one JSON string, replacing any earlier value under the
            // same preference key.
            JSONObject jSONObject = new JSONObject(hashMap);
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "jsonObject.toString()");
            // Target and source picks are kept under separate keys, so each mode has its own
            // recent list.
            if (this.isTargetMode) {
                getPrefUtils().putString2("RECENT_LANG_TO", jSONObject2);
            } else {
                getPrefUtils().putString2("RECENT_LANG_FROM", jSONObject2);
            }
        } else {
            // Null argument: the list is left as loaded and only handed to the adapter again.
            CountryAdapter countryAdapter2 = this.recentAdapter;
            if (countryAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
                throw null;
            }
            ArrayList<Language2> arrayList2 = this.recentLanguages;
            Intrinsics.checkNotNullParameter(arrayList2, "list");
            countryAdapter2.countries = arrayList2;
            countryAdapter2.notifyDataSetChanged();
        }
        // The heading and the recent list are hidden
        // together when there is nothing to show.
        if (this.recentLanguages.isEmpty()) {
            TranslateBinding translateBinding = this.binding;
            if (translateBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            translateBinding.tvRecentLang.setVisibility(View.GONE);
            TranslateBinding translateBinding2 = this.binding;
            if (translateBinding2 != null) {
                translateBinding2.rcViewRecentLang.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        TranslateBinding translateBinding3 = this.binding;
        if (translateBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        translateBinding3.tvRecentLang.setVisibility(View.VISIBLE);
        TranslateBinding translateBinding4 = this.binding;
        if (translateBinding4 != null) {
            translateBinding4.rcViewRecentLang.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    // Calls finish after the default back handling closes the screen.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_translate, null, false);
        // i10 always holds the id being looked up, so if a lookup fails the exception at the end
        // names the first view that is missing from the layout.
        int i10 = R.id.card;
        CardView cardView = ViewBindings.findChildViewById(inflate, R.id.card);
        if (cardView != null) {
            i10 = R.id.cardSearch;
            CardView cardView2 = ViewBindings.findChildViewById(inflate, R.id.cardSearch);
            if (cardView2 != null) {
                i10 = R.id.etSearchView;
                EditText editText = ViewBindings.findChildViewById(inflate, R.id.etSearchView);
                if (editText != null) {
                    i10 = R.id.laSelectLang;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.laSelectLang);
                    if (linearLayout != null) {
                        i10 = R.id.labelSelectLanguage;
                        TextView textView = ViewBindings.findChildViewById(inflate, R.id.labelSelectLanguage);
                        if (textView != null) {
                            i10 = R.id.rcViewAllLang;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.rcViewAllLang);
                            if (recyclerView != null) {
                                i10 = R.id.rcViewRecentLang;
                                RecyclerView recyclerView2 = ViewBindings.findChildViewById(inflate, R.id.rcViewRecentLang);
                                if (recyclerView2 != null) {
                                    i10 = R.id.tvAllLang;
                                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tvAllLang);
                                    if (textView2 != null) {
                                        i10 = R.id.tvCancel;
                                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tvCancel);
                                        if (textView3 != null) {
                                            i10 = R.id.tvRecentLang;
                                            TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.tvRecentLang);
                                            if (textView4 != null) {
                                                this.binding = new TranslateBinding((ConstraintLayout) inflate, cardView, cardView2, editText, linearLayout, textView, recyclerView, recyclerView2, textView2, textView3, textView4);
                                                setContentView((ConstraintLayout) inflate);
                                                // Keeps the soft keyboard hidden when the screen
                                                // opens, even though the search field can take
                                                // focus.
                                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                                TranslateBinding translateBinding = this.binding;
                                                if (translateBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                                ((TextView) translateBinding.tvCancel).setOnClickListener(new ViewClickListener(this, 2));
                                                // A missing "to" extra defaults to true, so the
                                                // screen opens in target mode unless the caller
                                                // passes false.
                                                boolean booleanExtra = getIntent().getBooleanExtra("to", true);
                                                this.isTargetMode = booleanExtra;
                                                // Both modes set up search the same way; the mode
                                                // only changes which preference keys are used later.
                                                if (booleanExtra) {
                                                    setupSearch();
                                                } else {
                                                    setupSearch();
                                                }
                                                for (Language2 language : this.allLanguages) {
                                                }
                                                // The listener gets this activity, so selections
                                                // from the full list can reach the activity's state.
                                                LanguageSelectListener languageSelectListener = new LanguageSelectListener(this);
                                                LanguageAdapter2 languageAdapter2 = new LanguageAdapter2(languageSelectListener, this);
                                                this.languageAdapter = languageAdapter2;
                                                TranslateBinding translateBinding2 = this.binding;
                                                if (translateBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                                translateBinding2.rcViewAllLang.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                TranslateBinding translateBinding3 = this.binding;
                                                if (translateBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                                RecyclerView recyclerView3 = (RecyclerView) translateBinding3.rcViewAllLang;
                                                if (languageAdapter2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                    throw null;
                                                }
                                                recyclerView3.setAdapter(languageAdapter2);
                                                // Reading the instance first makes sure the
                                                // Languages class is loaded before its static
                                                // languages list is used.
                                                Languages languages = Languages.instance;
                                                this.allLanguages = Languages.languages;
                                                // The cast requires the shared catalog to be an
                                                // ArrayList; any other List type would throw
                                                // ClassCastException here.
                                                ArrayList<Language2> languages2 = (ArrayList<Language2>) this.allLanguages;
                                                LanguageAdapter2 languageAdapter3 = this.languageAdapter;
                                                if (languageAdapter3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                    throw null;
                                                }
                                                languageAdapter3.updateItems(languages2);
                                                if (!this.initialized) {
                                                    this.initialized = true;
                                                    // The recent adapter gets its own listener so
                                                    // selections in the recent list can be handled apart
                                                    // from the full list.
                                                    RecentLanguageSelectListener recentLanguageSelectListener = new RecentLanguageSelectListener(this);
                                                    this.recentAdapter = new CountryAdapter(recentLanguageSelectListener, this);
                                                    TranslateBinding translateBinding4 = this.binding;
                                                    if (translateBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                    translateBinding4.rcViewRecentLang.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                    TranslateBinding translateBinding5 = this.binding;
                                                    if (translateBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                    RecyclerView recyclerView4 = (RecyclerView) translateBinding5.rcViewRecentLang;
                                                    CountryAdapter countryAdapter = this.recentAdapter;
                                                    if (countryAdapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
                                                        throw null;
                                                    }
                                                    recyclerView4.setAdapter(countryAdapter);
                                                    // A missing preference makes checkNotNull throw, and
                                                    // a malformed string or non-numeric id makes
                                                    // JSONObject throw; the catch rethrows either one
                                                    // unchanged.
                                                    try {
                                                        if (this.isTargetMode) {
                                                            // Cleared so only the saved picks appear, however
                                                            // the list was filled before.
                                                            this.recentLanguages.clear();
                                                            String string = getPrefUtils().getPreferences().getString("RECENT_LANG_TO", null);
                                                            Intrinsics.checkNotNull(string);
                                                            JSONObject jSONObject = new JSONObject(string);
                                                            // A missing key yields -1, which matches only a
                                                            // catalog entry whose id is -1.
                                                            int firstId = jSONObject.has("RECENT_LANG_TO_1") ? jSONObject.getInt("RECENT_LANG_TO_1") : -1;
                                                            int secondId = jSONObject.has("RECENT_LANG_TO_2") ? jSONObject.getInt("RECENT_LANG_TO_2") : -1;
                                                            // Walks the catalog in its own order, so the second
                                                            // pick may be found before the first; the branches
                                                            // below still put the first pick at index 0.
                                                            for (Language2 language2 : this.allLanguages) {
                                                                int languageId = language2.id;
                                                                if (languageId == firstId) {
                                                                    // The second pick was found earlier. Example:
                                                                    // catalog has id 7 before id 3, with first = 3 and
                                                                    // second = 7. After id 7 the list is [L7]; at id 3
                                                                    // it becomes [L3, L7, L7], and removing index 2
                                                                    // leaves [L3, L7].
                                                                    if (this.recentLanguages.size() == 1) {
                                                                        Object obj = this.recentLanguages.get(0);
                                                                        Intrinsics.checkNotNullExpressionValue(obj, "recentSearch[0]");
                                                                        Language2 language22 = (Language2) obj;
                                                                        language2.recent = true;
                                                                        this.recentLanguages.add(0, language2);
                                                                        this.recentLanguages.add(language22);
                                                                        if (this.recentLanguages.size() > 2) {
                                                                            this.recentLanguages.remove(2);
                                                                        }
                                                                    } else {
                                                                        language2.recent = true;
                                                                        this.recentLanguages.add(language2);
                                                                    }
                                                                } else if (languageId == secondId && this.recentLanguages.size() < 3) {
                                                                    language2.recent = false;
                                                                    this.recentLanguages.add(language2);
                                                                }
                                                            }
                                                        } else {
                                                            // Source mode repeats the target loading above,
                                                            // reading RECENT_LANG_FROM and its _1 and _2 keys.
                                                            this.recentLanguages.clear();
                                                            String string2 = getPrefUtils().getPreferences().getString("RECENT_LANG_FROM", null);
                                                            Intrinsics.checkNotNull(string2);
                                                            JSONObject jSONObject2 = new JSONObject(string2);
                                                            int firstId = jSONObject2.has("RECENT_LANG_FROM_1") ? jSONObject2.getInt("RECENT_LANG_FROM_1") : -1;
                                                            int secondId = jSONObject2.has("RECENT_LANG_FROM_2") ? jSONObject2.getInt("RECENT_LANG_FROM_2") : -1;
                                                            for (Language2 language3 : this.allLanguages) {
                                                                int languageId = language3.id;
                                                                if (languageId == firstId) {
                                                                    // Same reordering as in target mode: the first pick
                                                                    // is put ahead of a second pick that was found
                                                                    // earlier in the catalog.
                                                                    if (this.recentLanguages.size() == 1) {
                                                                        Object obj2 = this.recentLanguages.get(0);
                                                                        Intrinsics.checkNotNullExpressionValue(obj2, "recentSearch[0]");
                                                                        Language2 language23 = (Language2) obj2;
                                                                        language3.recent = true;
                                                                        this.recentLanguages.add(0, language3);
                                                                        this.recentLanguages.add(language23);
                                                                        if (this.recentLanguages.size() > 2) {
                                                                            this.recentLanguages.remove(2);
                                                                        }
                                                                    } else {
                                                                        language3.recent = true;
                                                                        this.recentLanguages.add(language3);
                                                                    }
                                                                } else if (languageId == secondId && this.recentLanguages.size() < 3) {
                                                                    language3.recent = false;
                                                                    this.recentLanguages.add(language3);
                                                                }
                                                            }
                                                        }
                                                    } catch (Throwable thrown) {
                                                        throw sneakyThrow(thrown);
                                                    }
                                                    // Shows the loaded list and sets the recent heading
                                                    // and list visibility, without saving anything.
                                                    updateRecentLanguages(null);
                                                    return;
                                                }
                                                return;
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
        // Reached only when a required view is missing; getResourceName turns the failing id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity with the shared resume tracker each time it comes to the
        // foreground.
        AppResumeTracker.instance.register(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The clear check runs once per tap, on release.
        Intrinsics.checkNotNull(motionEvent);
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        try {
            // x is relative to the field's left edge. Example: with a 600 px wide field and a 48
            // px icon, taps at x of 552 or more count as taps on the icon.
            float x = motionEvent.getX();
            TranslateBinding translateBinding = this.binding;
            if (translateBinding != null) {
                // Tapping the drawable at the end of the search field clears the text
                // (x and the width are both in the field's own coordinates)
                if (x < translateBinding.etSearchView.getWidth() - translateBinding.etSearchView.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                TranslateBinding translateBinding2 = this.binding;
                if (translateBinding2 != null) {
                    ((EditText) translateBinding2.etSearchView).getText().clear();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } catch (NullPointerException e) {
            // A null binding throws UninitializedPropertyAccessException and is not caught here;
            // only NullPointerException is caught.
            e.printStackTrace();
            return false;
        }
    }

    // Rethrows checked exceptions (such as JSON parse errors) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable object is
        // thrown as it is and the method never returns.
        throw (T) thrown;
    }
}
