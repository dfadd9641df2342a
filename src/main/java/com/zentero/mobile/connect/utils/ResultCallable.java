/*
 * Callable base whose call throws no checked exceptions; onSuccess does nothing by default, while
 * onError must be implemented.
 */
package com.zentero.mobile.connect.utils;

import java.util.concurrent.Callable;

public abstract class ResultCallable implements Callable {

    @Override
    public abstract Object call();

    public void onSuccess(Object result) {
    }

    public abstract void onError(Exception e);
}
