package app.theme5

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Kotlin form of ShadowLevelKt.java.
// One shadow per elevation level in the given color; the last two use fixed colors.
// Levels 0 to 6 grow linearly: offset n and blur 6n, for example level 3 has offset 3 and
// blur 18. The eighth repeats level 3 geometry and the ninth uses offset 1 and blur 8.
@Composable
fun Color.appShadowLevel(): AppShadowLevel = AppShadowLevel(
    Shadow(0.dp, 0.dp, 0.dp, this),
    Shadow(0.dp, 1.dp, 6.dp, this),
    Shadow(0.dp, 2.dp, 12.dp, this),
    Shadow(0.dp, 3.dp, 18.dp, this),
    Shadow(0.dp, 4.dp, 24.dp, this),
    Shadow(0.dp, 5.dp, 30.dp, this),
    Shadow(0.dp, 6.dp, 36.dp, this),
    Shadow(0.dp, 3.dp, 18.dp, Color(0x1F333333)),
    Shadow(1.dp, 1.dp, 8.dp, Color(0x1911BEB0)),
)
