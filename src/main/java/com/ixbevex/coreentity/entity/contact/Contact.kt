/*
 * Holds a contact's id, name, optional avatar and its linked users.
 */
package com.ixbevex.coreentity.entity.contact

import android.net.Uri

data class Contact(
    val id: String,
    val name: String,
    val avatarUri: Uri?,
    val users: List<ContactUser>
)
