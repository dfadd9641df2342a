/*
 * Declares two methods, each taking a message and an optional throwable, which SubscriptionHelper
 * calls with status text.
 */
package com.ixbevex.stompclient.utils

interface Logger {
    fun d(message: String, throwable: Throwable? = null)
    fun e(message: String, throwable: Throwable? = null)
}
