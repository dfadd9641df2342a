/*
 * Gives callers a plain DialogFragment entry point and declares the contracts the sheet builds on.
 * These are an abstract view model that owns the presenter and accepts the view, a creator that
 * builds it from an order id and parent component, and the parent component listing the needed
 * dependencies.
 */
package missingitems

import androidx.fragment.app.DialogFragment
import app.chat.autosave.ChatInternalInteractor
import app.core.args.KeyboardStatusRelay
import androidx.lifecycle.ViewModel
import app.ui.DateFormatter
import com.ixbevex.chat.presentation.missingitems.MissingItemsPresenter
import com.ixbevex.core.model.interactor.order.OrderInteractor

object MissingItemsSheetFactory {

    fun create(
        orderId: String,
        botAnswerId: String?,
        statBotQuestionId: String?,
        statBotAnswerId: String?
    ): DialogFragment {
        return MissingItemsBottomSheet.create(orderId, botAnswerId, statBotQuestionId, statBotAnswerId)
    }

    /**
     * The sheet reads presenter from here, so it shares the view model's lifetime.
     */
    abstract class MissingItemsViewModel : ViewModel() {
        abstract val presenter: MissingItemsPresenter

        abstract fun attachView(view: MissingItemsBottomSheet)

        interface MissingItemsViewModelCreator {
            fun create(
                orderId: String,
                parentComponent: MissingItemsParentComponent
            ): MissingItemsViewModel
        }
    }

    /**
     * Supplied through ValueSource by the parent fragment or activity. The sheet throws if neither
     * provides one.
     */
    interface MissingItemsParentComponent {
        fun getOrderInteractor(): OrderInteractor
        fun getChatInternalInteractor(): ChatInternalInteractor
        fun getKeyboardStatusRelay(): KeyboardStatusRelay
        fun getUiLocalizator(): DateFormatter
        fun isKeyboardVisible(): Boolean
        fun getConversationId(): String
    }
}
