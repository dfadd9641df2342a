/*
 * Supplies a property delegate that builds a new FragmentBackDispatcher for the owning fragment on
 * every read.
 */
package bottomsheet

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.ui.BackClickable
import kotlin.properties.ReadOnlyProperty

fun provideBackClickableDelegate(): ReadOnlyProperty<Fragment, BackClickable> =
        ReadOnlyProperty { thisRef, _ -> FragmentBackDispatcher(thisRef) }
