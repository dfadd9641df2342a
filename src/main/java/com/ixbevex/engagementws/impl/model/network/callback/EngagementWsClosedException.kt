/*
 * An Exception subclass that only wraps an optional cause and carries no message.
 */
package com.ixbevex.engagementws.impl.model.network.callback

class EngagementWsClosedException(cause: Throwable? = null) : Exception(cause)
