/*
 * Pairs a contact with an optional row state, where a null state means a plain row.
 */
package com.ixbevex.contactlist

import com.ixbevex.coreentity.entity.contact.Contact

data class ContactItem(val contact: Contact, val state: State?) {

    /**
     * Compares by contact id only and ignores state.
     */
    fun isSame(contact: ContactItem): Boolean {
        return this.contact.id == contact.contact.id
    }

    sealed class State {
        object Invite : State()
        data class Selector(val isSelected: Boolean) : State()
    }
}
