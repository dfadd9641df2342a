/*
 * Builds permission-denied screens for location or contacts access and declares the feature's
 * Dagger contract. The two factory functions differ only in the UIParams they fill: permission
 * string, image and description texts, while the title resource is shared. Both hand those params
 * to PermissionDeniedFragment.create. The component is created from host-supplied Dependencies,
 * which carry the coordinator that receives Action values, and it exposes the presenter under
 * FeatureRetainScope.
 */
package com.ixbevex.permissiondenied

import android.Manifest
import androidx.fragment.app.Fragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.permissiondenied.presentation.PermissionDeniedPresenter
import com.ixbevex.permissiondenied.ui.PermissionDeniedFragment

object PermissionDeniedFeature {

    fun createLocationPermissionDeniedFragment(
        toolbarTitle: String? = null,
    ): Fragment {
        // The image comes from this module's own resources, while the contacts variant takes its
        // image from the core UI module.
        val uiParams = PermissionDeniedFragment.Companion.UIParams(
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            imageResId = R.drawable.ic_location_mirrored,
            toolbarTitle = toolbarTitle,
            titleRes = com.ixbevex.coreui.R.string.common_error_access_denied,
            promptAllowedDescriptionRes =
                com.ixbevex.coreui.R.string.common_error_location_access_denied_description,
            promptForbiddenDescriptionRes =
                com.ixbevex.coreui.R.string.common_error_location_access_denied_and_prompt_forbidden_description_android
        )

        return PermissionDeniedFragment.create(uiParams)
    }

    fun createContactPermissionDeniedFragment(
        toolbarTitle: String? = null,
    ): Fragment {
        // Apart from the permission and texts, this matches the location variant: the same title
        // resource and the same optional toolbar title.
        val uiParams = PermissionDeniedFragment.Companion.UIParams(
            permission = Manifest.permission.READ_CONTACTS,
            imageResId = com.ixbevex.coreui.R.drawable.ic_contacts_mirrored,
            toolbarTitle = toolbarTitle,
            titleRes = com.ixbevex.coreui.R.string.common_error_access_denied,
            promptAllowedDescriptionRes =
                com.ixbevex.coreui.R.string.common_error_contact_selector_access_denied_description,
            promptForbiddenDescriptionRes =
                com.ixbevex.coreui.R.string.common_error_contact_selector_access_denied_and_prompt_forbidden_description_android
        )

        return PermissionDeniedFragment.create(uiParams)
    }

    /**
     * Plain classes rather than objects, so every emitted action is a new instance, and two
     * instances are never equal to each other.
     */
    sealed class Action : FeatureAction {
        class PermissionGranted : Action()
        class Exit : Action()
    }

    interface Dependencies  {
        /**
         * The component gets this coordinator only through Dependencies; it declares no module of
         * its own.
         */
        val permissionDeniedCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component: ScopedComponent() {
        /**
         * The component only provides the presenter and declares no inject method, so no fragment
         * fields are injected through it.
         */
        abstract val presenter: PermissionDeniedPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * Dependencies is the only input needed to build the graph.
             */
            fun create(dependencies: Dependencies) : Component
        }
    }
}
