/*
 * Keeps a process-wide provider of media-viewer dependencies and creates the viewer fragment. The
 * provider must be registered through setDependencyProvider before getItems is called.
 */
package mediaviewer

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import mediaviewer.ui.MediaViewerFragment

object MediaViewerFeature {

    interface ViewerDependencies {
        val items: List<MediaViewerContentItem>
        val placeholder: Drawable
        val errorDrawable: Drawable
    }

    private var dependencyProvider: (() -> ViewerDependencies)? = null

    fun setDependencyProvider(dependencyProvider: () -> ViewerDependencies) {
        this.dependencyProvider = dependencyProvider
    }

    /**
     * The provider lambda runs on every call, so each caller gets whatever it returns at that
     * moment. With no provider set, a generic Exception is thrown.
     */
    fun getItems(): ViewerDependencies {
        return dependencyProvider?.invoke() ?: throw Exception("Dependency provider must be specified in MediaViewerFeature.init()")
    }

    /**
     * Exposed as a static method so Java callers need no INSTANCE reference.
     */
    @JvmStatic
    fun createFragment(
        itemsToShow: List<MediaViewerContentItem>,
        selectedItemPosition: Int,
        transitionBundle: Bundle?
    ): Fragment {
        return MediaViewerFragment.newInstance(itemsToShow, selectedItemPosition, transitionBundle)
    }
}
