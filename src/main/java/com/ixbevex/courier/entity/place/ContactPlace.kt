/*
 * A serializable contact used as a place, with an id, a name and an optional avatar.
 */
package com.ixbevex.courier.entity.place

import android.net.Uri
import java.io.Serializable

data class ContactPlace(val id: String, val name: String, val avatarUri: Uri?) : Serializable
