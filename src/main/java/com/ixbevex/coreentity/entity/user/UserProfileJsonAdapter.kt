/*
 * Converts UserProfile to and from a JSON object key by key, following the class's nullability.
 * fromJson maps each key to a slot by its index in options, lets a later duplicate overwrite an
 * earlier one, and skips unknown keys. After the closing brace it throws for any of the four
 * required strings still unset. toJson writes all ten keys in a fixed order using four delegate
 * adapters, which moshi resolves once when this adapter is built.
 */
package com.ixbevex.coreentity.entity.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
	"RedundantNullableReturnType",
	"UNCHECKED_CAST",
)
public class UserProfileJsonAdapter(
	moshi: Moshi
) : JsonAdapter<UserProfile>() {
	public override fun toString(): String = run {
		// 33 matches the output length: 20 for the prefix, plus 2 for the parentheses, plus 11 for
		// UserProfile.
		val result = StringBuilder(33)
		result.append("GeneratedJsonAdapter")
		result.append('(')
		result.append("""UserProfile""")
		result.append(')')
		result.toString()
	}

	/**
	 * Indexes 0 to 9 in this list are the when branches below, so adding or reordering a key means
	 * changing both.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "appLanguage", "avatar",
			"creationDate", "email", "emailVerified", "firstName", "gender", "lastName",
			"phoneNumber")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
			emptySet(), "id")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter<String?>(String::class.java, emptySet(), """avatar""")

	/**
	 * javaObjectType requests the boxed Boolean type, so a JSON null can come back as null.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), """emailVerified""")

	/**
	 * Gender values are decoded by whatever adapter moshi holds for Gender.
	 */
	private val genderAdapter: JsonAdapter<Gender?> =
			moshi.adapter<Gender?>(Gender::class.java, emptySet(), """gender""")

	public override fun fromJson(reader: JsonReader): UserProfile? = run {
		reader.beginObject()
		var id: String? = null
		var appLanguage: String? = null
		var avatar: String? = null
		var creationDate: String? = null
		var email: String? = null
		var emailVerified: Boolean? = null
		var firstName: String? = null
		var gender: Gender? = null
		var lastName: String? = null
		var phoneNumber: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// The four required strings share stringAdapter, and each rejects an explicit null
				// at once with an error naming its key.
				0 -> id = stringAdapter.fromJson(reader) 
						?: throw Util.unexpectedNull("id", "id", reader)
				1 -> appLanguage = stringAdapter.fromJson(reader) 
						?: throw Util.unexpectedNull("appLanguage", "appLanguage", reader)
				2 -> avatar = nullableStringAdapter.fromJson(reader)
				3 -> creationDate = stringAdapter.fromJson(reader) 
						?: throw Util.unexpectedNull("creationDate", "creationDate", reader)
				4 -> email = stringAdapter.fromJson(reader) 
						?: throw Util.unexpectedNull("email", "email", reader)
				5 -> emailVerified = booleanAdapter.fromJson(reader)
				6 -> firstName = nullableStringAdapter.fromJson(reader)
				7 -> gender = genderAdapter.fromJson(reader)
				8 -> lastName = nullableStringAdapter.fromJson(reader)
				9 -> phoneNumber = nullableStringAdapter.fromJson(reader)
				-1 ->  {
					// Unknown name, skip it.
					reader.skipName()
					// This branch discards the value without storing it. Nothing follows the when,
					// so the loop simply reads the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The required checks run in declaration order, so when several are absent only the first
		// is reported; a body missing everything fails on id. Example: a body with id, email and
		// creationDate but no appLanguage throws missingProperty for appLanguage, and nullable
		// fields absent from the JSON stay null.
		return UserProfile(id = id 
				?: throw Util.missingProperty("id", "id", reader),appLanguage = appLanguage 
				?: throw Util.missingProperty("appLanguage", "appLanguage", reader),avatar =
				avatar,creationDate = creationDate 
				?: throw Util.missingProperty("creationDate", "creationDate",
				reader),email = email 
				?: throw Util.missingProperty("email", "email", reader),emailVerified =
				emailVerified,firstName = firstName,gender = gender,lastName = lastName,phoneNumber =
				phoneNumber)
	}

	public override fun toJson(writer: JsonWriter, value_: UserProfile?): Unit = run {
		if (value_ == null) {
			// Refuses a null profile; callers that need to write null must wrap the adapter with
			// nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("appLanguage")
		stringAdapter.toJson(writer, value_.appLanguage)
		writer.name("avatar")
		nullableStringAdapter.toJson(writer, value_.avatar)
		writer.name("creationDate")
		stringAdapter.toJson(writer, value_.creationDate)
		writer.name("email")
		stringAdapter.toJson(writer, value_.email)
		writer.name("emailVerified")
		// Null optional fields are passed on as null, and the writer's serializeNulls setting
		// decides whether their keys remain in the output.
		booleanAdapter.toJson(writer, value_.emailVerified)
		writer.name("firstName")
		nullableStringAdapter.toJson(writer, value_.firstName)
		writer.name("gender")
		genderAdapter.toJson(writer, value_.gender)
		writer.name("lastName")
		nullableStringAdapter.toJson(writer, value_.lastName)
		writer.name("phoneNumber")
		nullableStringAdapter.toJson(writer, value_.phoneNumber)
		writer.endObject()
	}
}
