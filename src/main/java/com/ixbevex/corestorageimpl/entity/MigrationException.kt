package com.ixbevex.corestorageimpl.entity

/**
 * Keeps the cause for the stack trace and replaces the message with the given text.
 */
class MigrationException(override val message: String, cause: Throwable) : RuntimeException(cause)
