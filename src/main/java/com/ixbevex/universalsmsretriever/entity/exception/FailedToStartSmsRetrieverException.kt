/*
 * A RuntimeException whose message is optional and defaults to null.
 */
package com.ixbevex.universalsmsretriever.entity.exception

class FailedToStartSmsRetrieverException(message: String? = null) : RuntimeException(message)
