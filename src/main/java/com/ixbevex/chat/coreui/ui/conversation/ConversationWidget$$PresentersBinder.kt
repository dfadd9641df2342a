package com.ixbevex.chat.coreui.ui.conversation

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ConversationWidget$$PresentersBinder` : PresenterBinder<ConversationWidget>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ConversationWidget>> {
        return mutableListOf(PresenterFieldBinding())
    }

    /**
     * The field name "presenter" and null tag match the @InjectPresenter field of the widget.
     */
    open inner class PresenterFieldBinding : PresenterField<ConversationWidget>("presenter", null, ConversationWidgetPresenter::class.java) {
        override fun bind(container: ConversationWidget, presenter: MvpPresenter<*>) {
            container.presenter = presenter as ConversationWidgetPresenter
        }

        override fun providePresenter(delegated: ConversationWidget): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
