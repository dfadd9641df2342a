/*
 * Declares a stateless singleton with no members, usable only as a single shared value.
 */
package com.ixbevex.addresspicker.ui.map

object ItemAddressSearchProgress
