/*
 * Reads the stored profile wrapper from a stream; the default value is the wrapper's null case,
 * which the converter turns into an empty profile.
 */
package app.profile.storage

import app.banner.Result2
import app.datastore.DataStoreSerializer
import com.google.protobuf.NullValue
import java.io.InputStream

class UserProfileDataStoreSerializer: DataStoreSerializer<Result2> {
    override val defaultValue: Result2 = Result2
        .newBuilder()
        .setNull(NullValue.NULL_VALUE)
        .build()

    override fun parse(input: InputStream): Result2 {
        return Result2.parseFrom(input)
    }
}
