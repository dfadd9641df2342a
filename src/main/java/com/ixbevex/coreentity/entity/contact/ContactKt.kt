/*
 * Finds which contact in a list owns a given user id.
 */
@file:JvmName("ContactKt")

package com.ixbevex.coreentity.entity.contact

fun List<Contact>.findByUserId(userId: String): Contact? {
  for (contact in this) {
    for (user in contact.users) {
      if (user.id == userId) {
        // Returns on the first match, so the earlier contact wins when several share the id; null
        // when none match.
        return contact
      }
    }
  }

  return null
}
