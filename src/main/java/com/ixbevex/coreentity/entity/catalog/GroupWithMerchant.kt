/*
 * Pairs a group with a merchant; neither value may be null.
 */
package com.ixbevex.coreentity.entity.catalog

data class GroupWithMerchant(
    val group: Group,
    val merchant: Merchant,
)
