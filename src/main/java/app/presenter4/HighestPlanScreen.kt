/*
 * Lays out the sheet body as a start-aligned column with a title, a description and an unsubscribe
 * button, whose click goes straight to the caller's callback.
 */
package app.presenter4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixbevex.toyou.android.R
import daltetia.utils.VerticalSpacer
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import androidx.compose.material3.Text as MaterialText

/**
 * The caller's modifier is applied first, then 28 dp of top padding and 12 dp of bottom padding
 * are added around the whole column.
 */
@Composable
internal fun HighestPlanScreen(
    onUnsubscribe: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier.padding(top = 28.dp, bottom = 12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Both texts fill the width and carry their own 24 dp side inset, because the column itself
    // has no horizontal padding.
    Text(
        viewState = TextViewState(
            text = stringResource(R.string.highest_plan_title),
            style = MaterialTheme.typography.titleLarge,
            color = AppTheme.colors.textPrimary,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    )
    VerticalSpacer(height = 21.dp)
    Text(
        viewState = TextViewState(
            text = stringResource(R.string.highest_plan_description),
            style = MaterialTheme.typography.bodyMedium,
            color = AppTheme.colors.textSecondary,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    )
    VerticalSpacer(height = 33.dp)
    // Unlike the texts, the button has no width or side-padding modifier, so it sizes to its label
    // and sits at the column's start edge. Only its content colour is overridden, so the container
    // colour stays at the theme default.
    Button(
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            contentColor = Color.White,
        ),
        onClick = onUnsubscribe,
        content = { MaterialText(text = stringResource(R.string.highest_plan_unsubscribe)) },
    )
}
