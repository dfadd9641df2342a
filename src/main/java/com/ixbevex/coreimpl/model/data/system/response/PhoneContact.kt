/*
 * Holds one phone contact: its id, display name, phone numbers and an optional avatar.
 */
package com.ixbevex.coreimpl.model.data.system.response

import android.net.Uri

data class PhoneContact(val id: String,
                        val name: String,
                        val phoneNumbers: List<String>,
                        val avatarUri: Uri?)
