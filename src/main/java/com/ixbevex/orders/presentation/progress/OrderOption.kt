/*
 * Defines the actions a user can take on an order in progress, and converts them to and from
 * ActionsBottomSheetDialog rows. toUiOption picks an icon and a localized title for the constant
 * and stores the constant itself as the action's tag. toOrderOption reads that tag back when a row
 * is chosen, so the two work as a pair.
 */
package com.ixbevex.orders.presentation.progress

import android.content.Context
import android.graphics.drawable.Drawable
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import com.ixbevex.coreui.utils.extensions.getCompatDrawable

enum class OrderOption {
    CALL_SUPPORT,
    CALL_DRIVER,
    CHAT_SUPPORT,
    CHAT_DRIVER,
    CANCEL_ORDER;

    fun toUiOption(context: Context): ActionsBottomSheetDialog.Action {
        val icon = getIconFor(this, context)
        val title = context.getString(getTitleResIdFor(this))

        return ActionsBottomSheetDialog.Action(icon, title, tag = this)
    }

    private fun getIconFor(orderOption: OrderOption, context: Context): Drawable = when (orderOption) {
        CALL_SUPPORT -> context.getCompatDrawable(R.drawable.ic_call)
        CALL_DRIVER -> context.getCompatDrawable(R.drawable.ic_call)
        CHAT_SUPPORT -> context.getCompatDrawable(R.drawable.ic_chat)
        CHAT_DRIVER -> context.getCompatDrawable(R.drawable.ic_chat)
        // Only the cancel action passes a colour resource to getCompatDrawable, setting it apart
        // from the call and chat icons.
        CANCEL_ORDER -> context.getCompatDrawable(R.drawable.ic_cancel_round, R.color.carnation)
    }

    private fun getTitleResIdFor(orderOption: OrderOption) = when (orderOption) {
        CALL_SUPPORT -> R.string.common_call_support
        CALL_DRIVER -> R.string.common_button_call_driver
        CHAT_SUPPORT -> R.string.common_chat_support
        CHAT_DRIVER -> R.string.common_button_message_driver
        CANCEL_ORDER -> R.string.common_button_order_cancel
    }

    companion object {
        /**
         * The cast throws ClassCastException for an action whose tag is not an OrderOption, such
         * as one not built by toUiOption.
         */
        fun ActionsBottomSheetDialog.Action.toOrderOption(): OrderOption {
            return tag as OrderOption
        }
    }
}
