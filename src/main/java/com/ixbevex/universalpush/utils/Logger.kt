package com.ixbevex.universalpush.utils

/**
 * Optional logging hook, supplied through UniversalPushLibrary.Dependencies, that takes one
 * message string.
 */
interface Logger {
    fun d(message: String)
}
