/*
 * Holds the interactor and localizator given to CartWidget.init as the dependencies the widget's
 * component is created from.
 */
package com.ixbevex.coreui.widgets.ui.cartwidget

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreui.ui.UiLocalizator

internal class CartWidgetDependenciesImpl(
    override val shoppingCartInteractor: ShoppingCartInteractor,
    override val uiLocalizator: UiLocalizator,
) : CartWidget.Dependencies
