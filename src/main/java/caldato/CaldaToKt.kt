/*
 * Lays out up to four images as a collage whose shape depends on how many images the state holds.
 * CaldaTo reads the list from CaldaToState and hands one, two, three or four ImageViewState values
 * to a private layout. That layout splits the space into halves with Column and Row. Each
 * half-split gives the first child a 0.5 fraction and the next child a 1f fraction, so the second
 * child fills whatever space the first left over.
 */
package caldato

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.image.Image
import ui.image.ImageViewState

@Composable
fun CaldaTo(state: CaldaToState, modifier: Modifier = Modifier) {
    val images = state.images
    // With no images nothing is composed, so the modifier is not applied to anything.
    if (images.isEmpty()) return

    when (images.count()) {
        1 -> {
            SingleImage(images[0], modifier)
        }
        2 -> {
            TwoImagesCollage(images[0], images[1], modifier)
        }
        3 -> {
            // The list order is rotated here: the second and third images share the top row, and
            // the first image gets the full-width bottom row.
            ThreeImagesCollage(images[1], images[2], images[0], modifier)
        }
        else -> {
            // This branch covers four or more images, so any image after the fourth is not drawn.
            FourImagesCollage(images[0], images[1], images[2], images[3], modifier)
        }
    }
}

// |-----|-----|
// |-----|-----|
// |-----|-----|
// |-----|-----|

@Composable
private fun FourImagesCollage(
    image1: ImageViewState,
    image2: ImageViewState,
    image3: ImageViewState,
    image4: ImageViewState,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top row takes half the column's height. The next row's fillMaxHeight(1f) then gets
        // only what is left, because Column measures later children against the remaining space. A
        // 800px-tall collage therefore splits into 400px and 400px rows.
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.5f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.fillMaxWidth(0.5f),
                state = image1
            )
            // A 1f fraction here means the rest of the row after the first image's half, not the
            // full row width.
            Image(
                modifier = Modifier.fillMaxWidth(1f),
                state = image2
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.fillMaxWidth(0.5f),
                state = image3
            )
            Image(
                modifier = Modifier.fillMaxWidth(1f),
                state = image4
            )
        }
    }
}

@Composable
private fun SingleImage(
    image: ImageViewState,
    modifier: Modifier,
) {
    Image(
        modifier = modifier,
        state = image
    )
}

// |-----|-----|
// |-----|-----|
// |           |
// |-----------|

@Composable
private fun ThreeImagesCollage(
    image1: ImageViewState,
    image2: ImageViewState,
    image3: ImageViewState,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.5f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.fillMaxWidth(0.5f),
                state = image1
            )
            Image(
                modifier = Modifier.fillMaxWidth(1f),
                state = image2
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The single bottom image spans the whole width under the two top images.
            Image(
                modifier = Modifier.fillMaxWidth(),
                state = image3
            )
        }
    }
}

// |-----------|
// |-----------|
// |-----------|
// |-----------|

@Composable
private fun TwoImagesCollage(
    image1: ImageViewState,
    image2: ImageViewState,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Same half-then-remainder split as the rows in the larger collages, stacking the two
        // images vertically.
        Image(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.5f),
            state = image1
        )
        Image(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(1f),
            state = image2
        )
    }
}
