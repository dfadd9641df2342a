/*
 * Converts a Tile into a Huawei PatternItem for polygon and polyline stroke patterns.
 */
package map.conversion

import app.map.Tile
import com.huawei.hms.maps.model.PatternItem

fun Tile.toPatternItem(): PatternItem {
    return when (this) {
    }
}
