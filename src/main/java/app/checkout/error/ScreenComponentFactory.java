/*
 * Builds the component that supplies a DigitalProductCheckoutErrorViewModel. create returns a
 * fresh factory, whose own create method rejects a null parent or null args and captures both in a
 * component. Each getViewModel call then pulls a LoadingStateCoordinator and a Logger from the
 * parent again and constructs a new view model from them and the stored args.
 */
package app.checkout.error;

import app.core.coordinator.LoadingStateCoordinator;
import app.crashreporting.Logger;

import checkoutError.DigitalProductCheckoutErrorViewModel;

import dagger.internal.Preconditions;

public abstract class ScreenComponentFactory
{
    public static DigitalProductCheckoutErrorFeature.Component.ComponentFactory create()
    {
        return new ScreenFactoryImpl();
    }

    private static final class ScreenFactoryImpl implements DigitalProductCheckoutErrorFeature.Component.ComponentFactory
    {
        @Override
        public DigitalProductCheckoutErrorFeature.Component create(DigitalProductCheckoutErrorFeature.ParentComponent request, DigitalProductCheckoutErrorFeature.Args config)
        {
            // Both checks run before construction, so a null argument fails here with
            // NullPointerException instead of later inside getViewModel.
            Preconditions.checkNotNull(request);
            Preconditions.checkNotNull(config);

            return new ScreenComponentImpl(request, config);
        }
    }

    private static final class ScreenComponentImpl extends DigitalProductCheckoutErrorFeature.Component
    {
        private final ScreenComponentImpl self = this;
        private final DigitalProductCheckoutErrorFeature.ParentComponent request;
        private final DigitalProductCheckoutErrorFeature.Args config;

        private ScreenComponentImpl(DigitalProductCheckoutErrorFeature.ParentComponent request, DigitalProductCheckoutErrorFeature.Args config)
        {
            this.request = request;
            this.config = config;
        }

        @Override
        public DigitalProductCheckoutErrorViewModel getViewModel()
        {
            LoadingStateCoordinator coordinator;
            coordinator = self.request.getDependencies();
            // checkNotNullFromComponent throws NullPointerException if the parent returned null,
            // before any view model is built.
            coordinator = Preconditions.checkNotNullFromComponent(coordinator);
            DigitalProductCheckoutErrorFeature.Args config;
            config = self.config;
            Logger logger;
            logger = self.request.getEventSource();
            logger = Preconditions.checkNotNullFromComponent(logger);

            return new DigitalProductCheckoutErrorViewModel(coordinator, config, logger);
        }
    }
}
