/*
 * Declares a package-level compile-time constant with the value 5.
 */
package com.ixbevex.courier.utils

const val MAX_NUMBER_OF_SELECTED_ITEMS = 5
