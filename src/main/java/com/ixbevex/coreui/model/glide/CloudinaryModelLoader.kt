/*
 * Glide URL loader that rewrites Cloudinary image URLs so the server resizes, compresses and
 * converts images to WebP before download. getUrl runs for every GlideUrl, because handles always
 * returns true. URLs from other hosts, URLs without an "upload" path segment, and requests without
 * a positive width and height are returned unchanged. The resize mode comes from a Glide memory
 * option that callers set through the setFitResizeMode and setFillResizeMode extensions. FILL maps
 * to c_fill; FIT, or no option, maps to c_limit.
 */
package com.ixbevex.coreui.model.glide

import android.net.Uri
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class CloudinaryModelLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>
) : BaseGlideUrlLoader<GlideUrl>(concreteLoader) {
    companion object {
        private const val ANCHOR_SEGMENT = "upload"
        private const val CLOUDINARY_HOST = "res.cloudinary.com"
        private const val LIMIT_SIZE_MODE = "c_limit"
        private const val FILL_SIZE_MODE = "c_fill"
        private const val QUALITY_MODE_SEGMENT = "q_auto:low"
        private const val WEBP_EXTENSION = ".webp"
        private const val RESIZE_MODE_KEY = "CloudinaryResizeMode"

        /**
         * Matches a literal ".jpg" or ".png" extension only at the end of the file name.
         */
        private val REPLACED_EXTENSIONS_REGEX = "\\.(jpg|png)$".toRegex()
        /**
         * A memory-only option defaulting to FIT, so a request that never sets it still resolves
         * to FIT rather than null.
         */
        private val RESIZE_MODE_OPTION: Option<ResizeMode> = Option.memory(
            RESIZE_MODE_KEY,
            ResizeMode.FIT
        )

        private fun buildResizeModeSegment(width: Int, height: Int, resizeMode: String): String {
            // For width 200, height 100 and c_limit this yields "w_200,h_100,c_limit", which is
            // added as a single path segment.
            return "w_$width,h_$height,$resizeMode"
        }

        fun RequestBuilder<*>.setFitResizeMode(): RequestBuilder<*> {
            return this.apply {
                // Mutates the builder's own options in place; apply returns the same builder for
                // chaining.
                options.set(RESIZE_MODE_OPTION, ResizeMode.FIT)
            }
        }

        fun RequestBuilder<*>.setFillResizeMode(): RequestBuilder<*> {
            return this.apply {
                options.set(RESIZE_MODE_OPTION, ResizeMode.FILL)
            }
        }
    }

    private enum class ResizeMode {
        FIT, FILL
    }

    override fun getUrl(model: GlideUrl?, width: Int, height: Int, options: Options?): String {
        val uri: Uri = Uri.parse(model?.toStringUrl())
        val anchorSegmentIndex: Int = uri.pathSegments.indexOfFirst { it == ANCHOR_SEGMENT }

        val isCloudinaryUrl = (uri.host == CLOUDINARY_HOST)
        val hasValidAnchorSegment = (anchorSegmentIndex != -1)
        // Glide may pass zero or negative sizes when no target size is known; those URLs are not
        // transformed.
        val hasSize = (width > 0 && height > 0)

        if (isCloudinaryUrl && hasValidAnchorSegment && hasSize) {
            return buildCloudinaryUrl(anchorSegmentIndex, uri, width, height, options)
        }

        return uri.toString()
    }

    private fun buildCloudinaryUrl(
        anchorSegmentIndex: Int,
        uri: Uri,
        width: Int,
        height: Int,
        options: Options?
    ): String {
        val modifiedPathSegments = uri.pathSegments.toMutableList()
        // Null only when options itself is null; otherwise the option default applies.
        val resizeMode: ResizeMode? = options?.get(RESIZE_MODE_OPTION)

        val sizeMode = when (resizeMode) {
            ResizeMode.FILL -> FILL_SIZE_MODE
            ResizeMode.FIT, null -> LIMIT_SIZE_MODE
        }

        val resizeModeSegment = buildResizeModeSegment(width, height, sizeMode)
        // The size segment goes right after "upload" and the quality segment after it. Example:
        // /acct/image/upload/v1/photo.jpg at 200x100 FIT becomes
        // /acct/image/upload/w_200,h_100,c_limit/q_auto:low/v1/photo.webp.
        modifiedPathSegments.add(anchorSegmentIndex + 1, resizeModeSegment)
        modifiedPathSegments.add(anchorSegmentIndex + 2, QUALITY_MODE_SEGMENT)

        val fileNameIndex = modifiedPathSegments.lastIndex
        val fileNameWithExtension = modifiedPathSegments.removeAt(fileNameIndex)
        // Only lowercase .jpg or .png at the very end are replaced; "photo.jpeg" or "photo.PNG"
        // keep their names.
        val webpFileName = fileNameWithExtension.replace(REPLACED_EXTENSIONS_REGEX, WEBP_EXTENSION)
        modifiedPathSegments.add(webpFileName)

        // The path is cleared and rebuilt from the segment list, while the scheme, host, query and
        // fragment are kept from the original Uri.
        val modifiedUrlBuilder = uri.buildUpon().path("")
        modifiedPathSegments.forEach { segment ->
            modifiedUrlBuilder.appendEncodedPath(segment)
        }

        return modifiedUrlBuilder.build().toString()
    }

    /**
     * Accepting every GlideUrl is intended, because getUrl passes non-Cloudinary URLs through
     * unchanged.
     */
    override fun handles(model: GlideUrl): Boolean {
        return true
    }
}
