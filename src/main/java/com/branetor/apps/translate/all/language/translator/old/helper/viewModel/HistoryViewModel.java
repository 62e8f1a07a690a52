/*
 * View model for the history screen: it exposes the repository's favourites flow as LiveData and
 * saves entries through a coroutine on the view model's scope. mutableHistory starts as an empty
 * list, and historyLiveData refers to the same object, so a value set on one is seen through the
 * other. getAllTranslations returns the DAO's Room-tracked LiveData of all translations, or null
 * when the repository has no DAO.
 */
package com.branetor.apps.translate.all.language.translator.old.helper.viewModel;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;

import androidx.arch.core.executor.ArchTaskExecutor;

import app.data.dao.TranslateDao;

import translation.ConversationItem;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;



import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.room.RoomTrackingLiveData;


import history.HistoryRepository;

import kotlin.collections.CollectionsKt;

import historytasks.SaveHistoryTask;

import kotlin.coroutines.EmptyCoroutineContext;

public final class HistoryViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final CoroutineLiveData historyData;

    public final MutableLiveData mutableHistory;
    public final MutableLiveData historyLiveData;


    public final RoomTrackingLiveData getAllTranslations() {
        TranslateDao dao = this.repository.translateDataDao;
        RoomTrackingLiveData translations;
        if (dao != null) {
            // The cast expects the DAO to return Room's tracking LiveData; any other LiveData type
            // would throw ClassCastException.
            translations = (RoomTrackingLiveData) dao.getAllTranslations();
        } else {
            translations = null;
        }

        return translations;
    }

    public HistoryViewModel(HistoryRepository repo) {
        super();
        this.repository = repo;
        this.mutableHistory = new MutableLiveData();
        this.mutableHistory.setValue(CollectionsKt.emptyList());
        this.historyLiveData = this.mutableHistory;


          this.getAllTranslations();
          // expose the history flow as live data
          Flow liveData = this.repository.favorites;
        CoroutineLiveData converted;
        if (liveData != null) {
            // With a 5000 ms timeout, collection of the flow continues for five seconds after the
            // last observer leaves, so a quick re-observe, such as after rotation, does not
            // restart it.
            converted = (CoroutineLiveData) FlowLiveDataConversions.asLiveData(liveData, EmptyCoroutineContext.INSTANCE, 5000L);
            // For a StateFlow the current value is pushed at once, so observers need not wait for
            // collection to start; setValue is only allowed on the main thread, hence postValue
            // elsewhere.
            if (liveData instanceof StateFlow) {
                if (ArchTaskExecutor.getInstance().isMainThread()) {
                    converted.setValue(((StateFlow)liveData).getValue());
                } else {
                    converted.postValue(((StateFlow)liveData).getValue());
                }
            }
        } else {
            // When the repository has no favourites flow, historyData is null and callers must
            // check for that.
            converted = null;
        }

        this.historyData = converted;

    }

    public final void saveHistory(ConversationItem history) {
        // reuse the view model's scope or create it on the main dispatcher
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);

        // The task receives the view model itself; because it runs on the view model's scope, it
        // is cancelled when the view model is cleared.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveHistoryTask( this, history, null));
    }

}
