/*
 * Tells Moxy how to fill the widget's presenter field. It declares one field, tagged "presenter",
 * of type ConversationListPresenter. The instance comes from the widget's createPresenter, and
 * bind casts it and stores it back in the widget's presenter property.
 */
package com.ixbevex.chat.coreui.ui.conversations

import com.ixbevex.chat.coreui.presentation.conversations.ConversationListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ConversationListWidget$$PresentersBinder` : PresenterBinder<ConversationListWidget>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ConversationListWidget>> {
        return mutableListOf(PresenterFieldBinding())
    }

    open inner class PresenterFieldBinding : PresenterField<ConversationListWidget>("presenter", null, ConversationListPresenter::class.java) {
        override fun bind(container: ConversationListWidget, presenter: MvpPresenter<*>) {
            container.presenter = presenter as ConversationListPresenter
        }

        override fun providePresenter(delegated: ConversationListWidget): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }

}
