/*
 * Defines the entry points of the select-contact feature: the action it reports outward, the
 * dependencies a host must supply and a factory for its flow fragment. Its Dagger component is
 * built from those dependencies plus the coordinator module. The component also satisfies the
 * dependency interfaces of the permission-denied, allow-contact and contact-list features, so it
 * can host them.
 */
package com.ixbevex.courier.ui.selectcontact

import androidx.fragment.app.Fragment
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.courier.entity.place.ContactPlace
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature
import com.ixbevex.permissiondenied.PermissionDeniedFeature

object SelectContactFeature {

    sealed class Action : FeatureAction {
        /**
         * Carries the chosen contact to the coordinator typed for this feature's actions.
         */
        data class SelectContact(val contact: ContactPlace) : Action()
    }

    interface Dependencies : SelectContactFeatureDependencies

    fun createFragment(): Fragment = SelectContactFlowFragment.create()

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [SelectContactFeatureCoordinatorModule::class]
    )
    abstract class Component : HostComponent(), PermissionDeniedFeature.Dependencies,
        AllowContactFeature.Dependencies, ContactListFeature.Dependencies {

        // Fills the flow fragment's injected fields from this component's graph.
        abstract fun inject(fragment: SelectContactFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: SelectContactFeature.Dependencies): Component
        }
    }
}
