/*
 * Supplies a component that fills a SplashFragment's injected members. The factory checks its
 * Dependencies argument for null and keeps it. inject then reads the splash coordinator and the
 * app initial-data StateFlow from it and sets them on the fragment through SettingsInjector, in
 * that order.
 */
package app.inject.factory;

import kotlinx.coroutines.flow.StateFlow;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.injection.settings.SettingsInjector;
import app.injection.settings.SplashFragment;

import dagger.internal.Preconditions;

public abstract class InjectorFactory
{
    public static SplashFeature.Component.Factory create()
    {
        return new InjectorFactoryImpl();
    }

    private static final class InjectorFactoryImpl implements SplashFeature.Component.Factory
    {
        @Override
        public SplashFeature.Component create(SplashFeature.Dependencies source)
        {
            Preconditions.checkNotNull(source);
            return new InjectorImpl(source);
        }
    }

    private static final class InjectorImpl extends SplashFeature.Component
    {
        private final InjectorImpl self = this;
        private final SplashFeature.Dependencies source;

        private InjectorImpl(SplashFeature.Dependencies source)
        {
            this.source = source;
        }

        /**
         * Each value is null-checked just before it is set, so a null StateFlow throws after the
         * coordinator is already assigned, leaving the fragment partly injected.
         */
        private SplashFragment injectFields(SplashFragment instance)
        {
            FeatureCoordinator coordinator;
            coordinator = source.getSplashCoordinator();
            coordinator = Preconditions.checkNotNullFromComponent(coordinator);
            SettingsInjector.setCoordinator(instance, coordinator);
            StateFlow initialDataStateFlow;
            initialDataStateFlow = source.getAppInitialDataStateFlow();
            initialDataStateFlow = Preconditions.checkNotNullFromComponent(initialDataStateFlow);
            SettingsInjector.setAppInitialDataStateFlow(instance, initialDataStateFlow);

            return instance;
        }

        @Override
        public void inject(SplashFragment instance)
        {
            // The returned instance is ignored; the fields are set on the fragment passed in.
            injectFields(instance);
        }
    }
}
