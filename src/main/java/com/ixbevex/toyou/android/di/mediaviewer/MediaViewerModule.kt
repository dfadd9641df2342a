/*
 * Builds the application-scoped dependencies that the media viewer feature asks for: one
 * save-to-gallery toolbar action, plus the drawables shown while media loads and when it fails.
 * The anonymous object creates its action list and both drawables once, at construction. Its
 * getters then return those same instances on every call, so every viewer shares one spinner
 * drawable and one error drawable.
 */
package com.ixbevex.toyou.android.di.mediaviewer

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import com.ixbevex.chat.coreui.R
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.mediaviewer.MediaViewerFeature
import com.ixbevex.mediaviewer.model.ToolbarAction
import com.ixbevex.toyou.android.model.mediaviewer.SaveMediaToGalleryAction
import dagger.Module
import dagger.Provides
import com.ixbevex.coredi.scope.ApplicationScope

@Module
class MediaViewerModule {

    /**
     * The scope annotation makes Dagger cache this binding per application component, so the
     * ProgressBar below is created and the drawable lookups run once, not on each injection.
     */
    @ApplicationScope
    @Provides
    @JvmName("provideMediaViewerDependencies\$app_prodGoogleRelease")
    internal fun provideMediaViewerDependencies(
        contextHolder: ContextHolder,
        notificationManager: NotificationManager,
        errorHandler: ErrorHandler
    ): MediaViewerFeature.Dependencies = object : MediaViewerFeature.Dependencies {

        private val toolbarActions = listOf(
            SaveMediaToGalleryAction(
                notificationManager = notificationManager,
                errorHandler = errorHandler
            )
        )

        private val loadingDrawable: Drawable

        private val errorDrawable: Drawable

        init {
            // A throwaway ProgressBar supplies the platform's indeterminate spinner drawable with
            // the tint already applied; only the drawable is kept, not the view.
            loadingDrawable = ProgressBar(contextHolder.context).apply {
                isIndeterminate = true
                indeterminateTintList = ColorStateList.valueOf(
                    contextHolder.context.getCompatColor(R.color.cerulean)
                )
                // SRC_IN keeps the spinner's shape (its alpha) but replaces its colour with the
                // tint.
                indeterminateTintMode = PorterDuff.Mode.SRC_IN
            }.indeterminateDrawable
            // Unlike the spinner, this drawable is loaded untinted.
            errorDrawable =
                contextHolder.context.getCompatDrawable(com.ixbevex.coreui.R.drawable.ic_reload_white)
        }

        override fun getToolbarActions(): List<ToolbarAction> = toolbarActions

        override fun getLoadingDrawable(): Drawable = loadingDrawable

        override fun getErrorDrawable(): Drawable = errorDrawable
    }
}
