/*
 * Collects what the edit-profile screen exposes: a fragment factory, a sealed set of screen
 * actions, the dependency interface a host component must implement, and the abstract view model
 * that injects the fragment and hands out its presenter. A host component implementing
 * EditProfileDependencies is passed to the view-model factory's create. The resulting view model
 * then injects EditProfileFragment and supplies the presenter that the fragment binds.
 */
package app.editprofile

import androidx.fragment.app.Fragment
import app.chat.conversations2.Notifier
import coordinator.ProductListView
import app.core.viewmodel.ComponentViewModel
import images.ImageLoader
import com.ixbevex.core.model.data.locale.LocaleManager
import app.offline.OfflineSyncSession
import app.push5.PushTokenInteractor
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.more.presentation.editprofile.EditProfilePresenter
import io.reactivex.rxjava3.core.Observable

object EditProfileEntry {

    /**
     * Delegates to EditProfileFragment.create, which returns a new fragment with no arguments.
     */
    fun createFragment(): Fragment {
        return EditProfileFragment.create()
    }

    /**
     * Each action is a plain class with no state, so two instances never compare equal; match
     * actions by type, not by equality.
     */
    sealed class EditProfileAction : ProductListView {

        class Back : EditProfileAction()

        class ChangeEmail : EditProfileAction()

        class ChangePhone : EditProfileAction()

        class Logout : EditProfileAction()

        class OpenCamera : EditProfileAction()

        class OpenGallery : EditProfileAction()

        class OpenSettings : EditProfileAction()
    }

    /**
     * Several getters return nullable types, so an implementer may return null for them.
     */
    interface EditProfileDependencies {
        fun getUiLocalizator(): DateFormatter?

        fun getStorage(): OfflineSyncSession

        fun getPreferences(): UserInteractor?

        fun getNotifier(): Notifier?

        fun getImageLoader(): ImageLoader

        fun getRepository(): LocaleManager

        fun getStringResolver(): StringResolver?

        fun getFeatureScheduler(): Observable<*>

        fun getFavouritesFlow(): ErrorHandler

        fun getAnalyticsTracker(): PushTokenInteractor
    }

    abstract class EditProfileViewModel : ComponentViewModel() {
        abstract fun inject(fragment: EditProfileFragment)

        abstract fun getPresenter(): EditProfilePresenter


        /**
         * EditProfileFragment.buildComponent obtains the dependencies from a parent fragment or
         * the activity and passes them through DaggerEditProfileComponent.factory().
         */
        interface EditProfileViewModelFactory {
            fun create(parentComponent: EditProfileDependencies): EditProfileViewModel
        }
    }
}
