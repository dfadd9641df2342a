/*
 * Carries one user profile parsed from the shared-preferences JSON on its way to the storage
 * proto; nullable fields may be absent.
 */
package com.ixbevex.corestorageimpl.model.userprofile.migration

import com.ixbevex.coreentity.entity.user.Gender

internal class PreferencesUserProfile(
    val id: String,
    val appLanguage: String,
    val avatar: String?,
    val creationDate: String,
    val email: String,
    val isEmailVerified: Boolean?,
    val firstName: String?,
    val gender: Gender?,
    val lastName: String?,
    val phoneNumber: String?,
)
