/*
 * Dagger factory for Presenter. It holds three providers, and each get draws one FlagSource,
 * Logger and Tracker and passes them in that order to createPresenter, which calls the Presenter
 * constructor directly. Nothing is cached, so each get yields a new Presenter.
 */
package factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.FlagSource;
import app.crashreporting.Logger;
import com.ixbevex.analytics.Tracker;

public final class PresenterFactory implements Factory<Presenter> {

    private final Provider<FlagSource> repository;
    private final Provider<Logger> settings;
    private final Provider<Tracker> tracker;

    public PresenterFactory(Provider<FlagSource> repository, Provider<Logger> settings, Provider<Tracker> tracker) {
        this.repository = repository;
        this.settings = settings;
        this.tracker = tracker;
    }

    public static PresenterFactory of(Provider<FlagSource> repository, Provider<Logger> settings, Provider<Tracker> tracker) {
        return new PresenterFactory(repository, settings, tracker);
    }

    public static Presenter createPresenter(FlagSource repository, Logger settings, Tracker tracker) {
        return new Presenter(repository, settings, tracker);
    }

    @Override
    public Presenter get() {
        // The providers are asked in argument order on every call.
        return createPresenter(repository.get(), settings.get(), tracker.get());
    }
}
