/*
 * Builds a horizontal lazy row with, in order: an optional camera item, one item per media state,
 * and an optional trailing add-media stub. LanveVia reads each field of LanveViaState and hands it
 * to a LazyListScope extension, which adds zero or more items. The camera and add-media items go
 * through wrapItem, which pads them, while media items are added bare. All items share one width
 * and clip modifier. Clicks are forwarded to the caller's lambdas with either the matched state or
 * the item's Uri.
 */
package app.compose

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.lanvevia.CameraPreview
import app.lanvevia.MediaItem
import app.lanvevia.StubItem
import testing.testTag

/**
 * Defined once at file level so every item reuses the same chain: 81dp wide and clipped to 6dp
 * rounded corners.
 */
private val itemModifier = Modifier
    .width(81.dp)
    .clip(RoundedCornerShape(6.dp))

private val defaultColors = LanveViaColors(
    overlayComponentsColor = Color.White,
    overlayBackgroundColor = Color(0xFF2D3239),
    stubBackgroundColor = Color(0xFFF1F2F4),
    stubComponentsColor = Color(0xFFA4ACB7),
)

/**
 * Gives callers outside this file the same modifier instance that items here use.
 */
fun getItemModifier(): Modifier = itemModifier

/**
 * Items are spaced 5dp apart and centered vertically; the order of the three calls below fixes
 * their left-to-right order.
 */
@Composable
fun LanveVia(
    state: LanveViaState,
    colors: LanveViaColors,
    onCameraClicked: (AppStateInfoWrapper) -> Unit,
    onAddMediaClicked: () -> Unit,
    onMediaClicked: (Uri) -> Unit,
    onRemoveMediaClicked: (Uri) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) = LazyRow(
    modifier = modifier,
    contentPadding = contentPadding,
    horizontalArrangement = Arrangement.spacedBy(5.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Added first, so when present the camera item is leftmost.
    addCameraItem(
        state = state.cameraState,
        colors = colors,
        onCameraClicked = onCameraClicked,
    )
    addMediaItemsItem(
        mediaStates = state.mediaStates,
        colors = colors,
        onMediaClicked = onMediaClicked,
        onRemoveMediaClicked = onRemoveMediaClicked,
    )
    // Added last, so the add-media stub follows every media item.
    addMediaFromGalleryState(
        state = state.addMediaFromGalleryState,
        colors = colors,
        onAddMediaClicked = onAddMediaClicked,
    )
}

private fun LazyListScope.addCameraItem(
    state: AppStateInfoWrapper,
    colors: LanveViaColors,
    onCameraClicked: (AppStateInfoWrapper) -> Unit,
) {
    // Hidden adds no item; each other branch adds exactly one wrapped item.
    when (state) {
        AppStateInfoWrapper.Hidden -> Unit

        is AppStateInfoWrapper.MerchantListComponent -> wrapItem {
            // The click hands the matched state back to onCameraClicked rather than a fresh value.
            CameraPreview(
                iconResId = state.iconResId,
                colors = colors,
                modifier = itemModifier.testTag("cameraPreviewItem"),
                onClick = { onCameraClicked(state) },
            )
        }

        is AppStateInfoWrapper.ParentComponent -> wrapItem {
            StubItem(
                config = state.config,
                colors = colors,
                modifier = itemModifier.testTag("cameraStubItem"),
                onClick = { onCameraClicked(state) },
            )
        }
    }
}

private fun LazyListScope.addMediaFromGalleryState(
    state: AddMediaFromGalleryState,
    colors: LanveViaColors,
    onAddMediaClicked: () -> Unit,
) {
    when (state) {
        AddMediaFromGalleryState.Idle -> Unit

        is AddMediaFromGalleryState.ChatMediaSettingsComponent -> wrapItem {
            StubItem(
                config = state.config,
                colors = colors,
                modifier = getItemModifier(),
                onClick = { onAddMediaClicked() },
            )
        }
    }
}

private fun LazyListScope.addMediaItemsItem(
    mediaStates: List<MediaState>,
    colors: LanveViaColors,
    onMediaClicked: (Uri) -> Unit,
    onRemoveMediaClicked: (Uri) -> Unit,
) {
    // The result of onEach is discarded, so it acts as a plain loop. Items get no key, so the list
    // tracks them by position.
    mediaStates.onEach { mediaState ->
        val uri = mediaState.uri
        item {
            MediaItem(
                mediaState = mediaState,
                colors = colors,
                onClick = { onMediaClicked(uri) },
                onRemove = { onRemoveMediaClicked(uri) },
                modifier = getItemModifier(),
            )
        }
    }
}

/**
 * The padding sits outside the content's 81dp width, so a wrapped item is 88dp wide, 7dp taller,
 * and aligned toward the bottom start.
 */
private fun LazyListScope.wrapItem(
    content: @Composable () -> Unit,
) {
    item {
        Box(
            modifier = Modifier
                .padding(top = 7.dp, end = 7.dp)
        ) {
            content()
        }
    }
}
