/*
 * Returns a new CartFloatingWidgetView$$State on each call, the Moxy view state through which the
 * presenter's commands reach its view.
 */
package com.ixbevex.coreui.widgets.presentation.cartfloatingwidget;


import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CartFloatingWidgetPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new CartFloatingWidgetView$$State();
    }
}
