package app.conversation.injection

import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseFeatureCoordinator

/**
 * Routers for the contact and permission screens reached from group members.
 */
class ContactPermissionCoordinators : BaseFeatureCoordinator() {
    fun getGroupAddMemberCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        // Each getter casts the holder's router without a check, so the same object comes back
        // under every name and a type mismatch only fails when a command is sent.
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }

    fun getGroupDetailsCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }

    fun getPermissionDeniedCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }

    fun getAllowContactCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }
}
