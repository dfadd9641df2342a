/*
 * Callback contract for recording one event, with no arguments and no result.
 */
package com.ixbevex.addresspicker.entity

public interface ViewedAddressSelectionTracker {
    public fun trackEvent()
}
