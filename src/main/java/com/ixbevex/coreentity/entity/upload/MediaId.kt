/*
 * Wraps a media id string in a value class so it cannot be passed where another String is
 * expected.
 */
package com.ixbevex.coreentity.entity.upload

@JvmInline
value class MediaId(
    val id: String
)
