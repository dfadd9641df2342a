/*
 * Holds the text of one section header in the contact list.
 */
package com.ixbevex.contactlist

data class ContactHeaderItem(val header: String)
