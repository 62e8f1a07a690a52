package com.branetor.apps.domain.usecases;

import G4.b_2;

/**
 * Factory with no dependencies, so every call builds a fresh use case instance.
 */
public final class GetSpeakUseCase_Factory implements b_2 {
    @Override
    public GetSpeakUseCase get() {
        return new GetSpeakUseCase();
    }
}
