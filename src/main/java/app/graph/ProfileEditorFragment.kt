/*
 * Hosts the profile editor flow as a navigation container. It resolves its component from a
 * parent, injects itself, and maps screen keys to the editor screen and to gallery or camera crop
 * screens. Child screens report back through onCommand. Editor actions either move within this
 * container's router or go to the outer coordinator as EditorNavigation events. A cropped image's
 * URI is written into the avatar state stream before the crop screen is left.
 */
package app.graph

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.auth4.AuthData
import app.chat.state.ValueStream
import analytics2.ValueSource
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.screen.CropImageScreens
import app.di.screen.CropImageScreens.CropImageAction
import app.graph.ProfileEditorFactory.EditorNavigation
import app.graph.ProfileEditorFactory.ParentComponent
import app.graph.ProfileEditorFactory.ProfileEditorComponent
import app.profile.ProfileEditorFeature
import fillprofile.ProfileEditorAction
import app.ui.NavContainerFragment
import torsarel.WelleLorData
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import javax.inject.Inject

class ProfileEditorFragment : NavContainerFragment() {

    /**
     * The viewModels store creates this once and keeps it across configuration changes. The first
     * access throws if neither the parent fragment nor the activity provides a ParentComponent.
     */
    private val viewModel: ProfileEditorComponent by viewModels {
        viewModelFactoryOf {
            // The parent component comes from the parent fragment, or else from the activity.
            DaggerProfileEditorFactory_ProfileEditorComponent.factory().createComponent(
                (parentFragment as? ValueSource)?.provide() as? ParentComponent
                    ?: (activity as? ValueSource)?.provide() as? ParentComponent
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
        }
    }

    /**
     * These are read back under the keys that newInstance writes. Note that welleLorData is stored
     * under arg_operation_area.
     */
    private val userLocation by argument<Location>("arg_user_location")

    private val authData by argument<AuthData>("arg_auth_data")

    private val welleLorData by argument<WelleLorData>("arg_operation_area")

    /**
     * bindFragment sets this in onCreate; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var avatarStateModel: ValueStream

    /**
     * Receives every EditorNavigation event that leaves this container.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<EditorNavigation>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding before super.onCreate means the injected fields are already set when the base
        // class and any restored child fragments run their own setup.
        viewModel.bindFragment(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * This is the first screen's key, which createFragment maps to the editor fragment.
     */
    override val initialScreen: String
        get() = "screen_profile_editor"

    override val ciceroneHost: BaseComponentActivity
        get() = viewModel

    /**
     * Hands the component to child screens that look it up, in the same way this fragment found
     * its own ParentComponent.
     */
    override fun provide(): Any = ciceroneHost

    /**
     * Returns null for unknown keys. For example, router.navigateTo("screen_camera_picture")
     * builds a crop fragment in camera mode, and both picture modes receive true.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? =
        when (screenKey) {
            "screen_profile_editor" ->
                ProfileEditorFeature.createFragment(
                    authData,
                    userLocation,
                    welleLorData
                )

            "screen_gallery_picture" ->
                CropImageScreens.createFragment(
                    CropImageScreens.PictureMode.GalleryPicture(true)
                )

            "screen_camera_picture" ->
                CropImageScreens.createFragment(
                    CropImageScreens.PictureMode.CameraPicture(true)
                )

            else -> null
        }

    /**
     * Actions of any other type match no branch and are ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is ProfileEditorAction -> handleEditorAction(action)
            is CropImageAction -> handlePictureAction(action)
        }
    }

    /**
     * When the root screen exits, the whole flow is over, so the outer coordinator receives
     * Dismissed.
     */
    override fun onRootScreenExit() {
        coordinator.execute(EditorNavigation.Dismissed())
    }


    /**
     * The two picture actions push a crop screen on this container's router, and Close pops the
     * current screen. AuthSucceeded and Dismiss go straight to the outer coordinator, and Dismiss
     * is reported as Closed.
     */
    private fun handleEditorAction(action: ProfileEditorAction) {
        when (action) {
            is ProfileEditorAction.GalleryPicture -> router.navigateTo("screen_gallery_picture")
            is ProfileEditorAction.CameraPicture -> router.navigateTo("screen_camera_picture")
            is ProfileEditorAction.Close -> router.exit()
            is ProfileEditorAction.AuthSucceeded -> coordinator.execute(EditorNavigation.AuthSucceeded(action.authSuccessData))
            is ProfileEditorAction.Dismiss -> coordinator.execute(EditorNavigation.Closed())
        }
    }

    /**
     * Crop and Dismiss both return to the previous screen with router.exit, while Confirm ends the
     * whole flow with Closed.
     */
    private fun handlePictureAction(action: CropImageAction) {
        when (action) {
            is CropImageAction.Crop -> {
                // The URI is stored as a string before exit, so the stream already holds it when
                // the crop screen is popped.
                avatarStateModel.setValue(action.imageUri.toString())
                router.exit()
            }
            is CropImageAction.Dismiss -> router.exit()
            is CropImageAction.Confirm -> coordinator.execute(EditorNavigation.Closed())
        }
    }

    companion object {

        fun newInstance(
            authData: AuthData,
            userLocation: Location,
            welleLorData: WelleLorData
        ): ProfileEditorFragment = ProfileEditorFragment().apply {
            // bundleOf accepts only types a Bundle can hold and throws IllegalArgumentException
            // for any other value. These keys must match the argument delegates, which read the
            // values back by name.
            arguments = bundleOf(
                "arg_auth_data" to authData,
                "arg_user_location" to userLocation,
                "arg_operation_area" to welleLorData
            )
        }
    }
}
