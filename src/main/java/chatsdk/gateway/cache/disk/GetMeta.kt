/*
 * Result row of getMeta, carrying only the nullable cache version.
 */
package chatsdk.gateway.cache.disk

data class GetMeta(
    val version: Long?
) {
  override fun toString(): String = """
  |GetMeta [
  |  version: $version
  |]
  """.trimMargin()
}
