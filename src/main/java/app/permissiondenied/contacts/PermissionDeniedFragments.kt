/*
 * Builds the permission-denied screen for the contacts permission and declares the types wired
 * around it. createFragment packs READ_CONTACTS, an image, a title and allowed and denied
 * descriptions into UI params for a PermissionDeniedFragment, while Component is a ViewModel
 * exposing the presenter, built by its Factory from a PresenterProvider.
 */
package app.permissiondenied.contacts

import androidx.fragment.app.Fragment
import com.ixbevex.permissiondenied.presentation.PermissionDeniedPresenter
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import permissiondenied.PermissionDeniedFragment
import app.resources.DrawableIds
import app.resources.ResourceIds
import androidx.lifecycle.ViewModel

object ContactsPermissionDenied {

    /**
     * callingRoute defaults to null and is passed into the params unchanged.
     */
    fun createFragment(
        callingRoute: String? = null,
    ): Fragment = PermissionDeniedFragment.newInstance(
        PermissionDeniedFragment.Params.UIParams(
            deniedPermission = android.Manifest.permission.READ_CONTACTS,
            imageId = DrawableIds.contactsPermissionImage,
            callingRoute = callingRoute,
            titleRes = ResourceIds.titleRes,
            allowedDescriptionRes = ResourceIds.promptAllowedDescriptionRes,
            deniedDescriptionRes = ResourceIds.promptForbiddenDescriptionRes
        )
    )

    /**
     * Both cases are plain classes, not objects, so two instances compare by identity, not by
     * value.
     */
    sealed class DeniedAction : ProductListView {
        class OpenSettings : DeniedAction()
        class Dismiss : DeniedAction()
    }

    abstract class Component : ViewModel() {

        abstract val presenter: PermissionDeniedPresenter

        /**
         * The component is built from a PresenterProvider, whose component is a FeatureCoordinator.
         */
        interface Factory {
            fun create(presenterProvider: PresenterProvider): Component
        }
    }

    interface PresenterProvider {
        val component: FeatureCoordinator<FeatureAction>
    }

}
