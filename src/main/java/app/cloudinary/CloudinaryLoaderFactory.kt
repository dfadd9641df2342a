package app.cloudinary

import java.io.InputStream
import kt.h_2
import kt.n_2
import kt.o_2
import kt.r_2
import kt.y_2

class CloudinaryLoaderFactory : o_2<h_2, InputStream> {
    /**
     * Wraps the Cloudinary loader around the loader the registry already holds for the same model
     * and stream types.
     */
    override fun d(multiFactory: r_2): n_2<h_2, InputStream> =
        y_2(CloudinaryModelLoader(multiFactory.d(h_2::class.java, InputStream::class.java)))

    override fun teardown() = Unit
}
