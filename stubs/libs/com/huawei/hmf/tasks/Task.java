// Stand-in for Huawei Mobile Services, which the registry does not serve. Written from the app's callers;
// the services are reported unavailable, so the code takes its Google path.
// (com.huawei.hmf.tasks.Task): a task that is already complete when it is handed out, so listeners run at once.
package com.huawei.hmf.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public boolean isCanceled() {
        return false;
    }

    public Exception getException() {
        return exception;
    }

    public T getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public <E extends Throwable> T getResultThrowException(Class<E> type) throws E {
        if (exception != null) {
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        try {
            return Tasks.fromResult(continuation.then(this));
        } catch (Exception e) {
            return Tasks.fromException(e);
        }
    }

    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return Tasks.fromException(e);
        }
    }
}
