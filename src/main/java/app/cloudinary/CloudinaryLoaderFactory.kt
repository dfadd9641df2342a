/*
 * Supplies Glide's GlideUrl-to-InputStream loader: a CloudinaryModelLoader built over the stream
 * loader the multi-factory yields for those same types, passed through y_2.
 */
package app.cloudinary

import java.io.InputStream
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import kt.y_2

class CloudinaryLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {
    override fun d(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
        y_2(CloudinaryModelLoader(multiFactory.d(GlideUrl::class.java, InputStream::class.java)))

    override fun teardown() = Unit
}
