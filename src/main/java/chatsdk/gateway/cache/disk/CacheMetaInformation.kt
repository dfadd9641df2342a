/*
 * Row holding an id and a nullable cache version number.
 */
package chatsdk.gateway.cache.disk

data class CacheMetaInformation(
    val id: Long,
    val version: Long?
) {
  override fun toString(): String = """
  |CacheMetaInformation [
  |  id: $id
  |  version: $version
  |]
  """.trimMargin()
}
