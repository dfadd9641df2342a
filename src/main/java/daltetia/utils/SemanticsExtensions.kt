package daltetia.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Tags the composable for UI tests with its selected state.
 *
 * The tag is "selectedOn" when the composable is selected and "selectedOff" otherwise.
 *
 * @param selected A boolean value indicating whether the composable is selected.
 */
fun Modifier.semanticsSelected(selected: Boolean): Modifier = testTag(if (selected) "selectedOn" else "selectedOff")
