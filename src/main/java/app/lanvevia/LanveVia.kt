/*
 * Draws one tappable tile with a tinted icon above a centered label. The icon and text come from a
 * ConfigItem's resource ids, and the colors come from the LanveVia palette. The caller's modifier
 * is applied first, so outside sizing and placement wrap the tile's own background and padding.
 */
package app.lanvevia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.ConfigItem
import app.compose.LanveViaColors

@Composable
fun StubItem(state: ConfigItem, colors: LanveViaColors, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Modifier order matters here. The background is drawn and clickable is attached before
    // padding, so the tap target and ripple cover the padded area as well as the content.
    Column(
        modifier = modifier
            .background(colors.stubBackgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 9.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription marks the icon as decorative, which leaves the label as the
        // tile's readable text. The icon and label share stubComponentsColor, so they always
        // match.
        Image(
            painter = painterResource(id = state.iconRes),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(30.dp),
            colorFilter = ColorFilter.tint(colors.stubComponentsColor),
        )
        // A long label wraps to at most two lines and then ends in an ellipsis. fillMaxWidth lets
        // TextAlign.Center center each line across the whole tile.
        Text(
            text = stringResource(state.labelRes),
            color = colors.stubComponentsColor,
            style = MaterialTheme.typography.button,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
