/*
 * Persists the chat SDK session state (last user id, session token and last event token) in the
 * private SharedPreferences file chat-sdk-session. Each getter returns null when its key is
 * absent. Each setter writes asynchronously with apply, and setting null removes the key.
 */
package com.ixbevex.chat.model.data.autosave

import android.content.Context
import android.content.SharedPreferences

import chatsdk.gateway.SessionStore

class ChatSessionStore(
	context: Context
): SessionStore {

	private val KEY_USER: String = "userId"
	private val KEY_TOKEN: String = "sessionToken"
	private val KEY_EVENT: String = "event"

	val chatSessionSharedPreferences: SharedPreferences

	init {
		chatSessionSharedPreferences = context.getSharedPreferences("chat-sdk-session", Context.MODE_PRIVATE)
	}

	override var lastLoggedUserId: String?
		get() {
			return chatSessionSharedPreferences.getString(KEY_USER, null)
		}
		set(value) {
			chatSessionSharedPreferences.edit().putString(KEY_USER, value).apply()
		}

	override var lastLoggedSessionToken: String?
		get() {
			return chatSessionSharedPreferences.getString(KEY_TOKEN, null)
		}
		set(value) {
			chatSessionSharedPreferences.edit().putString(KEY_TOKEN, value).apply()
		}

	override var lastReceivedEventToken: String?
		get() {
			return chatSessionSharedPreferences.getString(KEY_EVENT, null)
		}
		set(value) {
			chatSessionSharedPreferences.edit().putString(KEY_EVENT, value).apply()
		}

	override fun clear() {
		// Runs the SessionStore default clear before wiping every key in this preferences file.
		super.clear()
		chatSessionSharedPreferences.edit().clear().apply()
	}

}
