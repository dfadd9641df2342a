/*
 * Supplies the default value and the parsing logic for persisting CacheSettings protos through
 * DataStoreSerializer.
 */
package media.cachesettings

import app.banner.CacheSetting
import app.banner.CacheSettings
import datastore.DataStoreSerializer
import java.io.InputStream
import java.io.OutputStream

class CacheSettingsSerializer : DataStoreSerializer<CacheSettings> {
  /**
   * Both fields start as NEVER, which matches the value the mapper falls back to for unknown
   * settings.
   */
  override val defaultValue: CacheSettings = CacheSettings.newBuilder()
    .setImageSetting(CacheSetting.NEVER)
    .setVideoSetting(CacheSetting.NEVER)
    .build()

  override fun parse(input: InputStream): CacheSettings {
    return CacheSettings.parseFrom(input)
  }

  /**
   * Adds nothing and only forwards to the interface's default implementation.
   */
  override suspend fun writeSettings(s: CacheSettings, os: OutputStream) {
    super.writeSettings(s, os)
  }
}
