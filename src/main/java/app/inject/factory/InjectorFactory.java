package app.inject.factory;

import kotlinx.coroutines.flow.StateFlow;

import app.core.coordinator.LoadingStateCoordinator;
import app.injection.settings.SettingsInjector;
import app.injection.settings.SplashFragment;

import dagger.internal.Preconditions;

/**
 * Builds the injector that fills the splash fragment fields from the given dependencies.
 */
public abstract class InjectorFactory
{
    public static Injector.Injection.Factory create()
    {
        return new InjectorFactoryImpl();
    }

    private static final class InjectorFactoryImpl implements Injector.Injection.Factory
    {
        @Override
        public Injector.Injection create(Injector.Dependencies source)
        {
            // Rejects a null dependency source up front, so later lookups can read it freely.
            Preconditions.checkNotNull(source);
            return new InjectorImpl(source);
        }
    }

    private static final class InjectorImpl extends Injector.Injection
    {
        private final InjectorImpl self = this;
        private final Injector.Dependencies source;

        private InjectorImpl(Injector.Dependencies source)
        {
            this.source = source;
        }

        /**
         * Fills the coordinator first, then the state flow; a null from either dependency throws
         * before that field is assigned.
         */
        private SplashFragment injectFields(SplashFragment instance)
        {
            LoadingStateCoordinator param;
            param = source.getCoordinator();
            param = Preconditions.checkNotNullFromComponent(param);
            SettingsInjector.injectCoordinator(instance, param);
            StateFlow param2;
            param2 = source.getStateFlow();
            param2 = Preconditions.checkNotNullFromComponent(param2);
            SettingsInjector.injectStateFlow(instance, param2);

            // Returns the same instance it was given, now with its fields filled.
            return instance;
        }

        @Override
        public void inject(SplashFragment instance)
        {
            injectFields(instance);
        }
    }
}
