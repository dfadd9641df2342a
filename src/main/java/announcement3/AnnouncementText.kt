/*
 * One packed color applies to every string in the text map.
 */
package announcement3

import androidx.annotation.ColorInt
import java.io.Serializable

data class AnnouncementText(
    val text: Map<String, String>,
    @ColorInt val textColor: Int,
): Serializable
