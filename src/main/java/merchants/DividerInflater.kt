/*
 * Supplies the LayoutInflater of the parent view's context to the divider delegate.
 */
package merchants

import android.view.LayoutInflater
import android.view.ViewGroup

object DividerInflater {
    fun createInflater(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
