/*
 * Converts an optional promo banner to and from a WalletModule oneof, storing a present banner
 * through ConfigMapper and an absent one as a null marker.
 */
package app.content3

import announcement3.PromoBanner
import app.banner.WalletModule
import com.google.protobuf.NullValue
import storage.CartProtoConverter
import java.util.Optional

/**
 * Maps a [WalletModule] (protobuf message) between its wire representation and a Kotlin [Optional] of [PromoBanner].
 */
class PromoBannerMapper : CartProtoConverter<Optional<PromoBanner>, WalletModule> {

  override fun toProto(value: Optional<PromoBanner>): WalletModule {
    return WalletModule.newBuilder().apply {
      if (value.isPresent) {
        val config = value.get()
        promoBanner = ConfigMapper.toProto(config)
      } else {
        // Writing an explicit null instead of leaving the oneof unset lets fromProto map it back
        // to empty.
        nullValue = NullValue.NULL_VALUE
      }
    }.build()
  }

  override fun fromProto(value: WalletModule): Optional<PromoBanner> {
    return when (val valueCase = value.valueCase) {
      WalletModule.ValueCase.NULL -> Optional.empty()
      WalletModule.ValueCase.PROMOBANNER -> Optional.of(ConfigMapper.toModel(value.promoBanner))
      // A message with neither case set throws an IllegalStateException instead of reading as
      // empty.
      WalletModule.ValueCase.VALUE_NOT_SET -> error("Unknown case: $valueCase")
    }
  }
}
