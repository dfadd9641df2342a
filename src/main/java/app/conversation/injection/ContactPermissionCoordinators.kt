package app.conversation.injection

import app.core.coordinator.MembersInjector
import coordinator.ProductListView
import app.core.viewmodel.BaseFeatureCoordinator

/**
 * Routers for the contact and permission screens reached from group members.
 */
class ContactPermissionCoordinators : BaseFeatureCoordinator() {
    fun getGroupAddMemberCoordinator(cicerone: hE.b_2<*>): MembersInjector<ProductListView> {
        // Each getter casts the holder's router without a check, so the same object comes back
        // under every name and a type mismatch only fails when a command is sent.
        return cicerone.c() as MembersInjector<ProductListView>
    }

    fun getGroupDetailsCoordinator(cicerone: hE.b_2<*>): MembersInjector<ProductListView> {
        return cicerone.c() as MembersInjector<ProductListView>
    }

    fun getPermissionDeniedCoordinator(cicerone: hE.b_2<*>): MembersInjector<ProductListView> {
        return cicerone.c() as MembersInjector<ProductListView>
    }

    fun getAllowContactCoordinator(cicerone: hE.b_2<*>): MembersInjector<ProductListView> {
        return cicerone.c() as MembersInjector<ProductListView>
    }
}
