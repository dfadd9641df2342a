/*
 * Wraps the session url string in a value class so it has its own type at compile time.
 */
package com.ixbevex.coreentity.entity.tabby

@JvmInline
value class TabbyRegistrationSessionParams(
    val url: String
)
