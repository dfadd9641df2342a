package app.conversation.injection

import android.content.ContentResolver
import answer.MessageContentMapper
import JA.r_2

class LocalDataSourceFactory {
    /**
     * Each call builds a new mapper from the given resolver and r_2 instance.
     */
    fun createDataSource(contentResolver: ContentResolver, moshi: r_2): MessageContentMapper {
        return MessageContentMapper(contentResolver, moshi)
    }
}
