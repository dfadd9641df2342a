/*
 * Builds the Uri-to-stream loader chain: UrlUriLoader turns http and https Uris into GlideUrl and
 * passes them to CloudinaryModelLoader. That loader rewrites the URL and delegates fetching to
 * whichever GlideUrl loader the registry supplies. Nothing is held, so teardown has nothing to
 * release.
 */
package com.ixbevex.coreui.model.glide

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UrlUriLoader
import java.io.InputStream

class UriModelLoaderFactory : ModelLoaderFactory<Uri, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        val baseGlideUrlLoader = CloudinaryModelLoader(
            multiFactory.build(GlideUrl::class.java, InputStream::class.java)
        )
        return UrlUriLoader(baseGlideUrlLoader)
    }

    override fun teardown() {
        // nothing to do
    }
}
