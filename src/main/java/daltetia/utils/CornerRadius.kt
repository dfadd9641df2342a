package daltetia.utils

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.daltetia.theme.Fee

@Composable
internal fun Fee.toShape(): Shape {
    // This `when` has no else branch, so every Fee subtype needs a branch here. Open gives square
    // corners.
    return when (this) {
        is Fee.Unknown -> MaterialTheme.shapes.c()
        is Fee.Unavailable -> CircleShape
        is Fee.Closed -> MaterialTheme.shapes.d()
        is Fee.Open -> RoundedCornerShape(0.dp)
        is Fee.Amount -> amount.dpToPx().let { px -> RoundedCornerShape(px) }
        is Fee.Free -> MaterialTheme.shapes.e()
        is Fee.Pending -> MaterialTheme.shapes.a()
        is Fee.Loading -> MaterialTheme.shapes.b()
    }
}
