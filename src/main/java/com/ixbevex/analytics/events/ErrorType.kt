/*
 * Two error kinds that trackReloadContentEvent maps to reload event names.
 */
package com.ixbevex.analytics.events

enum class ErrorType {
    SERVER, NETWORK
}
