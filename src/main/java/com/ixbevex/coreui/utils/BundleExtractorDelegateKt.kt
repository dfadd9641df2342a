/*
 * Builds Activity-extra and Fragment-argument delegates plus a nullable-Bundle reader, all with
 * one lookup: the value for the key, else the default, then a reified type check. The delegates
 * read on first access and cache the result.
 */
@file:JvmName("BundleExtractorDelegateKt")

package com.ixbevex.coreui.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

inline fun <reified T> extra(key: String, defaultValue: T? = null): ReadWriteProperty<Activity, T> {
    return BundleExtractorDelegate { activity: Activity ->
        val value: Any? = activity.intent?.extras?.get(key) ?: defaultValue
        // A wrong type throws a ClassCastException naming the key. A null from both bundle and
        // default skips this check and reaches the cast, which fails when T is non-null.
        if (value != null && value !is T) {
            throw ClassCastException("Property $key has different class type")
        }
        value as T
    }
}

inline fun <reified T> argument(key: String, defaultValue: T? = null): ReadWriteProperty<Fragment, T> {
    return BundleExtractorDelegate { fragment: Fragment ->
        val value: Any? = fragment.arguments?.get(key) ?: defaultValue
        if (value != null && value !is T) {
            throw ClassCastException("Property $key has different class type")
        }
        value as T
    }
}

inline fun <reified T> Bundle?.extractFromBundle(key: String, defaultValue: T? = null): T {
    val value: Any? = this?.get(key) ?: defaultValue
    if (value != null && value !is T) {
        throw ClassCastException("Property $key has different class type")
    }
    return value as T
}
