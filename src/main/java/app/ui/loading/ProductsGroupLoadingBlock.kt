/*
 * Draws a shimmer placeholder for a products group: one small clipped chip followed by three
 * full-width 78 dp rows, stacked in a column.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import shimmer.Shimmer

@Composable
fun showProductsGroupLoadingBlock() {
    // Order matters here: the first modifier becomes the top shimmer and the rest follow in list
    // order.
    val itemsShimmerModifiers = listOf(
        Modifier
            .size(width = 78.dp, height = 30.dp)
            .clip(MaterialTheme.shapes.extraSmall),
        Modifier
            .fillMaxWidth()
            .height(78.dp),
        Modifier
            .fillMaxWidth()
            .height(78.dp),
        Modifier
            .fillMaxWidth()
            .height(78.dp),
    )
    // Row spacing comes from the theme's products-group box style, and the cast throws if that
    // style is not a WrapBox.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement =
            Arrangement.spacedBy(
                ((AppTheme.dsUiParams.boxStyle.productsGroup as DsBoxStyle.WrapBox).gap),
            ),
    ) {
        itemsShimmerModifiers.forEach { modifier -> Shimmer(modifier = modifier) }
    }
}
