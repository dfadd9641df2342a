/*
 * Returns a LayoutInflater built from the given parent view's context.
 */
package orderlist

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ParentInflater {
    fun inflate(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
