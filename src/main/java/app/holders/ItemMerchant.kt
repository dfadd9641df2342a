/*
 * An immutable row model that pairs a merchant with a subscription flag, a time-zone string and a
 * favourite flag, read by the merchant card when it binds. `equals` and `hashCode` cover all four
 * fields. `isSameItem` compares only the merchant id and the favourite flag, giving a looser
 * identity for callers that compare rows.
 */
package app.holders

import com.ixbevex.coreentity.entity.catalog.Merchant

class ItemMerchant(
    merchant: Merchant,
    isSubscriptionsActive: Boolean,
    timeZone: String,
    isFavorite: Boolean
) {
    private val merchant: Merchant
    private val isSubscriptionsActive: Boolean
    private val timeZone: String
    private val isFavorite: Boolean

    init {
        this.merchant = merchant
        this.isSubscriptionsActive = isSubscriptionsActive
        this.timeZone = timeZone
        this.isFavorite = isFavorite
    }

    fun getMerchant() : Merchant {
        return merchant
    }

    fun getTimeZone() : String {
        return timeZone
    }

    fun isFavorite() : Boolean {
        return isFavorite
    }

    /**
     * Looser than `equals`: two items with the same merchant id and favourite state match even
     * when other merchant fields, the time zone or the subscription flag differ. Toggling the
     * favourite makes them differ.
     */
    fun isSameItem(item: ItemMerchant) : Boolean {
        return merchant.getId() == item.merchant.getId() &&
            isFavorite == item.isFavorite
    }

    fun isSubscriptionsActive() : Boolean {
        return isSubscriptionsActive
    }

    override fun equals(o: Any?) : Boolean {
        if (this === o) {
            return true
        }
        if (o !is ItemMerchant) {
            return false
        }
        val item = o as ItemMerchant
        // Merchant equality here depends on `Merchant.equals`, not only on its id as in
        // `isSameItem`.
        if (merchant != item.merchant) {
            return false
        }
        if (isSubscriptionsActive != item.isSubscriptionsActive) {
            return false
        }
        if (timeZone != item.timeZone) {
            return false
        }
        return isFavorite == item.isFavorite
    }

    /**
     * Uses the same four fields as `equals`, combined in order with multiplier 31, so equal items
     * always have equal hashes.
     */
    override fun hashCode() : Int {
        var result = merchant.hashCode()
        result = 31 * result + isSubscriptionsActive.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + isFavorite.hashCode()
        return result
    }

    override fun toString() : String {
        return ("ItemMerchant(" +
            "merchant=" +
            merchant +
            ", isSubscriptionsActive=" +
            isSubscriptionsActive +
            ", timeZone=" +
            timeZone +
            ", isFavorite=" +
            isFavorite +
            ")")
    }
}
