/*
 * Decides whether a merchant shows as open or as closed with a localized message. noticeFor runs
 * its checks in order: the enabled flag, then whether both a slot and a zone were given, then
 * availability for the slot, then the next delivery time, which is shown as a relative date.
 */
package availability

import android.content.Context
import app.availability.SlotSelection
import app.catalog.model.isAvailableFor
import app.catalog.model.nextDeliveryTime
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.catalog.Merchant
import java.time.ZoneId

/**
 *  Builds localized notices shown when merchant is closed
 */
class ClosedNoticeBuilder(
    private val context: Context,
    private val uiLocalizator: UiLocalizator,
) {

    sealed interface Notice {
        object Open : Notice
        data class Closed(val message: String) : Notice
    }

    /**
     * @param merchant merchant entity
     * @param slot selected slot, may be null
     * @param zoneId zone id, may be null
     */
    fun noticeFor(
        merchant: Merchant,
        slot: SlotSelection?,
        zoneId: String?
    ): Notice {
        // Only an explicit false closes the merchant here. Any other value moves on to the slot
        // checks.
        if (merchant.isEnabled == false) {
            return Notice.Closed(defaultMessage())
        }

        // With no slot or no zone there is nothing to check against, so the merchant counts as
        // open.
        if (slot == null || zoneId == null) {
            return Notice.Open
        }

        val isOpenForSlot = merchant.isAvailableFor(slot)
        if (isOpenForSlot) {
            return Notice.Open
        }

        val nextTime = merchant.nextDeliveryTime(slot, zoneId)
        // With no next delivery time to show, the generic closed text is used.
        if (nextTime == null) {
            return Notice.Closed(defaultMessage())
        }

        val local = nextTime.atZone(ZoneId.systemDefault()).toInstant()
        return Notice.Closed(
            context.getString(
                ResourceIds.merchantClosedUntilText,
                uiLocalizator.formatRelativeDate(local)
            ) ?: defaultMessage()
        )
    }

    private fun defaultMessage(): String = context.getString(ResourceIds.merchantClosedText)
}
