/*
 * Reads and writes the stored cache version. getMeta returns the nullable version either through a
 * mapper or as GetMeta rows.
 */
package chatsdk.gateway.cache.disk

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CacheVersionQueries : Transacter {
  fun <T : Any> getMeta(mapper: (version: Long?) -> T): Query<T>

  fun getMeta(): Query<GetMeta>

  fun updateMeta(version: Long?)
}
