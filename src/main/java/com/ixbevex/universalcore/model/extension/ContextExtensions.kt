/*
 * Finds the component that the application context exposes and casts it to T. Throws
 * IllegalStateException if either step fails.
 */
package com.ixbevex.universalcore.model.extension

import android.content.Context
import com.ixbevex.universalcore.UniversalComponentProvider

inline fun <reified T> Context.findDependencies(): T = (applicationContext as? UniversalComponentProvider)?.component as? T
    ?: throw IllegalStateException("Application must provide dependencies for ${T::class.java.name}")
