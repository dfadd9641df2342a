package com.ixbevex.delivery.presentation.deliveryaddressresolver;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DeliveryAddressResolverPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DeliveryAddressResolverView$$State();
    }
}
