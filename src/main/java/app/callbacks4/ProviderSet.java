/*
 * Supplies three RxJava Schedulers, named for local, remote and cache store work.
 */
package app.callbacks4;

public interface ProviderSet {
    io.reactivex.Scheduler getLocalStore();

    io.reactivex.Scheduler getRemoteStore();

    io.reactivex.Scheduler getCacheStore();
}
