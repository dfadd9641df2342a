/*
 * RuntimeException without a message, which catching code can identify only by its class.
 */
package com.ixbevex.coreentity.entity.exception

class UnknownCardBrandException : RuntimeException()
