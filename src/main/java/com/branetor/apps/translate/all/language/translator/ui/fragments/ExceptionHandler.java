package com.branetor.apps.translate.all.language.translator.ui.fragments;

import ob.x_2;

import za.f;

/**
 * Coroutine exception handler that only prints the stack trace; the failure is swallowed and
 * nothing is rethrown.
 */
public final class ExceptionHandler extends za.a_2 implements x_2 {
    public ExceptionHandler(x_2.a_2 key) {
        super(key);
    }

    @Override
    public void x(f context, Throwable exception) {
        exception.printStackTrace();
    }
}
