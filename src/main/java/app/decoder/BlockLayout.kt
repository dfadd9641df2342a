package app.decoder

import app.catalog.model.CatalogItemLabel
import com.ixbevex.coreentity.entity.catalog.C3TitleBlock

/**
 * The analytics payload of a catalog block that the user can tap. Only a title block has one (its
 * link); the other kinds of block give none.
 */
sealed interface BlockLayout : DecoderHolder {

    val analyticsData: AnalyticsData2?

    override fun getDecoder(): AnalyticsData2? = analyticsData
    override fun getSource(): ItemAnalyticsData? = null

    data class TitleBlock(
        val blockId: String,
        override val analyticsData: AnalyticsData2?,
    ) : BlockLayout
}

fun CatalogItemLabel.toBlockLayout(): BlockLayout? = when (this) {
    is C3TitleBlock -> BlockLayout.TitleBlock(id.value, component?.link?.action?.analyticsData)
    else -> null
}

/**
 * Builds the analytics payload of a block when the block is read (see [toBlockLayout]).
 */
object BlockLayoutFactory {
    fun create(block: CatalogItemLabel): BlockLayout? = block.toBlockLayout()
}
