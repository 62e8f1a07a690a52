/*
 * Dagger factory whose get builds a new, dependency-free GetSpeakUseCase on every call.
 */
package com.branetor.apps.domain.usecases;

import dagger.internal.Factory;

public final class GetSpeakUseCase_Factory implements Factory<GetSpeakUseCase> {
    @Override
    public GetSpeakUseCase get() {
        return new GetSpeakUseCase();
    }
}
