/*
 * Reads the fragment argument stored under key, falling back to default when it is absent, and
 * returns it as a NamedScreen, throwing ClassCastException when the value has another type.
 */
package catalog

import androidx.fragment.app.Fragment
import app.component2.ScreenFactory

class ArgsDelegate(private val key: String, private val default: Any?) :
        (Fragment) -> ScreenFactory.NamedScreen {

    override fun invoke(thisRef: Fragment): ScreenFactory.NamedScreen {
        val value = thisRef.arguments?.get(key) ?: default
        if (value != null && value !is ScreenFactory.NamedScreen) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as ScreenFactory.NamedScreen
    }
}
