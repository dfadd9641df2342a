package com.ixbevex.toyou.android.app.presentation.catalog.main

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.appinfo.VisibilityState

/**
 * Remembers whether the "order creation is not available" alert was already shown on the catalog,
 * so it is shown once. The mark is dropped when the app goes to background or the user's
 * operation area changes, so the alert is shown again in the next session or area.
 */
class CreateOrderForbiddenAlertManager(
    appStateInfo: AppStateInfo,
    welleLorInteractor: WelleLorInteractor
) {

    var isOrderForbiddenAlertForCatalogShown: Boolean = false
        private set

    init {
        appStateInfo.getState()
            .filter { it == VisibilityState.BACKGROUND }
            .subscribe({ isOrderForbiddenAlertForCatalogShown = false }, {})
        welleLorInteractor.getUserWelleLor()
            .map { it.value?.id ?: "" }
            .distinctUntilChanged()
            .skip(1)
            .subscribe({ isOrderForbiddenAlertForCatalogShown = false }, {})
    }

    fun setOrderForbiddenAlertForCatalogShown() {
        isOrderForbiddenAlertForCatalogShown = true
    }
}
