package app.content3

import announcement3.PromoBanner
import app.banner.CatalogScreenState

/**
 * Maps a [CatalogScreenState] (protobuf message) between its wire representation and a Kotlin [PromoBanner].
 */
object ConfigMapper {

  /**
   * Returns the model representation of this proto message.
   */
  fun toModel(proto: CatalogScreenState): PromoBanner {
    // The footnote becomes null only when the field is unset, so an empty string set on the wire
    // is kept.
    return PromoBanner(
      version = proto.version,
      language = proto.language,
      footnote = if (proto.hasFootnote()) proto.footnote else null,
      bottomSheets = proto.bottomSheetsMap.mapValues { fromProtoContent(it.value) }
    )
  }

  /**
   * Returns the proto representation of this model object.
   */
  fun toProto(model: PromoBanner): CatalogScreenState {
    return CatalogScreenState.newBuilder()
      .setVersion(model.version)
      .setLanguage(model.language)
      .putAllBottomSheets(
        model.bottomSheets?.mapValues { toProtoContent(it.value) }.orEmpty()
      ).apply {
        // The footnote is set only when present, leaving the field unset for null so toModel reads
        // it back as null.
        model.footnote?.let { setFootnote(it) }
      }.build()
  }
}
