/*
 * Converts the legacy JSON user profile into the storage proto in two steps, which the migration
 * class calls in order. parseUserProfile first reads the JSON into a PreferencesUserProfile.
 * toStorageEntity then turns that into a StorageUserProfile, wrapping gender in an
 * OptionalStorageGender that holds either a value or the null marker.
 */
@file:JvmName("UserProfileMigrationFromSharedPreferencesToV1Kt")

package com.ixbevex.corestorageimpl.model.userprofile.migration

import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.utils.extensions.getBooleanNullable
import com.ixbevex.coreentity.utils.extensions.getStringNullable
import com.ixbevex.corestorageimpl.StorageUserProfileOuterClass
import com.ixbevex.corestorageimpl.utils.setValue
import com.google.protobuf.NullValue
import org.json.JSONException
import org.json.JSONObject

internal const val PREFERENCES_KEY = "user_profile"
internal const val PREFERENCES_NAME = "settings.pref"

@Throws(JSONException::class)
internal fun parseUserProfile(profileString: String): PreferencesUserProfile {
    // JSONObject throws JSONException on malformed text, and getString throws it when a key is
    // missing, so id, appLanguage, creationDate and email are required.
    val jsonObject = JSONObject(profileString)
    // Matching is exact and case-sensitive: "Male" gives MALE and "Female" gives FEMALE, while
    // anything else, e.g. "male", gives null.
    val gender =
        when (jsonObject.getStringNullable("gender")) {
            "Male" -> Gender.MALE
            "Female" -> Gender.FEMALE
            else -> null
        }
    return PreferencesUserProfile(
        id = jsonObject.getString("id"),
        appLanguage = jsonObject.getString("appLanguage"),
        avatar = jsonObject.getStringNullable("avatar"),
        creationDate = jsonObject.getString("creationDate"),
        email = jsonObject.getString("email"),
        isEmailVerified = jsonObject.getBooleanNullable("emailVerified"),
        firstName = jsonObject.getStringNullable("firstName"),
        lastName = jsonObject.getStringNullable("lastName"),
        phoneNumber = jsonObject.getStringNullable("phoneNumber"),
        gender = gender,
    )
}

internal fun PreferencesUserProfile.toStorageEntity(): StorageUserProfileOuterClass.StorageUserProfile =
    StorageUserProfileOuterClass.StorageUserProfile
        .newBuilder()
        .apply {
            // Required fields are assigned directly; gender is always set, either as a value or as
            // the null marker.
            this.id = this@toStorageEntity.id
            this.appLanguage = this@toStorageEntity.appLanguage
            this.creationDate = this@toStorageEntity.creationDate
            this.email = this@toStorageEntity.email
            this.gender = this@toStorageEntity.gender.toStorageEntity()

            // Optional fields go through setValue with the matching builder setter rather than
            // being assigned.
            setValue(this@toStorageEntity.avatar, ::setAvatar)
            setValue(this@toStorageEntity.isEmailVerified, ::setIsEmailVerified)
            setValue(this@toStorageEntity.firstName, ::setFirstName)
            setValue(this@toStorageEntity.lastName, ::setLastName)
            setValue(this@toStorageEntity.phoneNumber, ::setPhoneNumber)
        }.build()

private fun Gender?.toStorageEntity(): StorageUserProfileOuterClass.OptionalStorageGender =
    StorageUserProfileOuterClass.OptionalStorageGender
        .newBuilder()
        .apply {
            // Inside apply, plain this is the builder, so the labelled this is needed to reach the
            // Gender? receiver.
            if (this@toStorageEntity != null) {
                this.data = this@toStorageEntity.toStorageGender()
            } else {
                this.setNull(NullValue.NULL_VALUE)
            }
        }.build()

/**
 * The when expression must cover every Gender constant, so adding a constant breaks compilation
 * until it is mapped here.
 */
private fun Gender.toStorageGender(): StorageUserProfileOuterClass.StorageGender =
    when (this) {
        Gender.MALE -> StorageUserProfileOuterClass.StorageGender.MALE
        Gender.FEMALE -> StorageUserProfileOuterClass.StorageGender.FEMALE
    }
