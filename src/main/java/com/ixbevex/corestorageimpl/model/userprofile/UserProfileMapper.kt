/*
 * Converts between the app's Optional<UserProfile> and the protobuf OptionalStorageUserProfile,
 * whose oneof holds either profile data or a null marker for absence. The public overrides handle
 * only that outer wrapper and delegate to private overloads for the profile itself. Those
 * overloads in turn pass gender through its own nullable wrapper and then a plain enum mapping.
 * Each nullable profile field is guarded by a presence check on read, so an unset field comes back
 * as null instead of a protobuf default.
 */
package com.ixbevex.corestorageimpl.model.userprofile

import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.corestorageimpl.StorageUserProfileOuterClass.OptionalStorageGender
import com.ixbevex.corestorageimpl.StorageUserProfileOuterClass.OptionalStorageUserProfile
import com.ixbevex.corestorageimpl.StorageUserProfileOuterClass.StorageGender
import com.ixbevex.corestorageimpl.StorageUserProfileOuterClass.StorageUserProfile
import com.ixbevex.corestorageimpl.base.StorageMapper
import com.ixbevex.corestorageimpl.utils.setValue
import com.google.protobuf.NullValue
import java.util.Optional
import javax.inject.Inject

class UserProfileMapper @Inject constructor() : StorageMapper<OptionalStorageUserProfile, Optional<UserProfile>> {

    override fun toAppEntity(value: OptionalStorageUserProfile): Optional<UserProfile> {
        // Only the DATA case yields a profile; both the null marker and an unset oneof, as in an
        // empty parsed message, become Optional.empty.
        return if (value.valueCase == OptionalStorageUserProfile.ValueCase.DATA) {
            val storage = value.data
            Optional.of(toAppEntity(storage))
        } else {
            Optional.empty()
        }
    }

    override fun toStorageEntity(value: Optional<UserProfile>): OptionalStorageUserProfile {
        val builder = OptionalStorageUserProfile.newBuilder()
        return if (value.isPresent) {
            val userProfile = value.get()
            builder.setData(toStorageEntity(userProfile))
        } else {
            // Absence is written as an explicit null marker, matching the serializer's default
            // value, so an empty store and a cleared profile look the same.
            builder.setNull(NullValue.NULL_VALUE)
        }.build()
    }

    private fun toAppEntity(storageProfile: StorageUserProfile): UserProfile {
        val appLanguage = storageProfile.appLanguage
        // The has-check is needed because reading an unset message field in protobuf returns its
        // default instance, whose value would be an empty string or false rather than null.
        val avatar = if (storageProfile.hasAvatar()) {
            storageProfile.avatar.value
        } else {
            null
        }
        // creationDate, email, id and appLanguage are read without a presence check, so a missing
        // one comes back as the protobuf default rather than null.
        val creationDate = storageProfile.creationDate
        val email = storageProfile.email
        val emailVerified = if (storageProfile.hasIsEmailVerified()) {
            storageProfile.isEmailVerified.value
        } else {
            null
        }
        val firstName = if (storageProfile.hasFirstName()) {
            storageProfile.firstName.value
        } else {
            null
        }
        val gender = toAppEntity(storageProfile.gender)
        val id = storageProfile.id
        val lastName = if (storageProfile.hasLastName()) {
            storageProfile.lastName.value
        } else {
            null
        }
        val phoneNumber = if (storageProfile.hasPhoneNumber()) {
            storageProfile.phoneNumber.value
        } else {
            null
        }
        return UserProfile(
            appLanguage = appLanguage,
            avatar = avatar,
            creationDate = creationDate,
            email = email,
            emailVerified = emailVerified,
            firstName = firstName,
            gender = gender,
            id = id,
            lastName = lastName,
            phoneNumber = phoneNumber
        )
    }

    /**
     * Gender is null when the wrapper holds the null marker or nothing at all, which mirrors how
     * toStorageEntity writes a null gender.
     */
    private fun toAppEntity(optionalGender: OptionalStorageGender) = if (optionalGender.hasData()) {
        optionalGender.data?.let { toGender(it) }
    } else {
        null
    }

    private fun toGender(storageGender: StorageGender) = when (storageGender) {
        StorageGender.FEMALE -> Gender.FEMALE
        StorageGender.MALE -> Gender.MALE
        // UNRECOGNIZED appears when the stored enum number is unknown to this build. The resulting
        // IllegalStateException makes the whole profile read fail rather than just dropping the
        // gender.
        StorageGender.UNRECOGNIZED -> error("Unknown enum value.")
    }

    private fun toStorageEntity(userProfile: UserProfile): StorageUserProfile {
        val builder = StorageUserProfile
            .newBuilder()
            .setAppLanguage(userProfile.appLanguage)
            .setId(userProfile.id)
            .setCreationDate(userProfile.creationDate)
            .setEmail(userProfile.email)
            .setGender(toStorageEntity(userProfile.gender))
        // Optional fields are only written when present
        builder.setValue(userProfile.avatar, builder::setAvatar)
        builder.setValue(userProfile.emailVerified, builder::setIsEmailVerified)
        builder.setValue(userProfile.firstName, builder::setFirstName)
        builder.setValue(userProfile.lastName, builder::setLastName)
        builder.setValue(userProfile.phoneNumber, builder::setPhoneNumber)
        return builder.build()
    }

    /**
     * A null gender is stored as the null marker, so hasData is false on read and the round trip
     * gives null again.
     */
    private fun toStorageEntity(gender: Gender?): OptionalStorageGender {
        val builder = OptionalStorageGender
            .newBuilder()
        return (
            if (gender != null) {
                builder.setData(toStorageGender(gender))
            } else {
                builder.setNull(NullValue.NULL_VALUE)
            }
            ).build()
    }

    /**
     * Both gender when-expressions are exhaustive without an else branch, so adding a constant to
     * either enum stops compilation until it is mapped here.
     */
    private fun toStorageGender(gender: Gender) = when (gender) {
        Gender.FEMALE -> StorageGender.FEMALE
        Gender.MALE -> StorageGender.MALE
    }
}
