/*
 * Exposes the entry points of an update-prompt feature. Two factory functions build dialog
 * fragments from a VersionInfo, and a Dagger component injects both dialogs from host-supplied
 * Dependencies. The dialogs report their outcomes to the host as Action values through the
 * coordinator. The host must implement Dependencies and build the Component through its Factory
 * before either dialog can be injected.
 */
package com.ixbevex.chatupdate

import androidx.fragment.app.DialogFragment
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import java.io.Serializable

object ForceUpdateFeature {

    /**
     * Toggles whether the chat dialog shows its back and cart buttons, and is Serializable so it
     * can be kept in serialized state such as a Bundle.
     */
    data class UIParams(
        val showBackButton: Boolean,
        val showCartButton: Boolean
    ) : Serializable

    fun createChatUpdateDialogFragment(
        versionInfo: VersionInfo,
        uiParams: UIParams
    ): DialogFragment = ChatUpdateDialogFragment.create(versionInfo, uiParams)

    fun createAppUpdateDialogFragment(
        versionInfo: VersionInfo
    ): DialogFragment = AppUpdateDialogFragment.create(versionInfo)

    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {

        abstract fun inject(fragment: ChatUpdateDialogFragment)
        abstract fun inject(fragment: AppUpdateDialogFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies {
        /**
         * Coordinator that receives the Action values sent by the dialogs.
         */
        val forceUpdateCoordinator: FeatureCoordinator<Action>
        val uiLocalizator: UiLocalizator
        val shoppingCartInteractor: ShoppingCartInteractor
        val localeManager: LocaleManager
    }

    sealed class Action : FeatureAction {
        class OpenCart : Action()
        /**
         * Carries the URL the coordinator receives for opening the update.
         */
        class OpenUpdateApp(val url: String) : Action()
        class Exit : Action()
    }
}
