/*
 * Rewrites Cloudinary delivery URLs so Glide fetches an image sized for its target. buildLoadUrl
 * checks for the res.cloudinary.com host, a positive width and height, and an "upload" path
 * segment. When all three hold, buildTransformedUrl inserts the size, crop and quality
 * transformations after that segment and turns a trailing .jpg or .png into .webp. The crop mode
 * travels in the request Options: applyFillMode sets FILL, and anything else is read as FIT. Any
 * other URL is returned as parsed.
 */
package app.cloudinary

import android.net.Uri
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import java.io.InputStream
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader

class CloudinaryModelLoader(concreteLoader: ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream>): BaseGlideUrlLoader<com.bumptech.glide.load.model.GlideUrl>(concreteLoader) {
    companion object {
        /**
         * Matches a literal ".jpg" or ".png" extension only at the end of the file name.
         */
        private val imageExtensionPattern = Regex("\\.(jpg|png)$")

        /**
         * Memory-only option, so it is not part of the disk cache key; FIT is the default when a
         * request never sets it.
         */
        private val resizeModeOption = Option.memory("CloudinaryResizeMode", ResizeMode.FIT)

        /**
         * Call on a request builder to get "c_fill" cropping instead of "c_limit" for that load.
         */
        fun <T> com.bumptech.glide.RequestBuilder<T>.applyFillMode() =
            apply { options.set(resizeModeOption, ResizeMode.FILL) }

        private fun formatTransformation(width: Int, height: Int, type: String) = "w_$width,h_$height,$type"
    }

    private enum class ResizeMode {
        FIT, FILL
    }

    override fun getUrl(model: com.bumptech.glide.load.model.GlideUrl?, width: Int, height: Int, options: Options?) =
        buildLoadUrl(model, width, height, options)

    override fun handles(model: com.bumptech.glide.load.model.GlideUrl) = true

    private fun buildLoadUrl(model: com.bumptech.glide.load.model.GlideUrl?, width: Int, height: Int, options: Options?): String {
        val modelUri = Uri.parse(model?.toStringUrl())
        val pathSegments = modelUri.pathSegments
        val imageFlagIndex = pathSegments.indexOfFirst { "upload" == it }

        // Glide's size sentinels and non-Cloudinary or non-upload URLs all fall through to the
        // untouched URL string.
        return if (modelUri.host == "res.cloudinary.com" && width > 0 && height > 0 && imageFlagIndex != -1) {
            buildTransformedUrl(imageFlagIndex, modelUri, width, height, options)
        } else {
            modelUri.toString()
        }
    }

    private fun buildTransformedUrl(
        imageFlagIndex: Int,
        modelUri: Uri,
        width: Int,
        height: Int,
        options: Options?
    ): String {
        // Example: .../demo/image/upload/v1/cat.jpg at 200x100 with FIT puts "upload" at index 2.
        // "w_200,h_100,c_limit" goes to index 3 and "q_auto:low" to index 4. The last segment is
        // then swapped for "cat.webp", giving
        // .../upload/w_200,h_100,c_limit/q_auto:low/v1/cat.webp.
        val path = modelUri.pathSegments.toMutableList().apply {
            val cloudinaryResizeMode = options?.get(resizeModeOption) ?: ResizeMode.FIT
            val type = if (cloudinaryResizeMode == ResizeMode.FILL) "c_fill" else "c_limit"
            add(imageFlagIndex + 1, formatTransformation(width, height, type))
            add(imageFlagIndex + 2, "q_auto:low")
            val url = removeAt(lastIndex)
            url?.replace(imageExtensionPattern, ".webp")?.let { add(it) }
        }

        // The path is cleared and each segment is appended as already encoded, so the commas and
        // colon stay literal; the scheme, host and query come from the original Uri.
        return modelUri.buildUpon().path("").apply { path.forEach(::appendEncodedPath) }.build().toString()
    }
}
