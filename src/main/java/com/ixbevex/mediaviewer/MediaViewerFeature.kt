/*
 * Entry point of the media viewer. createDialogFragment builds a GalleryFragment for a media list,
 * opening at a given position. init stores a provider lambda, and getDependencies calls it on each
 * request to obtain toolbar actions and the error and loading drawables. getDependencies throws if
 * init has not run first.
 */
package com.ixbevex.mediaviewer

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.model.ToolbarAction
import com.ixbevex.mediaviewer.ui.GalleryFragment

object MediaViewerFeature {
    private var _dependencyProvider: (() -> Dependencies)? = null

    @JvmStatic
    fun createDialogFragment(itemsToShow: List<Media>, itemPosition: Int = 0, params: Bundle? = null): DialogFragment {
        return GalleryFragment.create(itemsToShow, itemPosition, params)
    }

    fun init(dependencyProvider: () -> Dependencies) {
        _dependencyProvider = dependencyProvider
    }

    internal fun getDependencies(): Dependencies = _dependencyProvider?.invoke() ?: throw Exception("Dependency provider must be specified in MediaViewerFeature.init()")

    interface Dependencies {
        fun getToolbarActions(): List<ToolbarAction>
        fun getErrorDrawable(): Drawable
        fun getLoadingDrawable(): Drawable
    }
}
