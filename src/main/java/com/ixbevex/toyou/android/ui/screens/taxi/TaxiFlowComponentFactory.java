/*
 * Builds the dependency container for the taxi flow. builder() returns a builder whose build
 * null-checks all four arguments and passes them, with a new PairConsumerModule, to a private
 * implementation. The implementation returns the two FeatureCoordinators as given, creates a
 * PairConsumer from its module and result listener on each request, and forwards the other lookups
 * to the AppComponent through a not-null check. It offers no injection method, only getters.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import dagger.internal.Preconditions;
import app.cart2.CartContentsInteractor;
import app.chat.autosave.ChatInternalInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.di9.AppComponent;
import app.keystore.PairConsumer;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.data.locale.LocaleManager;
import pairing.PairConsumerFactory;
import pairing.PairConsumerModule;
import app.results.ResultListener;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import schedule.Synchronizer;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

/**
 * Not instantiated here; builder() is the only way in.
 */
public abstract class TaxiFlowComponentFactory {

    /**
     * Stateless; every build call yields an independent component.
     */
    private static final class TaxiFlowBuilder implements TaxiFlowComponent.TaxiFlowComponentBuilder {
        private TaxiFlowBuilder() {
        }

        /**
         * All four arguments go through Preconditions.b before anything is built, and a fresh
         * PairConsumerModule is made for each component.
         */
        @Override
        public TaxiFlowComponent build(ResultListener resultListener, FeatureCoordinator membersInjector, FeatureCoordinator membersInjector2, AppComponent appComponent) {
            Preconditions.checkNotNull(resultListener);
            Preconditions.checkNotNull(membersInjector);
            Preconditions.checkNotNull(membersInjector2);
            Preconditions.checkNotNull(appComponent);
            // Argument order matters: the implementation's constructor takes the app component
            // second and the two coordinators last, in the same order build received them.
            return new TaxiFlowImpl(new PairConsumerModule(), appComponent, resultListener, membersInjector, membersInjector2);
        }
    }

    /**
     * A new builder per call; none carries state.
     */
    public static TaxiFlowComponent.TaxiFlowComponentBuilder builder() {
        return new TaxiFlowBuilder();
    }

    private static final class TaxiFlowImpl implements TaxiFlowComponent {
        private final AppComponent appComponent;
        /**
         * Returned by getMembersInjector; comes from build's second argument.
         */
        private final FeatureCoordinator membersInjector;
        /**
         * Returned by getMembersInjector2; comes from build's third argument. Swapping the two at
         * build time swaps what the getters return, and the types cannot catch it.
         */
        private final FeatureCoordinator membersInjector2;
        private final PairConsumerModule module;
        private final TaxiFlowImpl self;
        private final ResultListener resultListener;

        @Override
        public ErrorHandler getErrorHandler() {
            // Each forwarded value passes through Preconditions.d before the cast, the same pattern every
            // app component getter below follows.
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.appComponent.getErrorHandler());
        }

        @Override
        public Synchronizer getSynchronizer() {
            // Not cached: each call asks the app component again, so the result follows whatever
            // it returns at that moment.
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.appComponent.getSynchronizer());
        }

        /**
         * Private so only the builder calls it; stores references without rechecking them.
         */
        private TaxiFlowImpl(PairConsumerModule pairConsumerModule, AppComponent appComponent, ResultListener resultListener, FeatureCoordinator membersInjector, FeatureCoordinator membersInjector2) {
            this.self = this;
            this.appComponent = appComponent;
            this.membersInjector = membersInjector;
            this.membersInjector2 = membersInjector2;
            this.module = pairConsumerModule;
            this.resultListener = resultListener;
        }

        @Override
        public LifecycleContract getLifecycleContract() {
            return (LifecycleContract) Preconditions.checkNotNullFromComponent(this.appComponent.getLifecycleContract());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.appComponent.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.appComponent.getStringResolver());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getSessionInteractor());
        }

        @Override
        public LocaleManager getLocaleSettings() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.appComponent.getLocaleSettings());
        }

        @Override
        public FeatureCoordinator getMembersInjector2() {
            return this.membersInjector2;
        }

        @Override
        public ChatInternalInteractor getChatInternalInteractor() {
            return (ChatInternalInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getChatInternalInteractor());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            // No logic beyond the not-null check; a null from the app component throws
            // NullPointerException here, not at the caller's later use.
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getCartContentsInteractor());
        }

        @Override
        public FeatureCoordinator getMembersInjector() {
            return this.membersInjector;
        }

        @Override
        public PairConsumer getPairConsumer() {
            // Calls PairConsumerFactory.create on each request with this component's own module
            // and the ResultListener from build.
            return PairConsumerFactory.create(this.module, this.resultListener);
        }
    }
}
