/*
 * View model for the conversation screen: it saves conversation turns and deletes old ones through
 * TranslationRepository, bumps the shared ad counter, and preloads the menu's native ad. Both
 * database coroutines run on a new CoroutineScope over the IO dispatcher, not on the view model's
 * own scope, so they are not cancelled when the view model is cleared. Ad state is kept in the
 * singletons AppOpenAdHolder, AdState and AppConstants.
 */
package com.branetor.apps.translate.all.language.translator.old.helper.viewModel;

import androidx.lifecycle.ViewModel;

import adstate.AdState;
import com.branetor.apps.translate.all.language.translator.App;
import com.branetor.apps.translate.all.language.translator.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import common.AppConstants;
import adstate.AppOpenAdHolder;
import storage.AppPrefs;

import conversation.Conversation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import repository.TranslationRepository;
import conversationrepo.InsertConversationTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConversationFragmentViewModel extends ViewModel {

    public final TranslationRepository repository;

    public ConversationFragmentViewModel(TranslationRepository applicationRepository) {
        super();
        this.repository = applicationRepository;

    }

    public final void saveMessage(Conversation conversationEntity) {

        // insert on a background scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertConversationTask(this.repository, conversationEntity , null));
    }

    /** A turn heard: one more click towards the menu's next interstitial. */
    public final void adCount() {
        Integer counter = AppOpenAdHolder.INSTANCE.getAdCounter();
        // A null counter stays null instead of starting at 1, so counting only begins once
        // something has set it; a counter of 2 becomes 3.
        AppOpenAdHolder.INSTANCE.setAdCounter(counter == null ? null : counter + 1);
    }

    /** Turns of other days than [date] (dd-MM-yyyy) are dropped. */
    public final void checkDate(String date) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.getConversationDao().deleteExceptDate(date, continuation));
    }

    /** The menu's native ad, loaded ahead for a user who has not paid while none is loaded. */
    public final void loadNativeAd() {
        App app = App.instance;
        // A premium user returns here, before any loader is built.
        if (new AppPrefs(app).isPremium()) {
            return;
        }
        new AdLoader.Builder(app, app.getString(R.string.admob_menu_native)).forNativeAd(ad -> {
            // Only success is handled: each loaded ad replaces the stored one and sets the flag,
            // and a failed load changes neither.
            AdState.INSTANCE.setNativeMenu(ad);
            AppConstants.INSTANCE.setNativeAdLoaded(true);
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
