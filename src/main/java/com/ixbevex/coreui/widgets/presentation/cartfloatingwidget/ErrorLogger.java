package com.ixbevex.coreui.widgets.presentation.cartfloatingwidget;

import By.f_2;

import XA.a_2;

import oz.p_2;

/**
 * Stateless singleton shared as the error consumer, so a cart stream failure is logged, not
 * thrown.
 */
final class ErrorLogger implements f_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public final void onError(Throwable it) {
        p_2.h(it, "it");
        a_2.a.e(it);
    }

    @Override // By.f_2
    public void accept(Object obj) {
        onError((Throwable) obj);
    }
}
