/*
 * Address kinds; names must match the stored JSON type strings exactly.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress.migration

internal enum class PreferencesType { HOME, WORK, OTHER }
