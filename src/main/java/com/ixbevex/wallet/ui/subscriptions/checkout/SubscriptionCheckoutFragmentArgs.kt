/*
 * Exposes the checkout args as a property delegate that reads the parcelable stored under the Args
 * qualified name, failing with NullPointerException when it is absent.
 */
package com.ixbevex.wallet.ui.subscriptions.checkout

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object SubscriptionCheckoutFragmentArgs : ReadOnlyProperty<Fragment, SubscriptionCheckoutFeature.Args> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): SubscriptionCheckoutFeature.Args {
        return thisRef.requireArguments().getParcelable(SubscriptionCheckoutFeature.Args::class.qualifiedName)!!
    }
}
