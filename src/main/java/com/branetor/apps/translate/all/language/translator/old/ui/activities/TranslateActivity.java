/*
 * Shows a language picker with the languages from Languages.languages, up to two recently chosen
 * ones, a search field and a native ad slot. onCreate binds the layout and reads the "to" intent
 * extra to choose between the target side and the source side. It then rebuilds the recent list
 * from a JSON string stored in preferences under a key for that side. updateRecentLanguages
 * applies a chosen language: it reorders the recent list, hands it to the recent adapter, writes
 * the ids back as JSON and shows or hides the recent section. isToLanguage is set before any
 * recent handling and picks which preference key and JSON keys are read and written.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.activities;

import adapters.AllLanguageAdapter;
import adapters.RecentLanguageAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.branetor.apps.translate.all.language.translator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import nativeads.AdManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.Language2;

import app.versioning.LanguageStore;

import app.language.Languages;
import nativeads.NativeAdStyle;
import app.language.AppResumeTracker;

import listeners.SearchTextWatcher;

import nativeads.AdLoadListener;
import di.BaseActivity;
import listener.ItemClickHandler;
import listener.ViewClickListener;

import ui.binding.TranslateBinding;

/**
 * Suppresses the lint warning raised because onTouch consumes touches on the search field without
 * calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public final class TranslateActivity extends BaseActivity implements View.OnTouchListener {
    public static final int INITIAL_INDEX = 0;

    /**
     * Starts empty and is replaced in onCreate by the shared Languages.languages list, so the
     * recent list holds these same Language2 instances, including the selected flags onCreate
     * sets.
     */
    public ArrayList<Language2> allLanguages = new ArrayList();

    /**
     * After onCreate it holds at most two entries: index 0 is stored under the _1 JSON key and
     * index 1 under the _2 key.
     */
    public final ArrayList<Language2> recentLanguages = new ArrayList();
    /**
     * True selects the target side; it is also the default when the "to" extra is absent.
     */
    public boolean isToLanguage = true;
    public LanguageStore prefUtils;
    public TranslateBinding binding;
    public AllLanguageAdapter allLangAdapter;
    public RecentLanguageAdapter recentAdapter;
    /**
     * Makes the recent-list setup run only once per activity instance.
     */
    public boolean recentLoaded;
    public final AdManager adManager = new AdManager();

    public TranslateActivity() {
        super(2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_translate, null, false);
        // Bind the inflated layout's views, failing on the first one that is missing.
        TranslateBinding inflatedBinding = null;
        // Holds the id under test when the labelled block is left early, so the exception after
        // the block names the exact missing resource.
        int missingId;
        bind:
        {
            missingId = R.id.ads_place_holder;
            FrameLayout adsPlaceHolder = ViewBindings.findChildViewById(view, missingId);
            if (adsPlaceHolder == null) break bind;
            missingId = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(view, missingId);
            if (btnContinue == null) break bind;
            // This view and the others looked up without a local variable must exist, although the
            // binding does not keep them.
            missingId = R.id.card;
            if (ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.cardSearch;
            if (ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.etSearchView;
            EditText etSearchView = ViewBindings.findChildViewById(view, missingId);
            if (etSearchView == null) break bind;
            missingId = R.id.laSelectLang;
            if (ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.labelSelectLanguage;
            if (ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.rcViewAllLang;
            RecyclerView rcViewAllLang = ViewBindings.findChildViewById(view, missingId);
            if (rcViewAllLang == null) break bind;
            missingId = R.id.rcViewRecentLang;
            RecyclerView rcViewRecentLang = ViewBindings.findChildViewById(view, missingId);
            if (rcViewRecentLang == null) break bind;
            missingId = R.id.tvAllLang;
            if (ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(view, missingId);
            if (tvCancel == null) break bind;
            missingId = R.id.tvRecentLang;
            TextView tvRecentLang = ViewBindings.findChildViewById(view, missingId);
            if (tvRecentLang == null) break bind;
            inflatedBinding = new TranslateBinding((ConstraintLayout) view, adsPlaceHolder, btnContinue, etSearchView,
                    rcViewAllLang, rcViewRecentLang, tvCancel, tvRecentLang);
        }
        if (inflatedBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflatedBinding;
        setContentView(view);


        // Keeps the keyboard hidden when the screen opens, even though the search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding.tvCancel.setOnClickListener(new ViewClickListener(this, 0));
        binding.btnContinue.setOnClickListener(new ViewClickListener(this, 1));

        // Must be read before the recent-list setup, which branches on this flag.
        isToLanguage = getIntent().getBooleanExtra("to", true);
        setupListeners();


        for (Language2 item : allLanguages) {
        }

        Log.d("AdsInformation", "Call Admob TranslateActivity Native");
        // Loads the native ad into adsPlaceHolder, using the ad unit id from resources and the two
        // configs held by adManager.
        adManager.getNativeAdLoader().loadNativeAd(this, "Home", binding.adsPlaceHolder, getString(R.string.admob_translate_language_native), NativeAdStyle.DEFAULT, true, adManager.getPrimaryAdConfig().getValue(), adManager.getSecondaryAdConfig().getValue(), 2, new AdLoadListener(3));


        // The Continue button is passed to the adapter together with a click handler built on this
        // activity.
        allLangAdapter = new AllLanguageAdapter(new ItemClickHandler(this, INITIAL_INDEX), this, binding.btnContinue);
        binding.rcViewAllLang.setLayoutManager(new LinearLayoutManager(this));
        binding.rcViewAllLang.setAdapter(allLangAdapter);
        // The adapter is attached before the data arrives; setList then gives it the shared
        // language list.
        allLanguages = Languages.languages;
        allLangAdapter.setList(allLanguages);


        if (!recentLoaded) {
            recentLoaded = true;
            recentAdapter = new RecentLanguageAdapter(new ItemClickHandler(this, 1), this);
            binding.rcViewRecentLang.setLayoutManager(new LinearLayoutManager(this));
            binding.rcViewRecentLang.setAdapter(recentAdapter);


            // Each id stays -1 when its key is missing; the default "{}" parses to an object with
            // no keys, so a first run leaves both at -1.
            int to1 = -1, to2 = -1;
            try {
                if (isToLanguage) {
                    recentLanguages.clear();
                    String valueTo = prefUtils.getPreferences().getString("RECENT_LANG_TO", "{}");
                    JSONObject json2 = new JSONObject(valueTo);
                    if (json2.has("RECENT_LANG_TO_1")) {
                        to1 = json2.getInt("RECENT_LANG_TO_1");
                    }
                    if (json2.has("RECENT_LANG_TO_2")) {
                        to2 = json2.getInt("RECENT_LANG_TO_2");
                    }
                    // Matching goes by id while walking allLanguages in list order, so the id
                    // stored under the _2 key can be met before the one stored under the _1 key;
                    // the branches below restore the stored order either way.
                    for (Language2 language : allLanguages) {
                        if (language.id == to1) {
                            // Reached when the _2 language was found first. Example: [L3] becomes
                            // [L5, L3] after inserting L5 at the front, then [L5, L3, L3] after
                            // re-adding L3, and removing index 2 leaves [L5, L3].
                            if (recentLanguages.size() == 1) {
                                Language2 currentLang = recentLanguages.get(0);
                                // Only the language stored under the _1 key is marked selected;
                                // the other is explicitly unmarked.
                                language.selected = true;
                                recentLanguages.add(0, language);
                                recentLanguages.add(currentLang);
                                if (recentLanguages.size() > 2) {
                                    recentLanguages.remove(2);
                                }
                            } else {
                                language.selected = true;
                                recentLanguages.add(language);
                            }

                        } else if (language.id == to2) {
                            // Appends the language stored under the _2 key after the one stored
                            // under the _1 key, or on its own if it comes first in the list.
                            if (recentLanguages.size() < 3) {
                                language.selected = false;
                                recentLanguages.add(language);
                            }
                        }
                    }
                } else {
                    // The same rebuild as the target branch, using the source-side preference key
                    // and JSON keys.
                    recentLanguages.clear();
                    String valueFrom = prefUtils.getPreferences().getString("RECENT_LANG_FROM", "{}");
                    JSONObject json2 = new JSONObject(valueFrom);
                    if (json2.has("RECENT_LANG_FROM_1")) {
                        to1 = json2.getInt("RECENT_LANG_FROM_1");
                    }
                    if (json2.has("RECENT_LANG_FROM_2")) {
                        to2 = json2.getInt("RECENT_LANG_FROM_2");
                    }

                    for (Language2 language : allLanguages) {
                        if (language.id == to1) {
                            if (recentLanguages.size() == 1) {
                                Language2 currentLang = recentLanguages.get(0);
                                language.selected = true;
                                recentLanguages.add(0, language);
                                recentLanguages.add(currentLang);
                                if (recentLanguages.size() > 2) {
                                    recentLanguages.remove(2);
                                }
                            } else {
                                language.selected = true;
                                recentLanguages.add(language);
                            }

                        } else if (language.id == to2) {
                            if (recentLanguages.size() < 3) {
                                language.selected = false;
                                recentLanguages.add(language);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Rethrows the parse failure unchecked, so a corrupt stored string ends onCreate
                // with that JSONException.
                throw sneakyThrow(e);
            }
            // Null skips reordering and saving: the loaded list is only handed to the adapter and
            // the section visibility is set.
            updateRecentLanguages(null);
        }
    }

    public final void setupListeners() {
        // Touches drive the clear-text behaviour in onTouch; the watcher handles typed search
        // text.
        binding.etSearchView.setOnTouchListener(this);
        binding.etSearchView.addTextChangedListener(new SearchTextWatcher(this, 2));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            try {
                final int DRAWABLE_RIGHT = 2;
                // Index 2 of getCompoundDrawables is the right drawable, so a release at or right
                // of the icon's left edge clears the text and consumes the event.
                if (event.getRawX() >= (binding.etSearchView.getRight() - binding.etSearchView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    binding.etSearchView.getText().clear();
                    return true;
                }
            } catch (NullPointerException exception) {
                // A field with no right drawable lands here, and the touch falls through
                // unconsumed.
                exception.printStackTrace();
            }
        }
        return false;
    }

    public final void updateRecentLanguages(Language2 language) {
        // Example with list [A, B] and choice C: adding gives [A, B, C], removing index 1 gives
        // [A, C], and reversing gives [C, A]. C is first, so C is saved under the _1 key and A
        // under the _2 key.
        if (language != null) {
            if (!recentLanguages.contains(language)) {
                recentLanguages.add(language);
            }
            if (recentLanguages.size() > 2) {
                recentLanguages.remove(1);
            }
            // Reversing moves the newest entry to the front when one was appended. Example with
            // list [A, B] and choice A: nothing is added, reversing gives [B, A], and the branch
            // below swaps this back to [A, B].
            Collections.reverse(recentLanguages);
            recentAdapter.setList(recentLanguages);

            Map<String, Object> jsonMap = new HashMap<>();
            if (isToLanguage) {
                if (recentLanguages.size() > 1) {
                    if (recentLanguages.contains(language)) {
                        // Swaps the two entries so the chosen language is first before its id is
                        // stored under the _1 key.
                        if (!Objects.equals(recentLanguages.get(0), language)) {
                            Language2 secondItem = recentLanguages.get(1);
                            Language2 firstItem = recentLanguages.get(0);
                            recentLanguages.clear();
                            recentLanguages.add(secondItem);
                            recentLanguages.add(firstItem);
                            jsonMap.put("RECENT_LANG_TO_1", recentLanguages.get(0).id);
                            jsonMap.put("RECENT_LANG_TO_2", recentLanguages.get(1).id);
                        } else {
                            jsonMap.put("RECENT_LANG_TO_1", recentLanguages.get(0).id);
                            jsonMap.put("RECENT_LANG_TO_2", recentLanguages.get(1).id);
                        }
                    } else {
                        jsonMap.put("RECENT_LANG_TO_1", recentLanguages.get(0).id);
                        jsonMap.put("RECENT_LANG_TO_2", recentLanguages.get(1).id);
                    }

                } else {
                    // With a single entry only the _1 key is written, so the stored JSON has no _2
                    // key and the next load leaves that id at -1.
                    jsonMap.put("RECENT_LANG_TO_1", recentLanguages.get(0).id);
                }
            } else {
                if (recentLanguages.size() > 1) {
                    if (recentLanguages.contains(language)) {
                        if (!Objects.equals(recentLanguages.get(0), language)) {
                            Language2 secondItem = recentLanguages.get(1);
                            Language2 firstItem = recentLanguages.get(0);
                            recentLanguages.clear();
                            recentLanguages.add(secondItem);
                            recentLanguages.add(firstItem);

                            jsonMap.put("RECENT_LANG_FROM_1", recentLanguages.get(0).id);
                            jsonMap.put("RECENT_LANG_FROM_2", recentLanguages.get(1).id);
                        } else {
                            jsonMap.put("RECENT_LANG_FROM_1", recentLanguages.get(0).id);
                            jsonMap.put("RECENT_LANG_FROM_2", recentLanguages.get(1).id);
                        }
                    } else {
                        jsonMap.put("RECENT_LANG_FROM_1", recentLanguages.get(0).id);
                        jsonMap.put("RECENT_LANG_FROM_2", recentLanguages.get(1).id);
                    }

                } else {
                    jsonMap.put("RECENT_LANG_FROM_1", recentLanguages.get(0).id);
                }
            }

            // The map becomes a JSON object string, such as one holding the _1 and _2 keys with
            // integer ids. onCreate parses that same form back.
            JSONObject jsonObject = new JSONObject(jsonMap);
            String jsonString = jsonObject.toString();

            // Saves under the key for the current side, so the target and source histories stay
            // separate.
            if (isToLanguage) {
                prefUtils.putString("RECENT_LANG_TO", jsonString);
            } else {
                prefUtils.putString("RECENT_LANG_FROM", jsonString);
            }
        } else {
            recentAdapter.setList(recentLanguages);
        }
        // Hides the recent label and list together when there is nothing to show, as on a first
        // run.
        if (recentLanguages.isEmpty()) {
            binding.tvRecentLang.setVisibility(View.GONE);
            binding.rcViewRecentLang.setVisibility(View.GONE);
        } else {
            binding.tvRecentLang.setVisibility(View.VISIBLE);
            binding.rcViewRecentLang.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Reports this activity to AppResumeTracker each time it comes back to the foreground.
        AppResumeTracker.track(this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish is called as well after the default back handling.
        finish();
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates. At a call
        // site without a constraint, T is inferred as RuntimeException, so no throws clause is
        // needed. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
