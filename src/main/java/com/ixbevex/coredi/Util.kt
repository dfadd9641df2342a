package com.ixbevex.coredi

import androidx.fragment.app.Fragment

/**
 * The casts to T are unchecked at runtime, so a wrong component type surfaces later as
 * ClassCastException.
 */
inline fun <reified T> Fragment.findDependencies(noinline orProvide: (() -> T)? = null): T {
    // Parent fragment's component first, then the activity's, then the fallback provider
    val parentComponent = (parentFragment as? ComponentOwner)?.component as? T
        ?: (activity as? ComponentOwner)?.component as? T
        ?: orProvide?.invoke()

    // Throws when no owner component or fallback provider yields a value.
    return parentComponent
        ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
}
