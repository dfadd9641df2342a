/*
 * Draws an image described by an ImageViewState, either from a local drawable or from a URL loaded
 * by Glide. Image builds a clip, background and border modifier only when the state has a
 * background, then ImageInternal picks the renderer by subtype. URL images go through
 * GlideSubcomposition, which shows a shimmer or an optional placeholder drawable until the request
 * succeeds and then draws a GlideImage. Every path takes alignment and content scale from the
 * state's position, and a Crop scale adds a fill-mode step to the Glide request.
 */
package ui.image

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.cloudinary.CloudinaryModelLoader
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import daltetia.utils.thenIfNotNull
import daltetia.utils.borderIfNecessary
import shimmer.Shimmer

@Composable
fun Image(state: ImageViewState, modifier: Modifier = Modifier) =
    ImageInternal(
        state = state,
        modifier = modifier.thenIfNotNull(
            state.background?.run {
                // Clipping comes first, so the background color is filled inside the shape from
                // createShape rather than the rectangular bounds.
                Modifier.clip(createShape())
                    .background(color)
                    .borderIfNecessary(border)
            }
        ),
    )

@Composable
private fun ImageInternal(state: ImageViewState, modifier: Modifier = Modifier) =
    when (state) {
        is ImageViewState.Asset -> AssetImage(state, modifier)
        is ImageViewState.Url -> UrlImage(state, modifier)
    }

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun UrlImage(
    state: ImageViewState.Url,
    modifier: Modifier = Modifier,
) {
    val position = state.position
    // The flag only changes what is shown before success; both branches draw the same GlideImage
    // once the request succeeds.
    if (state.isShowShimmer) {
        // Inside content, this.state is Glide's RequestState, while the bare state still refers to
        // the Url parameter.
        GlideSubcomposition(
            model = state.value,
            modifier = modifier,
            content = {
                when (this.state) {
                    // A failed request is handled like loading, so the shimmer stays in place and
                    // no error image is drawn.
                    RequestState.Loading, RequestState.Failure -> Shimmer(Modifier.fillMaxSize())
                    is RequestState.Success -> GlideImage(
                        model = state.value,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = position.alignment,
                        contentScale = position.scale,
                        colorFilter = state.colorFilter,
                        requestBuilderTransform = remember(position) {
                            {
                                // Keying remember on position rebuilds this transform only when
                                // position changes, so recompositions with the same position pass
                                // Glide the same lambda.
                                it
                                    .applyScale(position.scale)
                                    .priority(Priority.IMMEDIATE)
                            }
                        }
                    )
                }
            }
        )
    } else {
        GlideSubcomposition(
            model = state.value,
            modifier = modifier,
            content = {
                when (this.state) {
                    RequestState.Loading, RequestState.Failure -> {
                        // With no placeholder resource, nothing is drawn during loading or
                        // failure, and only the outer modifier's background shows.
                        state.placeholder?.let { placeholder ->
                            Image(
                                painter = painterResource(placeholder),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                alignment = position.alignment,
                                contentScale = position.scale,
                            )
                        }
                    }

                    is RequestState.Success -> GlideImage(
                        model = state.value,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = position.alignment,
                        contentScale = position.scale,
                        colorFilter = state.colorFilter,
                        requestBuilderTransform = remember(position) {
                            {
                                it
                                    .applyScale(position.scale)
                                    .priority(Priority.IMMEDIATE)
                            }
                        },
                    )
                }
            }
        )
    }
}

@Composable
private fun AssetImage(asset: ImageViewState.Asset, modifier: Modifier = Modifier) =
    with(asset) {
        // Only the drawable's own tint, when present, becomes a color filter; asset images take no
        // other color filter from the state.
        Image(
            painter = painterResource(asset.value.drawableRes),
            contentDescription = null,
            modifier = modifier,
            alignment = position.alignment,
            contentScale = position.scale,
            colorFilter = asset.value.tint?.run { ColorFilter.tint(this) }
        )
    }


/**
 * Only ContentScale.Crop changes the request; for example, Fit or Inside returns the builder
 * unchanged.
 */
private fun RequestBuilder<Drawable>.applyScale(scale: ContentScale): RequestBuilder<Drawable> =
    when (scale) {
        // with(CloudinaryModelLoader) brings its applyFillMode extension into scope so it can be
        // called on this builder.
        ContentScale.Crop -> with(CloudinaryModelLoader) { applyFillMode() }
        else -> this
    }
