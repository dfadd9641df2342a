/*
 * Supplies the add-button delegate's LayoutInflater from the parent view's context.
 */
package ui.input

import android.view.LayoutInflater
import android.view.ViewGroup

object AddButtonInflaterFactory {
    fun createInflater(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
