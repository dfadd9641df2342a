/*
 * Supplies a LayoutInflater built from the parent view's context for the load-more delegate.
 */
package app.orders.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object LoadNextPageInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
