/*
 * Returns a LayoutInflater for the parent view's context, exactly as ListInflater does.
 */
package app.merchant.place

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
