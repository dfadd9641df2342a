/*
 * Records which catalog or search screen to open once the user has picked a delivery location.
 */
package com.ixbevex.toyou.android.ui.screens.main

import com.ixbevex.toyou.android.model.client.catalog.Category

sealed class PendingAction {
    class ShowCatalogMerchantsScreen(val category: Category) : PendingAction()
    class ShowCatalogSubcategoriesScreen(val category: Category) : PendingAction()
    class ShowSearchScreen : PendingAction()
}
