package app.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme

/**
 * Compose loading indicator: a circular progress spinner in the theme loader colour.
 * (Kotlin form of LoadingIndicatorKt.java.)
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier, color = AppTheme.colorScheme.loaderColor, strokeWidth = 3.dp)
}
