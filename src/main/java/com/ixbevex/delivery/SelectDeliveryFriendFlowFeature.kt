/*
 * Wraps the contact-picking step in a host flow with its own router. Its component takes the
 * parent's inputs and implements the Dependencies of SelectDeliveryFriendFeature,
 * AllowContactFeature and PermissionDeniedFeature, so it can serve as their dependency object. The
 * flow's own actions reduce to a chosen contact id or an exit.
 */
package com.ixbevex.delivery

import androidx.fragment.app.Fragment

import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.delivery.ui.selectdeliveryfriend.SelectDeliveryFriendFlowFragment
import com.ixbevex.permissiondenied.PermissionDeniedFeature

object SelectDeliveryFriendFlowFeature {

    fun createFragment(): Fragment {
        return SelectDeliveryFriendFlowFragment.create()
    }

    interface Dependencies : SelectDeliveryFriendFlowFeatureDependencies

    /**
     * Of SelectDeliveryFriendFeature.Dependencies' seven getters, six match getters of this flow's
     * Dependencies by type. The seventh, its coordinator, comes from the coordinator module.
     */
    @FeatureRetainScope
    @dagger.Component(modules = [SelectDeliveryFriendFlowFeatureCoordinatorModule::class], dependencies = [Dependencies::class])
    abstract class Component :
        HostComponent(),
        SelectDeliveryFriendFeature.Dependencies,
        AllowContactFeature.Dependencies,
        PermissionDeniedFeature.Dependencies {

        abstract fun inject(fragment: SelectDeliveryFriendFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    sealed class Action : FeatureAction {
        class SelectContact(val ixbevexContactId: String) : Action()
        class Exit() : Action()
    }
}
