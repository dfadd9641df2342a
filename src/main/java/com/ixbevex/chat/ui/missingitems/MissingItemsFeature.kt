/*
 * Wires the missing-items dialog. Dependencies lists what the host must supply, and
 * createDialogFragment is the entry point for an order id. The Dagger Component, scoped with
 * FeatureRetainScope, exposes the presenter and injects the fragment. Its Factory binds the order
 * id under the name "OrderId".
 */
package com.ixbevex.chat.ui.missingitems

import androidx.fragment.app.DialogFragment
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.presentation.missingitems.MissingItemsPresenter
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import dagger.BindsInstance
import javax.inject.Named

object MissingItemsFeature {

    /**
     * Used as a Dagger component dependency, so each property here can be injected into the
     * presenter and the fragment.
     */
    interface Dependencies {
        val orderInteractor: OrderInteractor
        val chatInteractor: ChatInteractor
        val uiLocalizator: UiLocalizator
        val conversationId: String
        val isSupportConversation: Boolean
        val keyboardStatusRelay: KeyboardStatusRelay
    }

    fun createDialogFragment(orderId: String): DialogFragment = MissingItemsDialogFragment.create(orderId)

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: MissingItemsPresenter

        abstract fun inject(fragment: MissingItemsDialogFragment)

        @dagger.Component.Factory
        interface Factory {
            // Both arguments are required. The order id can then be injected with
            // @Named("OrderId").
            fun create(@BindsInstance @Named("OrderId") orderId: String, dependencies: Dependencies): Component
        }
    }
}
