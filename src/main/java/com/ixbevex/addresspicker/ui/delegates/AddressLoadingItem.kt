/*
 * Stateless marker object that asks AddressLoadingDelegate to show a loading row at its position.
 */
package com.ixbevex.addresspicker.ui.delegates

object AddressLoadingItem
