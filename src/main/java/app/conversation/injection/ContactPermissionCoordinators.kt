/*
 * Turns a Cicerone's router into a FeatureCoordinator<ProductListView> under four feature names.
 * Every getter does the same cast and keeps no state, so all four return one object for a given
 * Cicerone.
 */
package app.conversation.injection

import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseFeatureCoordinator

class ContactPermissionCoordinators : BaseFeatureCoordinator() {
    fun getGroupAddMemberCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        // Only FeatureCoordinator is checked at runtime, so a router of another type throws
        // ClassCastException.
        return cicerone.router as FeatureCoordinator<ProductListView>
    }

    fun getGroupDetailsCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        return cicerone.router as FeatureCoordinator<ProductListView>
    }

    fun getPermissionDeniedCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        return cicerone.router as FeatureCoordinator<ProductListView>
    }

    fun getAllowContactCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        return cicerone.router as FeatureCoordinator<ProductListView>
    }
}
