/*
 * Supplies a property delegate that creates one FullScreenProgressDelegate for the receiving
 * fragment when the delegate object is built, then returns that same instance on every read.
 */
package com.ixbevex.wallet.utils.extensions

import androidx.fragment.app.Fragment
import com.ixbevex.wallet.ui.FullScreenProgressDelegate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun Fragment.fullScreenProgress(): ReadOnlyProperty<Fragment, FullScreenProgressDelegate> =
    object : ReadOnlyProperty<Fragment, FullScreenProgressDelegate> {
        // The delegate is built from the extension receiver, not from thisRef, so it exists before
        // the first access.
        private val fullScreenProgressDelegate = FullScreenProgressDelegate(this@fullScreenProgress)

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): FullScreenProgressDelegate = fullScreenProgressDelegate
    }
