/*
 * Renders one thumbnail for a picked media item from a MediaState. It shows the image Glide loads
 * from state.uri, an optional video marker strip along the top, an optional dimming overlay with
 * an icon or a spinner, and a round remove button at the top-end corner. The inner box is inset
 * 7dp at end and top. The remove button sits in the outer box, so it overlaps the thumbnail's
 * corner instead of covering it. Taps on the photo and on the button go to separate callbacks.
 * Test tags include state.index so each item in a list can be found by position.
 */
package app.lanvevia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.compose.MediaState
import app.compose.LanveViaColors
import app.resources3.ImageIds
import uitest.testTag

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MediaItem(
    state: MediaState,
    colors: LanveViaColors,
    onMediaClicked: () -> Unit,
    onRemoveMediaClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes before the caller's modifier, so a caller size applies to the photo alone.
    // With size(80.dp), the photo is 80dp and this outer box grows to 87dp, leaving the 7dp margin
    // that the remove button straddles.
    Box {
        Box(
            modifier = Modifier
                .padding(end = 7.dp, top = 7.dp)
                .then(modifier)
        ) {

            // Crop fills the whole thumbnail area regardless of the media's aspect ratio. The
            // click handler sits on the image, so taps under the marker or overlay still reach it
            // unless those layers consume them.
            GlideImage(
                model = state.uri,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = { onMediaClicked() })
                    .testTag("MediaItemPhoto${state.index}"),
                contentScale = ContentScale.Crop,
            )

            // A null marker draws nothing. When present, it is drawn after the photo, so the strip
            // lies over the top of the image.
            state.videoMarker?.let { videoMarker ->
                VideoMarker(
                    videoMarker,
                    colors,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth(),
                )
            }

            // The overlay is drawn last in the inner box, so it covers both the photo and any
            // video marker.
            state.overlay?.let { overlay ->
                MediaOverlay(
                    overlay = overlay,
                    colors = colors,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        // This is outside the padded inner box and declared after it, so it draws above every
        // layer and reaches into the 7dp margin. Clipping before clickable keeps the press
        // indication circular.
        Image(
            painter = painterResource(id = ImageIds.placeholderImageRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clip(CircleShape)
                .clickable(onClick = { onRemoveMediaClicked() })
                .testTag("MediaItemCloseButton${state.index}"),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun MediaOverlay(
    overlay: MediaState.Overlay,
    colors: LanveViaColors,
    modifier: Modifier = Modifier,
) {
    // Half-transparent background dims the photo beneath the icon or spinner.
    Box(
        modifier = modifier.background(
            color = colors.overlayBackgroundColor.copy(alpha = 0.5f),
        )
    ) {
        // The when covers Icon, which carries a resource id, and Progress, which is matched as a
        // single object without is.
        when (overlay) {
            is MediaState.Overlay.Icon -> {
                Image(
                    painter = painterResource(overlay.iconResId),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colors.overlayComponentsColor),
                )
            }
            MediaState.Overlay.Progress ->
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.overlayComponentsColor,
                    strokeWidth = 3.dp
                )
        }
    }
}

@Composable
fun VideoMarker(
    videoMarker: MediaState.VideoMarker,
    colors: LanveViaColors,
    modifier: Modifier = Modifier
) {
    // Uses 0.6 alpha, a little darker than the 0.5 media overlay, behind the icon and text.
    Box(
        modifier = modifier.background(
            color = colors.overlayBackgroundColor.copy(alpha = 0.6f),
        )
    ) {
        Image(
            painter = painterResource(videoMarker.iconResId),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colors.overlayComponentsColor),
        )
        // The icon and text share CenterStart alignment, so the 21dp start padding shifts the text
        // right to begin after the icon's area instead of drawing over it.
        Text(
            text = videoMarker.text,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 21.dp),
            color = colors.overlayComponentsColor,
            style = MaterialTheme.typography.button,
        )
    }
}
