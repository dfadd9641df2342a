/*
 * Each contact's section header is the uppercased first non-whitespace character of its name, or
 * empty when the name is blank.
 */
package com.ixbevex.contactlist.entity

import com.ixbevex.coreentity.entity.contact.Contact

val Contact.header: String get() = name.trimStart().firstOrNull()?.uppercaseChar()?.toString().orEmpty()
