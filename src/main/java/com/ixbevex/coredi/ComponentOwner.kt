/*
 * Holders expose an untyped component, and callers cast it to the dependency interface they need.
 */
package com.ixbevex.coredi

interface ComponentOwner {
    val component: Any?
}
