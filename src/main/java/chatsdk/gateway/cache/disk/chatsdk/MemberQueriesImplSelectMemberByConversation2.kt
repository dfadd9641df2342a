/*
 * Maps five column values to a SelectMemberByConversation, passing each through unchanged in
 * declared order; as a stateless object, one shared instance can be reused.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.gateway.cache.disk.SelectMemberByConversation

internal object MemberQueriesImplSelectMemberByConversation2 : Function5<String, String, String?, Long, Boolean, SelectMemberByConversation> {
  override fun invoke(
    id: String,
    name: String,
    alias: String?,
    lastReadPosition: Long,
    isActive: Boolean,
  ): SelectMemberByConversation = SelectMemberByConversation(
    id,
    name,
    alias,
    lastReadPosition,
    isActive
  )
}
