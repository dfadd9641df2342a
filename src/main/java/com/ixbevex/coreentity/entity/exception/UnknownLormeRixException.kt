/*
 * Wraps any Throwable as its cause; RuntimeException then builds the message from
 * cause.toString().
 */
package com.ixbevex.coreentity.entity.exception

class UnknownLormeRixException(
        throwable: Throwable
) : RuntimeException(throwable)
