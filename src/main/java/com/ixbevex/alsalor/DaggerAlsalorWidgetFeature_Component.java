/*
 * Assembles a Dagger component for the merchant widget from the three arguments passed to
 * create(): a merchant stream, a basket-cost flag and a Dependencies object, all kept in final
 * fields. inject() fills in the widget's UiLocalizator. getPresenter() builds a new presenter from
 * the stored flag and stream plus the cart interactor, locale manager and widget coordinator read
 * from the dependencies. If any of those getters returns null, the call throws.
 */
package com.ixbevex.alsalor;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.alsalor.widgets.presentation.AlsalorWidgetPresenter;
import com.ixbevex.alsalor.widgets.ui.AlsalorWidgetInternal;
import com.ixbevex.alsalor.widgets.ui.AlsalorWidgetInternal_MembersInjector;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class DaggerAlsalorWidgetFeature_Component extends AlsalorWidgetFeature.Component {

    /**
     * The field is boxed because create() receives a primitive boolean that is autoboxed on its
     * way into the constructor, so it is never null.
     */
    private final Boolean isNeedToCheckBasketCost;

    private final AlsalorWidgetFeature.Dependencies dependencies;

    private final Observable<Merchant> merchantObservable;

    private final DaggerAlsalorWidgetFeature_Component component = this;

    private DaggerAlsalorWidgetFeature_Component(AlsalorWidgetFeature.Dependencies dependenciesParam, Observable<Merchant> merchantObservableParam, Boolean isNeedToCheckBasketCostParam) {
        this.dependencies = dependenciesParam;
        this.isNeedToCheckBasketCost = isNeedToCheckBasketCostParam;
        this.merchantObservable = merchantObservableParam;
    }

    public static AlsalorWidgetFeature.Component.Factory factory() {
        return new Factory();
    }

    @Override
    public void inject(final AlsalorWidgetInternal alsalorWidgetInternal) {
        this.injectAlsalorWidgetInternal(alsalorWidgetInternal);
    }

    @Override
    public AlsalorWidgetPresenter getPresenter() {
        // Nothing is cached here, so two calls give two separate presenters that share the same
        // merchant stream and basket-cost flag.
        return new AlsalorWidgetPresenter(isNeedToCheckBasketCost, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), merchantObservable, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getAlsalorWidgetCoordinator()));
    }

    private AlsalorWidgetInternal injectAlsalorWidgetInternal(AlsalorWidgetInternal instance) {
        AlsalorWidgetInternal_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
        return instance;
    }

    private static final class Factory implements AlsalorWidgetFeature.Component.Factory {

        @Override
        @SuppressWarnings("CheckReturnValue")
        public AlsalorWidgetFeature.Component create(Observable<Merchant> merchantObservable, boolean isNeedToCheckBasketCost, final AlsalorWidgetFeature.Dependencies dependencies) {
            Preconditions.checkNotNull(merchantObservable);
            Preconditions.checkNotNull(isNeedToCheckBasketCost);
            Preconditions.checkNotNull(dependencies);
            // The constructor takes the dependencies first and the merchant stream second, which
            // is a different order from create()'s parameters.
            return new DaggerAlsalorWidgetFeature_Component(dependencies, merchantObservable, isNeedToCheckBasketCost);
        }
    }
}
