/*
 * Links each order action to an entry in the action bottom sheet, and maps a tapped entry back to
 * its action. toUiOption builds an ActionBottomSheet.Action with an icon and a localized title,
 * and stores the enum constant itself as the tag. The companion extension toOrderOption reads that
 * tag back, so a click handler can tell which option was picked.
 */
package app.orderhistory.view

import android.content.Context
import androidx.annotation.StringRes
import app.card.getTintedDrawable
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.ActionBottomSheet

enum class OrderOption {
    CALL_SUPPORT,
    CALL_DRIVER,
    CHAT_DRIVER,
    CANCEL_ORDER;

    companion object {
        fun ActionBottomSheet.Action.toOrderOption(): OrderOption {
            // Only actions built by toUiOption carry an OrderOption tag, and any other tag makes
            // this cast throw.
            return tag as OrderOption
        }
    }

    private fun getIconFor(action: OrderOption, context: Context) = when(action) {
        CALL_SUPPORT, CALL_DRIVER -> context.getTintedDrawable(DrawableIds.icCall)
        CHAT_DRIVER -> context.getTintedDrawable(DrawableIds.icChat)
        // Cancel is the only option given an explicit tint colour; the others use the default
        // tint.
        CANCEL_ORDER -> context.getTintedDrawable(DrawableIds.icCancel, ColorIds.cancelTint)
    }

    @StringRes
    private fun getTitleResIdFor(action: OrderOption) = when(action) {
        CALL_SUPPORT -> ResourceIds.callSupport
        CALL_DRIVER -> ResourceIds.callDriver
        CHAT_DRIVER -> ResourceIds.chatDriver
        CANCEL_ORDER -> ResourceIds.cancelOrder
    }

    fun toUiOption(context: Context): ActionBottomSheet.Action {
        return ActionBottomSheet.Action(
            getIconFor(this, context),
            context.getString(getTitleResIdFor(this)),
            tag = this
        )
    }

}
