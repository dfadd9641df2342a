/*
 * Wraps a Contact so the contact delegate can recognize its rows by class.
 */
package com.ixbevex.chatshare.ui.sharedialog.adapter.delegate

import com.ixbevex.coreentity.entity.contact.Contact

data class ShareContactItem(
    val contact: Contact
)
