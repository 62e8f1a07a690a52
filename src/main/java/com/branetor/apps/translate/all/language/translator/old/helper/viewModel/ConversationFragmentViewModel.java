package com.branetor.apps.translate.all.language.translator.old.helper.viewModel;

import androidx.lifecycle.ViewModel;

import conversationmodel.ConversationEntity;

import coroutines.BuildersKt;
import coroutines.Dispatchers;

import conversationrepo.ApplicationRepository;
import conversationrepo.InsertConversationTask;

import scopes.ScopeFactory;

public final class ConversationFragmentViewModel extends ViewModel {

    public final ApplicationRepository repository;

    public ConversationFragmentViewModel(ApplicationRepository applicationRepository) {
        super();
        this.repository = applicationRepository;

    }

    /**
     * Each call builds a new IO scope that is not tied to this view model. The insert is not
     * cancelled when the view model is cleared, and the caller gets no completion signal.
     */
    public final void saveMessage(ConversationEntity conversationEntity) {
        ApplicationRepository exemptServerRepository = this.repository;

        // insert on a background scope
        BuildersKt.launch(ScopeFactory.createScope(Dispatchers.IO), null, new InsertConversationTask(exemptServerRepository, conversationEntity , null), 3);
    }
}
