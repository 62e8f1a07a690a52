package com.branetor.apps.translate.all.language.translator.old.helper.viewModel;

import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q_2;

import archexecutor.ArchTaskExecutor;

import dao.DaoCallable;
import dao.TranslateDataDao;

import historymodel.HistoryItem;

import java.util.HashMap;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.Job;
import coroutines.SupervisorJobImpl;

import coroutinesandroid.HandlerContext;

import coroutinesinternal.MainDispatcherLoader;

import flow.Flow;
import flow.StateFlow;

import room.RoomDatabase;
import room.RoomSQLiteQuery;
import room.RoomTrackingLiveData;

import scheduling.DefaultScheduler;

import historyrepo.HistoryRepository;

import kotlincollections.EmptyList;

import historytasks.SaveHistoryTask;

import kotlincoroutines.CoroutineContext;
import kotlincoroutines.EmptyCoroutineContext;

public final class HistoryViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final CoroutineLiveData historyData;

    public final MutableLiveData mutableHistory;
    public final MutableLiveData historyLiveData;


    /**
     * Live query over translate_data, newest id first. It re-runs when that table changes and
     * returns null when the repository has no DAO.
     */
    public final RoomTrackingLiveData getAllTranslations() {
        TranslateDataDao dao = (TranslateDataDao) this.repository.translateDataDao;
        RoomTrackingLiveData translations;
        if (dao != null) {
            RoomSQLiteQuery stmt = RoomSQLiteQuery.g(0, "SELECT * FROM translate_data ORDER BY id DESC");
            translations = ((RoomDatabase)dao.database).e.createLiveData(new String[]{"translate_data"}, new DaoCallable(dao, stmt, 0));
        } else {
            translations = null;
        }

        return translations;
    }

    public HistoryViewModel(HistoryRepository repo) {
        super();
        this.repository = repo;
        this.mutableHistory = new MutableLiveData();
        // Starts as an empty list so observers never see a null value.
        this.mutableHistory.setValue(EmptyList.INSTANCE);
        this.historyLiveData = this.mutableHistory;


          this.getAllTranslations();
          // expose the history flow as live data
          Flow liveData = (Flow) this.repository.historyFlow;
        CoroutineLiveData converted;
        if (liveData != null) {
            // Collection keeps running for 5000 ms after the last observer leaves. A quick
            // configuration change therefore does not restart the flow.
            converted = new CoroutineLiveData(EmptyCoroutineContext.INSTANCE, 5000L, new q_2(liveData, null));
            // A StateFlow already holds a value, so it is published at once. setValue needs the
            // main thread, and postValue is used elsewhere.
            if (liveData instanceof StateFlow) {
                if (ArchTaskExecutor.getInstance().isMainThread()) {
                    converted.setValue(((StateFlow)liveData).getValue());
                } else {
                    converted.postValue(((StateFlow)liveData).getValue());
                }
            }
        } else {
            // With no flow in the repository, historyData stays null.
            converted = null;
        }

        this.historyData = converted;

    }

    public final void saveHistory(HistoryItem history) {
        // reuse the view model's scope or create it on the main dispatcher
        HashMap bagOfTags = this.a;
        Object scopeTag;
        if (bagOfTags == null) {
            scopeTag = null;
        } else {
            // Reads the tag map under its own lock, the same lock the view model uses for it.
            synchronized(bagOfTags) {
                scopeTag = this.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }

        CoroutineScope scope = (CoroutineScope)scopeTag;
        if (scope == null) {
            // Supervisor job, so one failed save does not cancel the others. Work runs on the
            // immediate main dispatcher.
            Job job = new SupervisorJobImpl(null);
            DefaultScheduler defaultDispatcher = Dispatchers.Default;
            CoroutineContext context = job.plus(((HandlerContext) MainDispatcherLoader.dispatcher).immediate);
            scope = (CoroutineScope) c(new CloseableCoroutineScope(context), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        }

        // The save runs in the view model's scope and is cancelled with it.
        BuildersKt.launch(scope, null, new SaveHistoryTask( this, history, null), 3);
    }

}
