/*
 * Logs each error from the toolbar's favorite-status stream through Logger instead of showing it
 * to the user.
 */
package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget;

import logging.Logger;

import io.reactivex.functions.Consumer;

final class ErrorLogger implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable t) {
        Logger.INSTANCE.e(t);
    }
}
