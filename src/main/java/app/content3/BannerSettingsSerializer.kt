package app.content3

import app.banner.WalletModule
import com.google.protobuf.NullValue
import storage.DataStoreSerializer
import java.io.InputStream

/**
 * Serializes [WalletModule] protobuf messages for persistence.
 * On read, the [WalletModule] protobuf messages are parsed directly. On write, the message is serialized.
 */
class BannerSettingsSerializer : DataStoreSerializer<WalletModule> {

  /**
   * An empty store reads as the explicit null case, which the mapper turns into an empty Optional
   * rather than an error.
   */
  override val defaultValue: WalletModule =
    WalletModule.newBuilder().setNullValue(NullValue.NULL_VALUE).build()

  override fun parse(input: InputStream): WalletModule =
    WalletModule.parseFrom(input)
}
