package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.gateway.cache.disk.CacheDb
import chatsdk.gateway.cache.disk.CacheVersionQueries
import chatsdk.gateway.cache.disk.Conversation
import chatsdk.gateway.cache.disk.Counter
import chatsdk.gateway.cache.disk.CounterQueries
import chatsdk.gateway.cache.disk.GetMeta
import chatsdk.gateway.cache.disk.Member
import chatsdk.gateway.cache.disk.MemberQueries
import chatsdk.gateway.cache.disk.Message
import chatsdk.gateway.cache.disk.SelectMemberByConversation
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlin.reflect.KClass

internal val KClass<CacheDb>.schema: SqlDriver.Schema
  get() = CacheDbImpl.Schema

internal fun KClass<CacheDb>.newInstance(
  driver: SqlDriver,
  ConversationAdapter: Conversation.Adapter,
  MessageAdapter: Message.Adapter
): CacheDb = CacheDbImpl(driver, ConversationAdapter, MessageAdapter)

internal class CacheDbImpl(
  driver: SqlDriver,
  internal val conversationAdapter: Conversation.Adapter,
  internal val messageAdapter: Message.Adapter
) : TransacterImpl(driver), CacheDb {
  internal val cacheVersionQueries: CacheVersionQueriesImpl = CacheVersionQueriesImpl(this, driver)

  internal val conversationQueries: ConversationQueriesImpl = ConversationQueriesImpl(this, driver)

  internal val counterQueries: CounterQueriesImpl = CounterQueriesImpl(this, driver)

  internal val memberQueries: MemberQueriesImpl = MemberQueriesImpl(this, driver)

  internal val messageQueries: MessageQueriesImpl = MessageQueriesImpl(this, driver)

  internal val userQueries: UserQueriesImpl = UserQueriesImpl(this, driver)

  override fun getCacheVersionQueries(): CacheVersionQueries = cacheVersionQueries

  override fun getConversationQueries(): ConversationQueriesImpl = conversationQueries

  override fun getCounterQueries(): CounterQueries = counterQueries

  override fun getMemberQueries(): MemberQueries = memberQueries

  override fun getMessageQueries(): MessageQueriesImpl = messageQueries

  override fun getUserQueries(): UserQueriesImpl = userQueries

  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver) {
      driver.execute(null, """
          |CREATE TABLE Conversation (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  header INTEGER NOT NULL DEFAULT 0,
          |  type TEXT,
          |  title TEXT,
          |  created INTEGER,
          |  updated INTEGER,
          |  meta BLOB
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE User (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  avatarUrl TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE Member (
          |  conversationId TEXT NOT NULL REFERENCES Conversation(id) ON DELETE CASCADE,
          |  userId TEXT NOT NULL REFERENCES User(id),
          |  lastReadPosition INTEGER NOT NULL,
          |  isActive INTEGER NOT NULL DEFAULT 1,
          |  PRIMARY KEY (conversationId, userId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE Message (
          |  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |  randomId TEXT UNIQUE,
          |  serverId INTEGER,
          |  conversationId TEXT NOT NULL,
          |  authorId TEXT NOT NULL,
          |  position INTEGER NOT NULL,
          |  status TEXT NOT NULL,
          |  created INTEGER NOT NULL,
          |  updated INTEGER NOT NULL,
          |  cacheVersion INTEGER NOT NULL,
          |  hasPreviousNeighbour INTEGER NOT NULL DEFAULT 0,
          |  payload BLOB,
          |  pushData BLOB
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE Counter (
          |  conversationId TEXT NOT NULL PRIMARY KEY REFERENCES Conversation(id) ON DELETE CASCADE,
          |  unreadCount INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE CacheMetaInformation (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  version INTEGER
          |)
          """.trimMargin(), 0)
      driver.execute(null, "CREATE INDEX message_conversation_position ON Message(conversationId, position)", 0)
      driver.execute(null, "INSERT INTO CacheMetaInformation(id, version) VALUES (1, 0)", 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
    }
  }
}

internal class CacheVersionQueriesImpl(
  private val database: CacheDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CacheVersionQueries {
  internal val getMeta: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> getMeta(mapper: (version: Long?) -> T): Query<T> = Query(-1_180_462_521,
      getMeta, driver, "CacheVersion.sq", "getMeta", """
  |SELECT version
  |FROM CacheMetaInformation
  |WHERE id = 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  override fun getMeta(): Query<GetMeta> = getMeta { version ->
    GetMeta(
      version
    )
  }

  override fun updateMeta(version: Long?) {
    driver.execute(1_514_290_877, """
    |UPDATE CacheMetaInformation
    |SET version = ?
    |WHERE id = 1
    """.trimMargin(), 1) {
      bindLong(1, version)
    }
    notifyQueries(1_514_290_877, {database.cacheVersionQueries.getMeta})
  }
}

internal class CounterQueriesImpl(
  private val database: CacheDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CounterQueries {
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val select: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> selectAll(mapper: (conversationId: String, unreadCount: Long) -> T):
      Query<T> = Query(-1_447_404_190, selectAll, driver, "Counter.sq", "selectAll", """
  |SELECT *
  |FROM Counter
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!
    )
  }

  override fun selectAll(): Query<Counter> = selectAll { conversationId, unreadCount ->
    Counter(
      conversationId,
      unreadCount
    )
  }

  override fun <T : Any> select(conversationId: String, mapper: (conversationId: String,
      unreadCount: Long) -> T): Query<T> = SelectQuery(conversationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!
    )
  }

  override fun select(conversationId: String): Query<Counter> = select(conversationId) {
      conversationId_, unreadCount ->
    Counter(
      conversationId_,
      unreadCount
    )
  }

  override fun insert(conversationId: String, unreadCount: Long) {
    driver.execute(-1_202_826_264, """
    |INSERT OR REPLACE INTO Counter(conversationId, unreadCount)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindLong(2, unreadCount)
    }
    notifyQueries(-1_202_826_264, {database.counterQueries.selectAll +
        database.counterQueries.select})
  }

  override fun update(unreadCount: Long, conversationId: String) {
    driver.execute(1_036_717_448, """
    |UPDATE Counter
    |SET unreadCount = ?
    |WHERE conversationId = ?
    """.trimMargin(), 2) {
      bindLong(1, unreadCount)
      bindString(2, conversationId)
    }
    notifyQueries(1_036_717_448, {database.counterQueries.selectAll +
        database.counterQueries.select})
  }

  override fun delete(conversationId: String) {
    driver.execute(-1_319_543_062, """
    |DELETE FROM Counter
    |WHERE conversationId = ?
    """.trimMargin(), 1) {
      bindString(1, conversationId)
    }
    notifyQueries(-1_319_543_062, {database.counterQueries.selectAll +
        database.counterQueries.select})
  }

  override fun clear() {
    driver.execute(-1_771_064_231, """DELETE FROM Counter""", 0)
    notifyQueries(-1_771_064_231, {database.counterQueries.selectAll +
        database.counterQueries.select})
  }

  private inner class SelectQuery<out T : Any>(
    val conversationId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1_646_213_318, """
    |SELECT *
    |FROM Counter
    |WHERE conversationId = ?
    """.trimMargin(), 1) {
      bindString(1, conversationId)
    }

    override fun toString(): String = "Counter.sq:select"
  }
}

internal class MemberQueriesImpl(
  private val database: CacheDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MemberQueries {
  internal val selectMemberByConversation: MutableList<Query<*>> = copyOnWriteList()

  internal val select: MutableList<Query<*>> = copyOnWriteList()

  internal val selectLastReadPosition: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> selectMemberByConversation(conversationId: String, mapper: (
    id: String,
    name: String,
    avatarUrl: String?,
    lastReadPosition: Long,
    isActive: Boolean
  ) -> T): Query<T> = SelectMemberByConversationQuery(conversationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L
    )
  }

  override fun selectMemberByConversation(conversationId: String):
      Query<SelectMemberByConversation> = selectMemberByConversation(conversationId,
      MemberQueriesImplSelectMemberByConversation2::invoke)

  override fun <T : Any> select(
    conversationId: String,
    userId: String,
    mapper: (conversationId: String, userId: String, lastReadPosition: Long, isActive: Boolean) -> T
  ): Query<T> = SelectQuery(conversationId, userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L
    )
  }

  override fun select(conversationId: String, userId: String): Query<Member> =
      select(conversationId, userId) { conversationId_, userId_, lastReadPosition, isActive ->
    Member(
      conversationId_,
      userId_,
      lastReadPosition,
      isActive
    )
  }

  override fun selectLastReadPosition(conversationId: String, userId: String): Query<Long> =
      SelectLastReadPositionQuery(conversationId, userId) { cursor ->
    cursor.getLong(0)!!
  }

  override fun insert(
    conversationId: String,
    userId: String,
    lastReadPosition: Long,
    isActive: Boolean
  ) {
    driver.execute(-1_911_315_930, """
    |INSERT INTO Member(conversationId, userId, lastReadPosition, isActive)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(1, conversationId)
      bindString(2, userId)
      bindLong(3, lastReadPosition)
      bindLong(4, if (isActive) 1L else 0L)
    }
    notifyQueries(-1_911_315_930, {database.memberQueries.selectMemberByConversation +
        database.memberQueries.select + database.memberQueries.selectLastReadPosition})
  }

  override fun update(
    lastReadPosition: Long,
    isActive: Boolean,
    conversationId: String,
    userId: String
  ) {
    driver.execute(1_460_201_510, """
    |UPDATE Member
    |SET lastReadPosition = ?, isActive = ?
    |WHERE conversationId = ? AND userId = ?
    """.trimMargin(), 4, MemberQueriesImplUpdate1(lastReadPosition, isActive, conversationId,
        userId))
    notifyQueries(1_460_201_510, {database.memberQueries.selectMemberByConversation +
        database.memberQueries.select + database.memberQueries.selectLastReadPosition})
  }

  override fun updateLastReadPosition(
    lastReadPosition: Long,
    conversationId: String,
    userId: String
  ) {
    driver.execute(-317_049_812, """
    |UPDATE Member
    |SET lastReadPosition = ?
    |WHERE conversationId = ? AND userId = ?
    """.trimMargin(), 3) {
      bindLong(1, lastReadPosition)
      bindString(2, conversationId)
      bindString(3, userId)
    }
    notifyQueries(-317_049_812, {database.memberQueries.selectMemberByConversation +
        database.memberQueries.select + database.memberQueries.selectLastReadPosition})
  }

  override fun delete(conversationId: String, userId: String) {
    driver.execute(-1_128_307_492, """
    |DELETE FROM Member
    |WHERE conversationId = ? AND userId = ?
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindString(2, userId)
    }
    notifyQueries(-1_128_307_492, {database.memberQueries.selectMemberByConversation +
        database.memberQueries.select + database.memberQueries.selectLastReadPosition})
  }

  override fun clear() {
    driver.execute(1_023_880_955, """DELETE FROM Member""", 0)
    notifyQueries(1_023_880_955, {database.memberQueries.selectMemberByConversation +
        database.memberQueries.select + database.memberQueries.selectLastReadPosition})
  }

  private inner class SelectMemberByConversationQuery<out T : Any>(
    val conversationId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectMemberByConversation, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-2_077_218_112, """
    |SELECT u.id, u.name, u.avatarUrl, m.lastReadPosition, m.isActive
    |FROM Member m
    |JOIN User u ON u.id = m.userId
    |WHERE m.conversationId = ?
    """.trimMargin(), 1) {
      bindString(1, conversationId)
    }

    override fun toString(): String = "Member.sq:selectMemberByConversation"
  }

  private inner class SelectQuery<out T : Any>(
    val conversationId: String,
    val userId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1_363_498_571, """
    |SELECT *
    |FROM Member
    |WHERE conversationId = ? AND userId = ?
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindString(2, userId)
    }

    override fun toString(): String = "Member.sq:select"
  }

  private inner class SelectLastReadPositionQuery<out T : Any>(
    val conversationId: String,
    val userId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectLastReadPosition, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1_790_421_766, """
    |SELECT lastReadPosition
    |FROM Member
    |WHERE conversationId = ? AND userId = ?
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindString(2, userId)
    }

    override fun toString(): String = "Member.sq:selectLastReadPosition"
  }
}
