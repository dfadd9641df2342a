/*
 * Subclasses supply compute; run calls it and either completes the future with its value or fails
 * the future with whatever was thrown. The subclass from create passes the query string to
 * workManager.u().K().n and converts that list with WorkSpecs.LIST_MAPPER.
 */
package app.work2;

import androidx.work.impl.WorkManagerImpl;

import java.util.List;

// Computes a result when run and publishes it through a settable future.
public abstract class WorkQueryFuture implements Runnable {
    private final androidx.work.impl.utils.futures.SettableFuture future = androidx.work.impl.utils.futures.SettableFuture.create();

    public static WorkQueryFuture create(final WorkManagerImpl workManager, final String query) {
        return new WorkQueryFuture() {
            @Override
            List compute() {
                List workSpecList = workManager.u().K().n(query);
                return (List) workmodel.WorkSpecs.LIST_MAPPER.apply(workSpecList);
            }
        };
    }

    /**
     * The future completes only after run has executed on some thread.
     */
    public com.google.common.util.concurrent.ListenableFuture getFuture() {
        return this.future;
    }

    abstract Object compute();

    @Override
    public void run() {
        try {
            Object result = this.compute();
            this.future.set(result);
        } catch (Throwable th) {
            this.future.setException(th);
        }
    }
}
