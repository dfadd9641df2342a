package app.card

import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Reads the fragment's arguments object, stored in its arguments under the qualified class name of [T]
 * (as the fragments' newInstance put it).
 */
inline fun <reified T : Parcelable> argsDelegate(): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { thisRef, _ ->
        BundleCompat.getParcelable(thisRef.requireArguments(), T::class.qualifiedName!!, T::class.java)!!
    }
