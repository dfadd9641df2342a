/*
 * Holds one shared composable lambda for a lazy list item that draws the manage-subscription
 * title, tagged for UI tests.
 */
package app.subscription.manage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import androidx.compose.ui.platform.testTag
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme as DsTheme

object ComposableSingletons {
	/**
	 * AppTheme and DsTheme are imports of the same theme object, so the style and the color both
	 * come from that single theme.
	 */
	val lambda1: @Composable LazyItemScope.() -> Unit = {
		Text(
			viewState = TextViewState(
				style = AppTheme.typography.titleLarge,
				color = DsTheme.colors.textPrimary,
				text = stringResource(ResourceIds.manageSubscriptionLabel)
			),
			modifier = Modifier
				.testTag("manageSubscriptionScreenLabel")
				.padding(horizontal = 12.dp, vertical = 18.dp)
		)
	}
}
