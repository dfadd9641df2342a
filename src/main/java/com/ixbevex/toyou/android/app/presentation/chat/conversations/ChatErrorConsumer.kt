package com.ixbevex.toyou.android.app.presentation.chat.conversations

import com.ixbevex.coreentity.entity.exception.ServerError
import io.reactivex.functions.Consumer
import java.io.IOException

/**
 * Maps loginAndConnectChat failures to view states; anything that is neither IOException nor
 * ServerError goes to the shared error handler.
 */
internal class ChatErrorConsumer(
    private val presenter: MessagesPresenter
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (error) {
            is IOException -> presenter.viewState.showNetworkError()
            is ServerError -> presenter.viewState.showServerError()
            else -> presenter.errorHandler.handle(error)
        }
    }
}
