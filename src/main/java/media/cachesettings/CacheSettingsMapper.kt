package media.cachesettings

import app.autosave.AutoSaveSettings
import app.autosave.SaveMode
import app.banner.CacheSetting
import app.banner.CacheSettings
import datastore.CartProtoConverter

internal class CacheSettingsMapper : CartProtoConverter {

  /**
   * A proto-to-domain round trip is lossy for unknown proto values, because they come back as
   * NEVER.
   */
  private fun CacheSetting.toCacheMode(): SaveMode =
    when (this) {
      CacheSetting.SAVE_ONLY_WIFI -> SaveMode.SAVE_ONLY_WIFI
      CacheSetting.SAVE -> SaveMode.SAVE
      // NEVER and any unrecognized value fall back to NEVER
      else -> SaveMode.NEVER
    }

  /**
   * This when is exhaustive over SaveMode, so adding a new SaveMode constant forces a matching
   * proto case here.
   */
  private fun SaveMode.toProtoSetting(): CacheSetting =
    when (this) {
      SaveMode.NEVER -> CacheSetting.NEVER
      SaveMode.SAVE -> CacheSetting.SAVE
      SaveMode.SAVE_ONLY_WIFI -> CacheSetting.SAVE_ONLY_WIFI
    }

  override fun toDomain(value: Any?): AutoSaveSettings {
    // The cast throws ClassCastException for any other type, and it also throws for null because
    // the target type is non-null.
    return mapToDomain(value as CacheSettings)
  }

  override fun toProto(value: Any?): CacheSettings {
    return mapToProto(value as AutoSaveSettings)
  }

  fun mapToDomain(value: CacheSettings): AutoSaveSettings {
    return AutoSaveSettings(
      imageSetting = value.imageSetting.toCacheMode(),
      videoSetting = value.videoSetting.toCacheMode()
    )
  }

  /**
   * Builds a new proto message and sets both fields from the domain object.
   */
  fun mapToProto(value: AutoSaveSettings): CacheSettings {
    return CacheSettings.newBuilder()
      .setImageSetting(value.imageSetting.toProtoSetting())
      .setVideoSetting(value.videoSetting.toProtoSetting())
      .build()
  }
}
