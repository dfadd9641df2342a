package app.conversation.injection

import android.content.ContentResolver
import answer.MessageContentMapper
import com.squareup.moshi.Moshi

class LocalDataSourceFactory {
    /**
     * Each call builds a new mapper from the given resolver and Moshi instance.
     */
    fun createDataSource(contentResolver: ContentResolver, moshi: Moshi): MessageContentMapper {
        return MessageContentMapper(contentResolver, moshi)
    }
}
