/*
 * Exposes a map of header names to values that implementations supply.
 */
package com.ixbevex.stompclient.utils

interface AuthorizationHeaders {
    val headers: Map<String, String>
}
