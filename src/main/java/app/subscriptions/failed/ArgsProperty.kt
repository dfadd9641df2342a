/*
 * Provides a read-only Fragment delegate that takes Args out of the fragment's arguments Bundle,
 * using the Args class's qualified name as the key.
 */
package app.subscriptions.failed

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.subscriptions.failed.SubscriptionPaymentFailedFeature.Args
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object ArgsProperty : ReadOnlyProperty<Fragment, Args> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Args {
        return readArgs(thisRef, property)
    }

    fun readArgs(thisRef: Fragment, property: KProperty<*>): Args {
        val key = Args::class.qualifiedName!!
        // requireArguments() throws when no Bundle is set, and the trailing !! throws when nothing
        // is stored under the key.
        return BundleCompat.getParcelable(thisRef.requireArguments(), key, Args::class.java)!!
    }
}
