package com.ixbevex.coreui.utils

import androidx.fragment.app.Fragment

/**
 * Reads a fragment argument on first access; fails if the stored value has another type.
 */
inline fun <reified T> argument(key: String, defaultValue: T? = null) =
    BundleExtractorDelegate<Fragment, T> { thisRef ->
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is T) {
            throw ClassCastException("Property $key has different class type")
        }
        value as T
    }
