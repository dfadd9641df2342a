/*
 * Converts between Map<String, List<String>> and the QueryMap protobuf, keeping each key's list
 * inside a QueryValues message; the Any? overrides cast their argument and delegate to the typed
 * overloads.
 */
package datastore.map

import app.banner.QueryMap
import app.banner.QueryValues
import store.CartProtoConverter

class MapProtoConverter : CartProtoConverter {

    /**
     * A non-Map argument makes the cast throw ClassCastException, while the list element types go
     * unchecked.
     */
    override fun toProto(o: Any?): QueryMap {
        return toProto(o as Map<String, List<String>>)
    }

    override fun toMap(o: Any?): Map<String, List<String>> {
        return toMap(o as QueryMap)
    }

    fun toMap(value: QueryMap): Map<String, List<String>> {
        // LinkedHashMap keeps the proto map's iteration order in the result.
        val map = LinkedHashMap<String, List<String>>()
        value.queryMapMap.forEach {
            map.put(it.key, it.value.valuesList)
        }
        return map
    }

    fun toProto(value: Map<String, List<String>>): QueryMap {
        val queryMapBuilder = QueryMap.newBuilder()
        value.forEach {
            queryMapBuilder.putQueryMap(it.key, QueryValues.newBuilder()
                .addAllValues(it.value)
                .build())
        }
        return queryMapBuilder
            .build()
    }
}
