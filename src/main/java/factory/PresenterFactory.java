package factory;

import RA.d_2;
import RA.h_2;

import app.callbacks4.FlagSource;
import app.crashreporting.Logger;
import tracking.Tracker;

/**
 * Resolves all three providers on every get, so each call builds a new Presenter.
 */
public final class PresenterFactory implements d_2<Presenter> {

    /**
     * Supplies the FlagSource, the first Presenter argument.
     */
    private final h_2<FlagSource> repository;
    /**
     * Despite the name, this supplies the Logger passed to the Presenter.
     */
    private final h_2<Logger> settings;
    private final h_2<Tracker> tracker;

    public PresenterFactory(h_2<FlagSource> repository, h_2<Logger> settings, h_2<Tracker> tracker) {
        this.repository = repository;
        this.settings = settings;
        this.tracker = tracker;
    }

    public static PresenterFactory of(h_2<FlagSource> repository, h_2<Logger> settings, h_2<Tracker> tracker) {
        return new PresenterFactory(repository, settings, tracker);
    }

    public static Presenter createPresenter(FlagSource repository, Logger settings, Tracker tracker) {
        return new Presenter(repository, settings, tracker);
    }

    @Override
    public Presenter get() {
        // Providers are read in argument order: FlagSource, Logger, Tracker.
        return createPresenter(repository.get(), settings.get(), tracker.get());
    }
}
