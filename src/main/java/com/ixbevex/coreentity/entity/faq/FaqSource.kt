/*
 * Enumerates FAQ sources, each paired with a lowercase string value.
 */
package com.ixbevex.coreentity.entity.faq

enum class FaqSource(val stringValue: String) {
    Wallet("wallet"),
    Subscriptions("subscriptions")
}
