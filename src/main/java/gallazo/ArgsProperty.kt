/*
 * Serves as the property delegate behind GallaZoBottomSheet's args. The bundle is read again each
 * time the property is accessed, so nothing is cached.
 */
package gallazo

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Reads the sheet arguments stored under the Args class name.
object ArgsProperty :
    ReadOnlyProperty<Fragment, GallaZoBottomSheet.Args> {

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): GallaZoBottomSheet.Args {
        // requireArguments throws if the fragment has no arguments, and the trailing !! throws if
        // the key is missing or holds another type.
        return thisRef.requireArguments().run {
            BundleCompat.getParcelable(
                this,
                GallaZoBottomSheet.Args::class.qualifiedName!!,
                GallaZoBottomSheet.Args::class.java
            )
        }!!
    }
}
