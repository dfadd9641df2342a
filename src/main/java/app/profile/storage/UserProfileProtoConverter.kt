package app.profile.storage

import app.banner.Gender as ProtoGender
import app.banner.Info
import app.banner.Result2
import app.banner.Sex
import app.datastore.ProtoConverter
import app.datastore.mapper.ifBoolPresent
import app.datastore.mapper.toStringValue
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import com.google.protobuf.NullValue
import java.util.Optional

class UserProfileProtoConverter: ProtoConverter {
    // An unset gender wrapper maps to null
    private fun toGender(sex: Sex): Gender? {
        // The presence check is needed because the gender getter returns a default rather than
        // null when unset.
        return if (sex.hasGender()) sex.gender?.let { mapGender(it) } else null
    }

    /**
     * Plain fields are copied as they are; each wrapped field becomes null when unset, so an Info
     * without a first name yields firstName = null.
     */
    private fun toUserProfile(info: Info): UserProfile {
        return UserProfile(
            id = info.id,
            appLanguage = info.appLanguage,
            avatar = if (info.hasAvatar()) info.avatar.value else null,
            creationDate = info.creationDate,
            email = info.email,
            emailVerified = if (info.hasIsEmailVerified()) info.isEmailVerified.value else null,
            firstName = if (info.hasFirstName()) info.firstName.value else null,
            gender = toGender(info.gender),
            lastName = if (info.hasLastName()) info.lastName.value else null,
            phoneNumber = if (info.hasPhoneNumber()) info.phoneNumber.value else null
        )
    }

    private fun mapGender(gender: ProtoGender): Gender {
        return when (gender) {
            ProtoGender.MALE -> Gender.MALE
            ProtoGender.FEMALE -> Gender.FEMALE
            // An enum number this code does not know makes the whole read throw instead of
            // dropping the gender.
            ProtoGender.UNRECOGNIZED -> throw IllegalStateException("Unknown enum value.")
        }
    }

    // A null gender is stored as an explicit null value
    private fun toSex(gender: Gender?): Sex {
        val builder = Sex.newBuilder()
        return (if (gender != null) builder.setGender(toProtoGender(gender)) else builder.setNull(NullValue.NULL_VALUE))
            .build()
    }

    private fun toInfoProto(userProfile: UserProfile): Info {
        val proto = Info
            .newBuilder()
            .setId(userProfile.id)
            .setAppLanguage(userProfile.appLanguage)
            .setCreationDate(userProfile.creationDate)
            .setEmail(userProfile.email)
            .setGender(toSex(userProfile.gender))

        // Nullable fields are set only when present, so they stay unset and the has checks in
        // toUserProfile give null back on read.
        userProfile.avatar?.let { proto.setAvatar(it.toStringValue()) }
        proto.ifBoolPresent(userProfile.emailVerified, proto::setIsEmailVerified)
        userProfile.firstName?.let { proto.setFirstName(it.toStringValue()) }
        userProfile.lastName?.let { proto.setLastName(it.toStringValue()) }
        userProfile.phoneNumber?.let { proto.setPhoneNumber(it.toStringValue()) }

        return proto.build()
    }

    private fun toProtoGender(gender: Gender): ProtoGender {
        return when (gender) {
            Gender.MALE -> ProtoGender.MALE
            Gender.FEMALE -> ProtoGender.FEMALE
        }
    }

    fun fromProto(value: Result2): Optional<UserProfile> {
        // Only the DATA case yields a profile; the null case, such as the serializer's default,
        // and an unset result both give empty.
        return if (value.resultCase == Result2.ResultCase.DATA) {
            Optional.of(toUserProfile(value.data))
        } else {
            Optional.empty()
        }
    }

    fun toProtoWrapper(value: Optional<UserProfile>): Result2 {
        val result = Result2.newBuilder()

        if (value.isPresent){
            val userProfile = value.get()
            result.setData(toInfoProto(userProfile))
        } else {
            result.setNull(NullValue.NULL_VALUE)
        }
        return result.build()
    }

    override fun toProto(domainEntity: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        return toProtoWrapper(domainEntity as Optional<UserProfile>)
    }

    override fun toDomain(protoEntity: Any?): Any {
        return fromProto(protoEntity as Result2)
    }
}
