/*
 * Converts a user profile between a JSON string and the Info protobuf. Parsing reads required and
 * optional keys into UserProfileData. Building the proto sets every required field, writes gender
 * as either a value or an explicit null, and leaves unset any optional field that has no value.
 */
package app.context3

import app.banner.Gender
import app.banner.Info
import app.banner.Sex
import app.datastore.mapper.ifBoolPresent
import app.datastore.mapper.toStringValue
import app.user.UserGender
import com.zentero.mobile.connect.utils.JsonUtils
import com.google.protobuf.NullValue
import org.json.JSONObject

fun String.parseProfile(): UserProfileData = parseJson()

fun UserProfileData.toProto(): Info = buildProto(this)

private fun String.parseJson(): UserProfileData {
    val json = JSONObject(this)
    // Only the exact strings "Male" and "Female" map to a gender. A missing key, a different case
    // or any other text gives null.
    val gender = when (JsonUtils.optString(json, "gender")) {
        "Male" -> UserGender.MALE
        "Female" -> UserGender.FEMALE
        else -> null
    }
    // getString throws JSONException when id, appLanguage, creationDate or email is missing, so
    // those keys are required.
    return UserProfileData(
        id = json.getString("id"),
        appLanguage = json.getString("appLanguage"),
        avatar = JsonUtils.optString(json, "avatar"),
        creationDate = json.getString("creationDate"),
        email = json.getString("email"),
        emailVerified = JsonUtils.optBoolean(json, "emailVerified"),
        firstName = JsonUtils.optString(json, "firstName"),
        gender = gender,
        lastName = JsonUtils.optString(json, "lastName"),
        phoneNumber = JsonUtils.optString(json, "phoneNumber")
    )
}

private fun UserGender.toProtoGender(): Gender = when (this) {
    UserGender.MALE -> Gender.MALE
    UserGender.FEMALE -> Gender.FEMALE
}

/**
 * A null gender is stored as an explicit NULL_VALUE rather than being left unset.
 */
private fun UserGender?.toGenderValue(): Sex {
    return with(Sex.newBuilder()) {
        (if (this@toGenderValue != null) setGender(this@toGenderValue.toProtoGender()) else setNull(
            NullValue.NULL_VALUE
        )).build()
    }
}

private fun buildProto(profile: UserProfileData): Info = Info.newBuilder().apply {
    setId(profile.id)
    setAppLanguage(profile.appLanguage)
    setCreationDate(profile.creationDate)
    setEmail(profile.email)
    setGender(profile.gender.toGenderValue())
    // Optional fields are only set when non-null, so absent values stay unset in the proto.
    profile.avatar?.toStringValue()?.let { setAvatar(it) }
    ifBoolPresent(profile.emailVerified) { setIsEmailVerified(it) }
    profile.firstName?.toStringValue()?.let { setFirstName(it) }
    profile.lastName?.toStringValue()?.let { setLastName(it) }
    profile.phoneNumber?.toStringValue()?.let { setPhoneNumber(it) }
}.build()
