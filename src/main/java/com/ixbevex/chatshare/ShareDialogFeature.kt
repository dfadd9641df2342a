/*
 * Sets up a share bottom sheet: createDialogFragment returns a ShareBottomSheetDialogFragment
 * built without arguments. The component is built from Dependencies through its Factory, injects
 * that fragment and exposes its SharePresenter. Unlike the other components here it extends
 * ScopedComponent and has no modules, so every binding comes straight from Dependencies. The sheet
 * reports OnShareWithFriendsClicked or Exit through thirdAppShareCoordinator.
 */
package com.ixbevex.chatshare

import androidx.fragment.app.DialogFragment

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chatshare.model.store.ShareDataStore
import com.ixbevex.chatshare.presentation.sharedialog.SharePresenter
import com.ixbevex.chatshare.ui.sharedialog.ShareBottomSheetDialogFragment
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager

object ShareDialogFeature {

    fun createDialogFragment(): DialogFragment {
        return ShareBottomSheetDialogFragment.create()
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        /**
         * Field injection and the presenter accessor both draw from the same scoped graph, so they
         * share any scoped instances.
         */
        abstract fun inject(fragment: ShareBottomSheetDialogFragment)
        abstract val presenter: SharePresenter
    }

    interface Dependencies {
        /**
         * Typed on this feature's own Action, so the host decides what each of the two actions
         * does.
         */
        val thirdAppShareCoordinator: FeatureCoordinator<Action>
        val shareDataStore: ShareDataStore
        val chatInteractor: ChatInteractor
        val contactInteractor: ContactInteractor
        val localeManager: LocaleManager
        val errorHandler: ErrorHandler
        val resourceManager: ResourceManager
        val notificationManager: NotificationManager
        val sessionInteractor: SessionInteractor
    }

    sealed class Action : FeatureAction {
        class OnShareWithFriendsClicked : Action()
        class Exit : Action()
    }

}
