/*
 * Moxy binder for the fragment's single presenter field. It creates the presenter through the
 * fragment's providePresenter, which takes it from the DI component, and assigns it back to the
 * fragment's presenter property with no tag.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation

import com.ixbevex.toyou.android.app.presentation.chat.conversation.ChatConversationFlowPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ChatConversationFlowFragment$$PresentersBinder` :
    moxy.PresenterBinder<ChatConversationFlowFragment>() {

	override fun getPresenterFields(): List<PresenterField<in ChatConversationFlowFragment>> {
		return listOf(PresenterBinder())
	}

	inner class PresenterBinder :
        PresenterField<ChatConversationFlowFragment>("presenter", null, ChatConversationFlowPresenter::class.java) {

        override fun bind(moxyView: ChatConversationFlowFragment, presenter: MvpPresenter<*>?) {
            // The hard cast relies on Moxy passing the presenter this field created, which is
            // always a ChatConversationFlowPresenter.
            moxyView.presenter = presenter as ChatConversationFlowPresenter
        }

        override fun providePresenter(delegateView: ChatConversationFlowFragment): MvpPresenter<*> =
			delegateView.providePresenter()
	}
}
