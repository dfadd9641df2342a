/*
 * SQLDelight-based entry point for the disk cache. The companion builds a CacheDb from a SqlDriver
 * and the Conversation and Message column adapters, and it exposes the schema. Each getter returns
 * one query group, and every group is also a Transacter.
 */
package chatsdk.gateway.cache.disk

import chatsdk.gateway.cache.disk.chatsdk.newInstance
import chatsdk.gateway.cache.disk.chatsdk.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface CacheDb: Transacter {
  fun getCacheVersionQueries(): CacheVersionQueries

  fun getConversationQueries(): ConversationQueries

  fun getCounterQueries(): CounterQueries

  fun getMemberQueries(): MemberQueries

  fun getMessageQueries(): MessageQueries

  fun getUserQueries(): UserQueries

  companion object {
    /**
     * The schema is looked up again through the schema extension on CacheDb::class each time this
     * property is read.
     */
    val schema: SqlDriver.Schema
      get() = CacheDb::class.schema

    /**
     * Conversation.Adapter supplies the ConversationType column mapping, and both adapters must be
     * passed together with the driver.
     */
    operator fun invoke(
      driver: SqlDriver,
      ConversationAdapter: Conversation.Adapter,
      MessageAdapter: Message.Adapter
    ): CacheDb = CacheDb::class.newInstance(driver, ConversationAdapter, MessageAdapter)
  }
}
