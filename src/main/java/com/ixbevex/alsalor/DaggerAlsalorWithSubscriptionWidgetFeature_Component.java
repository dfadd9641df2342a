/*
 * Provides a Dagger component for the subscription form of the merchant widget, created from a
 * merchant stream and a Dependencies object. create() requires both to be non-null. inject()
 * supplies the widget's UiLocalizator. getPresenter() returns a new presenter on each call,
 * combining the stored stream with the cart interactor, locale manager, error handler and
 * feature-toggle manager read from the dependencies. Unlike the plain widget component, it takes
 * no basket-cost flag.
 */
package com.ixbevex.alsalor;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionWidgetPresenter;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidgetInternal;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidgetInternal_MembersInjector;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class DaggerAlsalorWithSubscriptionWidgetFeature_Component extends AlsalorWithSubscriptionWidgetFeature.Component {

    private final AlsalorWithSubscriptionWidgetFeature.Dependencies dependencies;

    private final Observable<Merchant> merchantObservable;

    private final DaggerAlsalorWithSubscriptionWidgetFeature_Component component = this;

    private DaggerAlsalorWithSubscriptionWidgetFeature_Component(AlsalorWithSubscriptionWidgetFeature.Dependencies dependenciesParam, Observable<Merchant> merchantObservableParam) {
        this.dependencies = dependenciesParam;
        this.merchantObservable = merchantObservableParam;
    }

    public static AlsalorWithSubscriptionWidgetFeature.Component.Factory factory() {
        return new Factory();
    }

    @Override
    public void inject(AlsalorWithSubscriptionWidgetInternal alsalorWidgetInternal) {
        this.injectAlsalorWithSubscriptionWidgetInternal(alsalorWidgetInternal);
    }

    @Override
    public AlsalorWithSubscriptionWidgetPresenter getPresenter() {
        // The argument order must match the presenter constructor: cart interactor, merchant
        // stream, locale manager, error handler, feature toggles. Each getter is checked for null,
        // so a missing binding fails here and not later inside the presenter.
        return new AlsalorWithSubscriptionWidgetPresenter(Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), merchantObservable, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()));
    }

    private AlsalorWithSubscriptionWidgetInternal injectAlsalorWithSubscriptionWidgetInternal(AlsalorWithSubscriptionWidgetInternal instance) {
        AlsalorWithSubscriptionWidgetInternal_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
        return instance;
    }

    private static final class Factory implements AlsalorWithSubscriptionWidgetFeature.Component.Factory {

        @Override
        @SuppressWarnings("CheckReturnValue")
        public AlsalorWithSubscriptionWidgetFeature.Component create(Observable<Merchant> merchantObservable, final AlsalorWithSubscriptionWidgetFeature.Dependencies dependencies) {
            // These checks run before construction, so a missing argument throws at create()
            // rather than later, when getPresenter() reads the field.
            Preconditions.checkNotNull(merchantObservable);
            Preconditions.checkNotNull(dependencies);
            return new DaggerAlsalorWithSubscriptionWidgetFeature_Component(dependencies, merchantObservable);
        }
    }
}
