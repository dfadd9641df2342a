/*
 * Describes what the retry stub shows: an optional action, a title and subtitle resolved during
 * composition, and an image. Static builds these from resource ids. The companion provides two
 * presets that differ only in image and texts; both offer TRY_AGAIN.
 */
package app.retry

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.DrawableIds
import app.resources.ResourceIds
import ui.image.ImageViewState
import ui.image.ImageAsset

interface StubState {

    val actionType: RetryAction?

    val title: String?
        @Composable get

    val subtitle: String?
        @Composable get

    fun getImage(): ImageViewState.Asset?

    data class Static(
        @DrawableRes val imageRes: Int,
        @StringRes val titleRes: Int?,
        @StringRes val subtitleRes: Int?,
        override val actionType: RetryAction? = null
    ) : StubState {

        // Built once when the instance is constructed, so getImage returns the same object on
        // every call.
        private val imageModel = ImageViewState.Asset(
            value = ImageAsset(imageRes)
        )

        // Resolved with stringResource, so it can be read only inside a composable. A null id
        // gives null, and Stub then skips that text.
        override val title: String?
            @Composable get() = titleRes?.let { stringResource(id = it) }

        override val subtitle: String?
            @Composable get() = subtitleRes?.let { stringResource(id = it) }

        override fun getImage(): ImageViewState.Asset {
            return imageModel
        }
    }

    companion object {

        internal val tryAgainState = Static(
            imageRes = DrawableIds.tryAgainImage,
            titleRes = ResourceIds.tryAgainTitle,
            subtitleRes = ResourceIds.tryAgainSubtitle,
            actionType = RetryAction.TRY_AGAIN
        )

        internal val errorState = Static(
            imageRes = DrawableIds.errorImage,
            titleRes = ResourceIds.errorTitle,
            subtitleRes = ResourceIds.errorSubtitle,
            actionType = RetryAction.TRY_AGAIN
        )
    }
}
