// Stand-in for Huawei Mobile Services, which the registry does not serve. Written from the app's callers;
// the services are reported unavailable, so the code takes its Google path.
// (com.huawei.hmf.tasks.Tasks)
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> fromResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> fromException(Exception e) {
        return new Task<>(null, e);
    }

    /** Runs the callable at once; its exception fails the task. */
    public static <T> Task<T> call(Callable<T> callable) {
        try {
            return fromResult(callable.call());
        } catch (Exception e) {
            return fromException(e);
        }
    }
}
