/*
 * Runs a registration flow whose screens are built on demand by key, starting at the profile
 * editor and opening camera or gallery capture when that screen asks for it. Actions from child
 * screens return through executeFeatureAction, which either moves the router within the flow or
 * sends a flow-level action out through the coordinator. A picked media URI is written to the
 * shared avatar observable before the capture screen closes. The Dagger component is built lazily
 * from dependencies found on the parent fragment or activity.
 */
package com.ixbevex.auth.ui.registration

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixbevex.auth.entity.AuthData
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.ui.fillprofile.FillUserProfileFeature
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.coreui.di.HostComponent
import javax.inject.Inject

class RegistrationFlowFragment : FlowFragment() {

    companion object {

        private const val SCREEN_PROFILE_EDITOR = "screen_profile_editor"
        private const val SCREEN_CAMERA_PICTURE = "screen_camera_picture"
        private const val SCREEN_GALLERY_PICTURE = "screen_gallery_picture"

        private const val ARG_AUTH_DATA = "arg_auth_data"
        private const val ARG_USER_LOCATION = "arg_user_location"
        private const val ARG_OPERATION_AREA = "arg_operation_area"

        /**
         * Stores the three values under the ARG keys that the argument delegates below read back;
         * each value must be a type bundleOf accepts, or it throws.
         */
        fun create(authData: AuthData, userLocation: Location, welleLorData: WelleLorData): RegistrationFlowFragment {
            return RegistrationFlowFragment().apply {
                arguments = bundleOf(
                    ARG_AUTH_DATA to authData,
                    ARG_USER_LOCATION to userLocation,
                    ARG_OPERATION_AREA to welleLorData
                )
            }
        }
    }

    /**
     * Holds the chosen avatar as a URI string; it is written only when media capture returns a
     * selection.
     */
    @Inject
    internal lateinit var avatarStateModel: ObservableValue<String>

    /**
     * Receives the actions that leave this flow: exit, settings and continuing authorization.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<RegistrationFeature.Action>

    /**
     * Throws if neither owner exposes RegistrationFeature.Dependencies, so this flow can only run
     * under a host that provides them.
     */
    private val featureComponent: RegistrationFeature.Component by components {
        // Dependencies come from the parent fragment, falling back to the hosting activity
        val dependencies = (parentFragment as? ComponentOwner)?.component as? RegistrationFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? RegistrationFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerRegistrationFeature_Component.factory().create(dependencies)
    }

    private val authData: AuthData by argument(ARG_AUTH_DATA)

    private val userLocation: Location by argument(ARG_USER_LOCATION)

    private val welleLorData: WelleLorData by argument(ARG_OPERATION_AREA)

    override fun getStartScreen(): String = SCREEN_PROFILE_EDITOR

    /**
     * This and component return the same instance, so whoever looks up this fragment's component
     * gets the same graph either way.
     */
    override fun getComponent(): HostComponent = featureComponent

    override val component: Any?
        get() = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so avatarStateModel and coordinator are already set
        // before any base-class setup runs.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * An unknown or null key yields null; both capture modes are built with true.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_PROFILE_EDITOR -> {
                FillUserProfileFeature.createFragment(authData, userLocation, welleLorData)
            }

            SCREEN_CAMERA_PICTURE -> {
                MediaCaptureFeature.createCaptureFragment(MediaCaptureFeature.Mode.CameraPicture(true))
            }

            SCREEN_GALLERY_PICTURE -> {
                MediaCaptureFeature.createCaptureFragment(MediaCaptureFeature.Mode.GalleryPicture(true))
            }
            else -> null
        }
    }

    /**
     * Leaving the flow is reported outward through the coordinator rather than by popping the
     * router.
     */
    override fun onExit() {
        coordinator.execute(RegistrationFeature.Action.Exit())
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions of any other type are ignored.
        when (action) {

            is MediaCaptureFeature.Action -> executeMediaCaptureAction(action)

            is FillUserProfileFeature.Action -> executeFillUserProfileAction(action)
        }
    }

    private fun executeMediaCaptureAction(action: MediaCaptureFeature.Action) {
        when (action) {
            is MediaCaptureFeature.Action.SelectMedia -> {
                // The URI is stored before exiting, so the avatar value is already set when the
                // profile editor is on top again.
                avatarStateModel.set(action.uri.toString())
                router.exit()
            }
            is MediaCaptureFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Camera and gallery stay inside this flow through the router, while settings and continue go
     * to the coordinator. Continue forwards the data carried by the action, not this fragment's
     * own welleLorData argument.
     */
    private fun executeFillUserProfileAction(action: FillUserProfileFeature.Action) {
        when (action) {
            is FillUserProfileFeature.Action.Exit -> router.exit()
            is FillUserProfileFeature.Action.OpenCamera -> router.navigateTo(SCREEN_CAMERA_PICTURE)
            is FillUserProfileFeature.Action.OpenGallery -> router.navigateTo(SCREEN_GALLERY_PICTURE)
            is FillUserProfileFeature.Action.OpenSettings -> coordinator.execute(RegistrationFeature.Action.OpenSettings())
            is FillUserProfileFeature.Action.ContinueAuthorization -> {
                coordinator.execute(
                    RegistrationFeature.Action.ContinueAuthorization(
                        action.welleLorData,
                        action.avatarUri
                    )
                )
            }
        }
    }
}
