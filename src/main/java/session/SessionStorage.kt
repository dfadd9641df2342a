/*
 * Persists the chat session's user id, session token and event as strings in a private
 * SharedPreferences file. Each setter writes a single key with apply(). The value can be read back
 * at once, while the write to disk finishes in the background. Getters return null when a key was
 * never set.
 */
package session

import android.content.Context
import android.content.SharedPreferences
import chatsdk.gateway.SessionStore

internal class SessionStorage(context: Context) : SessionStore {
  private val userIdKey = "userId"
  private val sessionTokenKey = "sessionToken"
  private val eventKey = "event"
  private val preferences: SharedPreferences =
      context.getSharedPreferences("chat-sdk-session", Context.MODE_PRIVATE)

  override fun setEvent(event: String?) {
    // Passing null to putString removes the key, so a later getEvent returns null.
    preferences.edit().putString(eventKey, event).apply()
  }

  override fun getEvent(): String? {
    return preferences.getString(eventKey, null)
  }

  override fun setUserId(userId: String?) {
    preferences.edit().putString(userIdKey, userId).apply()
  }

  override fun clear() {
    // The interface's own clear runs first, and then every key in this preferences file is
    // removed.
    super.clear()
    preferences.edit().clear().apply()
  }

  override fun getUserId(): String? {
    return preferences.getString(userIdKey, null)
  }

  override fun setSessionToken(sessionToken: String?) {
    preferences.edit().putString(sessionTokenKey, sessionToken).apply()
  }

  override fun getSessionToken(): String? {
    return preferences.getString(sessionTokenKey, null)
  }
}
