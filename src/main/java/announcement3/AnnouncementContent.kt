/*
 * Describes everything an announcement can display as a tree of immutable, Serializable data
 * classes. Every field except actionButtons may be null, and each @ColorInt field holds an Android
 * packed color int.
 */
package announcement3

import androidx.annotation.ColorInt
import java.io.Serializable

/**
 * Each nested type is declared Serializable as well, since Java serialization of this object fails
 * on any reachable field holding a non-serializable value.
 */
data class AnnouncementContent(
    val image: Image?,
    val images: Map<String, Image>?,
    val merchants: Merchants?,
    val title: AnnouncementText?,
    val countdown: Countdown?,
    val description: Description?,
    val infoBlock: InfoBlock?,
    val promocode: Promocode?,
    val actionButtons: List<ActionButton>,
    val background: Background?,
) : Serializable {
    data class Image(
        val imageUrl: String,
        val aspectRatio: Double,
    ) : Serializable
    data class Merchants(
        val merchantName: AnnouncementText,
        val merchantImageLinks: List<String>,
        val overMerchantCount: AnnouncementText?
    ) : Serializable

    data class Countdown(
        val startDate: Long,
        val endDate: Long,
    ) : Serializable

    data class Description(
        val text: AnnouncementText,
        val isCentered: Boolean
    ) : Serializable



    data class Promocode(
        val text: String,
        @ColorInt val textColor: Int,
        @ColorInt val iconColor: Int,
        @ColorInt val borderColor: Int,
        val validAfterShownSec: Long?,
    ) : Serializable

    data class InfoBlock(
        val info: AnnouncementText,
        @ColorInt val infoBackgroundColor: Int,
        @ColorInt val infoIconColor: Int,
    ) : Serializable

    /**
     * Sealed, so a when over Background can cover JustColor and Gradient exhaustively without an
     * else branch.
     */
    sealed interface Background : Serializable {
        data class JustColor(
            @ColorInt val color: Int
        ) : Background

        /**
         * Step and Coordinate implement Serializable themselves, because they are not Background
         * subtypes and inherit nothing from it.
         */
        data class Gradient(
            val from: Coordinate,
            val to: Coordinate,
            val steps: List<Step>,
        ) : Background {
            data class Coordinate(
                val x: Float,
                val y: Float,
            ) : Serializable

            data class Step(
                val stop: Float,
                @ColorInt val color: Int
            ) : Serializable
        }
    }

    /**
     * Button text, color and optional link travel together, so a null link still yields a drawable
     * button.
     */
    data class ActionButton(
        val buttonText: AnnouncementText,
        @ColorInt val buttonBackgroundColor: Int,
        val link: String?,
    ) : Serializable
}
