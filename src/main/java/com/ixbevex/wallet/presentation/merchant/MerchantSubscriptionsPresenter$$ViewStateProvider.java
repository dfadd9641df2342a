/*
 * Gives Moxy a fresh MerchantSubscriptionsView$$State each time a view state is requested for this
 * presenter.
 */
package com.ixbevex.wallet.presentation.merchant;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MerchantSubscriptionsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MerchantSubscriptionsView$$State();
    }
}
