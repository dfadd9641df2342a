package com.ixbevex.coreui.widgets.ui.cartwidget

import app.ui.DateFormatter as UiLocalizator
import app.cart2.CartContentsInteractor

/**
 * Plain holder passing initialize arguments to the component factory.
 */
internal class CartWidgetDependenciesImpl(
    override val cartContentsInteractor: CartContentsInteractor,
    override val uiLocalizator: UiLocalizator,
) : CartWidget.CartWidgetDependencies
