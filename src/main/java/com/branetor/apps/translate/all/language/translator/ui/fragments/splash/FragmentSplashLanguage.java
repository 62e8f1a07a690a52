/*
 * Shows a language list during the splash flow and preselects the language index stored in
 * preferences under "AppLanguage". When the user picks an item, it marks the new choice across the
 * shared language list. The adapter is built lazily on first use. initViews fills the adapter,
 * schedules a done-button task after 12 seconds and loads a native ad. onDestroyView destroys that
 * ad and clears the manager's reference.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments.splash;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;
import com.branetor.apps.translate.all.language.translator.R;

import adapters.LanguageAdapter;
import adapters.NativeCallback;

import base.BaseFragment;

import callbacks.OnLanguageSelectedListener;

import kotlin.collections.CollectionsKt;

import constants.Constants;

import databinding.FragmentSplashLanguageBinding;

import kotlin.UnsafeLazyImpl;

import listeners.ViewClickListener;

import models.LanguageItem;

import observers.LiveDataObserver;

import java.util.ArrayList;
import java.util.Objects;

import services.AppServices;

import splashactions.ShowDoneButtonTask;
import splashactions.SplashLanguageAction;
import splashactions.SplashStateObserver;

public final class FragmentSplashLanguage extends BaseFragment implements OnLanguageSelectedListener {
    public static final int SPLASH_REQUEST_CODE = 0;
    /**
     * UnsafeLazyImpl builds the adapter on the first getValue without synchronization, so it must
     * only be read from one thread.
     */
    public final UnsafeLazyImpl adapter;
    public ArrayList languages;
    public LanguageItem selectedLanguage;
    public int selectedPosition;
    public final MutableLiveData<Boolean> languageLiveData = new MutableLiveData<>();
    /**
     * Holds the same LanguageItem references as Constants.languageList, because addAll copies
     * references, not items.
     */
    public final ArrayList tempLanguageList = new ArrayList();

    public FragmentSplashLanguage() {
        super(R.layout.fragment_splash_language);
        this.adapter = new UnsafeLazyImpl(new SplashLanguageAction(this, 0));
    }

    @Override
    public final void initObservers() {
        MutableLiveData<Boolean> liveData = this.languageLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SplashStateObserver observerAction = new SplashStateObserver(this, 8);
        liveData.observe(viewLifecycleOwner, new LiveDataObserver(8, observerAction));
    }

    @Override
    public final void onDestroyView() {
        AppServices viewModel = this.services;
        NativeAd nativeAd = viewModel.getNativeManager().nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        viewModel.getNativeManager().nativeAd = null;
        super.onDestroyView();
    }

    @Override
    public final void initViews() {

        // Whenever any of the three ad conditions fails, a SplashLanguageAction is scheduled 100
        // ms later. The rest of the setup still runs.
        if (!services.getNetworkHelper().isNetworkAvailable()
                || Constants.languageScreenAdStatus == 0
                || services.getPreferences().isPremium()) {
            runDelayed(
                    100L,
                    new SplashLanguageAction(this, 2));
        }


        FragmentSplashLanguageBinding binding = (FragmentSplashLanguageBinding) this.binding;
        binding.languageRecycler.setHasFixedSize(true);

        binding.languageRecycler.setItemViewCacheSize(10);

        binding.languageRecycler.setAdapter((LanguageAdapter) adapter.getValue());

        ArrayList arrayList = Constants.languageList;
        this.languages = arrayList;

        // Defaults to index 0 when nothing is stored. The stored index must lie within the list,
        // or the get below throws.
        Constants.languagePos = services.getPreferences().sharedPreferences.getInt("AppLanguage", 0);
        ArrayList varLanguages = this.tempLanguageList;
        varLanguages.addAll(arrayList);
        this.selectedLanguage = (LanguageItem) varLanguages.get(Constants.languagePos);

        // This flags the shared item inside Constants.languageList, since it is the same object.
        this.selectedLanguage.isSelected = true;


        LanguageAdapter adapter2 = (LanguageAdapter) adapter.getValue();
        ArrayList languages = this.languages;
        // The adapter gets its own mutable list, but it contains the same item objects, so
        // selection flags set elsewhere show up after a refresh.
        adapter2.items = CollectionsKt.toMutableList(languages);

        // Posted on the main looper with no lifecycle check, so it fires 12000 ms later even if
        // the view is gone.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowDoneButtonTask(this, 23), 12000L);

        services.getNativeManager().loadNativeAd(
                getHostActivity(),
                ((FragmentSplashLanguageBinding) this.binding).adLangPlaceholder,
                getString(R.string.admob_app_language_native),
                Constants.languageNativeStatus,
                services.getPreferences().isPremium(),
                services.getNetworkHelper().isNetworkAvailable(),
                4,
                new NativeCallback(this, 5));

        ((FragmentSplashLanguageBinding) this.binding).doneButton.setOnClickListener(new ViewClickListener(this, 14));
    }

    /**
     * The item is read from the adapter's list by position. Every entry in the global list is then
     * flagged only if its name equals the chosen name. For example, choosing a "Spanish" item sets
     * isSelected on each entry named "Spanish" and clears the flag on all others.
     */
    public final void selectLanguage(int position) {
        ArrayList languages = Constants.languageList;

        this.selectedLanguage = (LanguageItem) ((LanguageAdapter) adapter.getValue()).items.get(position);

        for (Object obj : languages) {
            LanguageItem language = (LanguageItem) obj;
            String languageName = language.name;

            language.isSelected = Objects.equals(languageName, this.selectedLanguage.name);
        }

        // This stores the adapter position, not an index into Constants.languageList.
        this.selectedPosition = position;

        ((LanguageAdapter) adapter.getValue()).refresh();
    }
}
