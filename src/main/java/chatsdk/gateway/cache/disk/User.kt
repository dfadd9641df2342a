package chatsdk.gateway.cache.disk

/**
 * A row of the User table; members point at it by userId.
 */
data class User(
  val id: String,
  val name: String,
  val avatarUrl: String?
) {
  override fun toString(): String = """
  |User [
  |  id: $id
  |  name: $name
  |  avatarUrl: $avatarUrl
  |]
  """.trimMargin()
}
