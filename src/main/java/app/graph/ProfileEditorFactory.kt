/*
 * Defines how the profile editor is built and wired together. createScreen passes its three values
 * to the fragment, and the fragment then builds a ProfileEditorComponent from a ParentComponent
 * and binds itself to it. EditorNavigation lists the events the editor reports to the code outside
 * it.
 */
package app.graph

import androidx.fragment.app.Fragment
import app.auth4.AuthData
import app.chat.state.ValueStream
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.screen.CropImageScreens
import fillprofile.ProfileEditorComponentHost
import auth.state.AuthState
import torsarel.WelleLorData
import com.ixbevex.coreentity.entity.geo.Location

object ProfileEditorFactory {

    fun createScreen(
        authData: AuthData,
        userLocation: Location,
        welleLorData: WelleLorData
    ): Fragment {
        return ProfileEditorFragment.newInstance(authData, userLocation, welleLorData)
    }

    /**
     * Serves as the fragment's view model and also as its Cicerone host. The fragment gets an
     * instance through DaggerProfileEditorFactory_ProfileEditorComponent.factory().
     */
    abstract class ProfileEditorComponent : BaseComponentActivity(),
        ProfileEditorComponentHost, CropImageScreens.CropImageComponent {

        interface ComponentFactory {
            fun createComponent(parent: ParentComponent): ProfileEditorComponent
        }

        abstract fun bindFragment(fragment: ProfileEditorFragment)
    }

    interface ParentComponent : CartItemProductMapper

    /**
     * The fragment sends Dismissed when its root screen exits, Closed on an editor Dismiss or a
     * crop Confirm, and AuthSucceeded carrying the auth result.
     */
    sealed class EditorNavigation : ProductListView {
        class AuthSucceeded(val authSuccessData: AuthState.AuthSuccessData) : EditorNavigation()
        class Dismissed : EditorNavigation()
        class Closed : EditorNavigation()
    }

    class AvatarStateFactory {

        /**
         * Builds a new ValueStream on each call, so separate callers never share one stream.
         */
        fun createAvatarState(): ValueStream {
            return ValueStream()
        }
    }
}
