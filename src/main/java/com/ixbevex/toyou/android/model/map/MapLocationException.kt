/*
 * A RuntimeException that keeps a message and the throwable that caused it.
 */
package com.ixbevex.toyou.android.model.map

class MapLocationException(message: String, cause: Throwable) : RuntimeException(message, cause)
