/*
 * Converts Android Uri values to and from JSON strings, writing null for a null Uri. Reading needs
 * a string token, and Uri.parse accepts any text without validating it.
 */
package app.payment.json

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class UriAdapter : JsonAdapter<Uri?>() {

    override fun fromJson(reader: JsonReader): Uri? {
        return Uri.parse(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, uri: Uri?) {
        writer.value(uri?.toString())
    }

}
