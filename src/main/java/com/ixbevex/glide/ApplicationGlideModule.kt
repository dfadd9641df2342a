/*
 * Configures Glide for the app: registerComponents passes the registry a Cloudinary loader factory
 * for Uri to InputStream and a CustomImageEncoder, and applyOptions builds default request options
 * from CacheStrategy.DEFAULT_STRATEGY with CustomImageEncoder.ENABLED set to true.
 */
package com.ixbevex.glide

import android.content.Context
import android.net.Uri
import app.cloudinary.CloudinaryLoaderFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.request.RequestOptions
import diskcache.CacheStrategy
import glidemodule.GlideModuleBase
import imageencoder.CustomImageEncoder
import imagetype.CustomImage
import java.io.InputStream

class ApplicationGlideModule : GlideModuleBase() {

  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    registry.p(Uri::class.java, InputStream::class.java, CloudinaryLoaderFactory())
    registry.o(CustomImage::class.java, CustomImageEncoder(context, glide.f()))
  }

  override fun applyOptions(context: Context, builder: GlideBuilder) {
    builder.setDefaultRequestOptions(RequestOptions.B0(CacheStrategy.DEFAULT_STRATEGY).j0(CustomImageEncoder.ENABLED, true))
  }

  /**
   * Returning false makes Glide skip modules declared in the manifest.
   */
  override fun isManifestParsingEnabled() = false
}
