/*
 * Callback contract for recording one event, with no arguments and no result.
 */
package com.ixbevex.addresspicker.entity

public interface SelectLocationButtonTracker {
    public fun trackEvent()
}
