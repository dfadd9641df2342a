/*
 * A function object that returns a LayoutInflater built from the parent view's context.
 */
package app.merchant.place

import android.view.LayoutInflater
import android.view.ViewGroup

object ListInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
