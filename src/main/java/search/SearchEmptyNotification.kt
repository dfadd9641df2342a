/*
 * Shows a search-result notice: a centered search icon stacked above centered secondary-colored
 * text, with the text's string resource taken from the given event's searchState.kind. The gap
 * between the two comes from the theme's spacing scale, and the caller's modifier gets a 10 dp top
 * padding added.
 */
package search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import icon.AppIcon
import icon.AppIconSpec

import app.resources.DrawableIds

import text.AppText
import text.AppTextSpec

import app.theme5.AppTheme
import theme.SpacingScale
import analytics5.AnalyticsEvent

@Composable
fun SearchEmptyNotification(state: AnalyticsEvent, modifier: Modifier = Modifier) {
    // The theme's spacing scale must be a SpacingScale.FiveScale here; any other scale type makes
    // this cast throw.
    val empty = AppTheme.dimens.spacing.scale as SpacingScale.FiveScale
    Column(
        modifier = modifier.padding(top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(empty.extraSmall),
    ) {
        // Column starts children at the left by default, so the icon needs its own horizontal
        // centering.
        AppIcon(
            AppIconSpec(DrawableIds.ic_search_empty, AppTheme.colors.iconTint, AppTheme.colors.iconBackground),
            Modifier.align(Alignment.CenterHorizontally),
        )
        // The text comes from searchState.kind, which must be a valid string resource id.
        AppText(
            AppTextSpec(
                MaterialTheme.typography.bodyMedium,
                stringResource(state.searchState.kind),
                AppTheme.colors.textSecondary,
                TextAlign.Center,
            ),
        )
    }
}
