/*
 * Parses a QueryMap from an input stream and supplies a QueryMap with no entries as its
 * defaultValue.
 */
package datastore.map

import app.banner.QueryMap
import store.DataStoreSerializer
import java.io.InputStream

class ProtoSerializer : DataStoreSerializer<QueryMap> {
    override val defaultValue: QueryMap = QueryMap.newBuilder()
            .putAllQueryMap(
                emptyMap()
            )
            .build()

    override fun parseFrom(input: InputStream): QueryMap {
        return QueryMap.parseFrom(input)
    }
}
