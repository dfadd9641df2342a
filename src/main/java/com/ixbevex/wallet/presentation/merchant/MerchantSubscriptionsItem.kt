/*
 * Models the rows of a merchant subscriptions list as a closed set of item types. Each type
 * answers two diffing questions: whether another item is the same entry, and whether its shown
 * content is unchanged. Title and ExhaustedNotice are singletons, so equality with the object
 * itself settles identity. Subscription and ActiveNotAvailable are keyed by id, and their content
 * is compared separately.
 */
package com.ixbevex.wallet.presentation.merchant

import com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails

sealed interface MerchantSubscriptionsItem {
    fun isSameAs(other: Any): Boolean

    fun areContentsTheSame(other: Any): Boolean

    object Title : MerchantSubscriptionsItem {
        override fun isSameAs(other: Any): Boolean = other == this

        override fun areContentsTheSame(other: Any): Boolean = true
    }

    data class Subscription(
        val id: String,
        val name: String,
        val conditionsDetails: SubscriptionConditionsDetails?,
        val labelType: LabelType
    ) : MerchantSubscriptionsItem {
        override fun isSameAs(other: Any): Boolean = other is Subscription && id == other.id

        /**
         * Data class equality compares all four properties, so a new labelType for the same id
         * reports changed content.
         */
        override fun areContentsTheSame(other: Any): Boolean = this == other

        enum class LabelType {
            NONE, ACTIVE, EXHAUSTED, UPGRADE
        }
    }

    object ExhaustedNotice : MerchantSubscriptionsItem {
        override fun isSameAs(other: Any): Boolean = other == this

        override fun areContentsTheSame(other: Any): Boolean = true
    }

    data class ActiveNotAvailable(
        val id: String,
        val name: String,
        val isLimitExceeded: Boolean
    ) : MerchantSubscriptionsItem {
        override fun isSameAs(other: Any): Boolean = other is ActiveNotAvailable && id == other.id

        /**
         * Name and isLimitExceeded are compared, so a change to either counts as changed
         * content.
         */
        override fun areContentsTheSame(other: Any): Boolean = other is ActiveNotAvailable &&
                name == other.name && isLimitExceeded == other.isLimitExceeded
    }
}
