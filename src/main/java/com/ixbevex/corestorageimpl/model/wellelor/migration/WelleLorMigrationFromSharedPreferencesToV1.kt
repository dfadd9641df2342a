/*
 * Migrates a JSON-encoded WelleLor from a SharedPreferences file into the protobuf
 * OptionalStorageWelleLor store by delegating DataMigration to SharedPreferencesMigration with a
 * custom migrate lambda. The lambda reads one string key, parses it into Preferences* models with
 * org.json, and converts those models to Storage* protobuf messages through the toStorageEntity
 * extensions. A parse failure is reported to the crash tracker. After such a failure the lambda
 * writes the null variant instead of failing the migration.
 */
package com.ixbevex.corestorageimpl.model.wellelor.migration

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration

import com.ixbevex.corestorageimpl.StorageLanguageOuterClass.StorageLanguage
import com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.StorageBoundaries
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.StorageCurrency
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.StorageLocationList
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.StorageWelleLor
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.ixbevex.corestorageimpl.utils.setValue
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.google.protobuf.NullValue

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

class WelleLorMigrationFromSharedPreferencesToV1 @Inject constructor(
    context: Context,
    crashTracker: CrashTracker
) : DataMigration<StorageWelleLorOuterClass.OptionalStorageWelleLor> by
    SharedPreferencesMigration<StorageWelleLorOuterClass.OptionalStorageWelleLor>(
        context = context,
        sharedPreferencesName = PREFERENCES_NAME,
        keysToMigrate = setOf(PREFERENCES_KEY),
        migrate = { sharedPreferencesView, storeOptionalWelleLor ->
            val userWelleLor = sharedPreferencesView
                .getString(PREFERENCES_KEY)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // Any exception from parsing is caught here, such as a missing required field,
                    // a non-numeric coordinate or an unknown language.
                    try {
                        parseWelleLorFromSharedPreferences(welleLorString = it)
                    } catch (e: Exception) {
                        crashTracker.recordException(
                            MigrationException(
                                message = "Migration operation area error",
                                cause = e
                            )
                        )
                        null
                    }
                }

            with(StorageWelleLorOuterClass.OptionalStorageWelleLor.newBuilder()) {
                // userWelleLor is null for a missing key, an empty string or a failed parse; all
                // three cases produce the NULL_VALUE variant of the oneof.
                if (userWelleLor != null) {
                    setData(userWelleLor.toStorageEntity())
                } else {
                    setNull(NullValue.NULL_VALUE)
                }
            }.build()
        }
    )

private const val PREFERENCES_NAME = "settings.pref"

private const val PREFERENCES_KEY = "current_location_area"

/**
 * The JSON "name" becomes the id and "title" becomes the name. The language is uppercased before
 * enum lookup, so "ar" gives AR and an unknown code throws. "centerPoint" is required, while a
 * missing "boundaries" object yields null boundaries.
 */
private fun parseWelleLorFromSharedPreferences(welleLorString: String): PreferencesWelleLor {
    val welleLorObj = JSONObject(welleLorString)

    val centerPoint = welleLorObj.getJSONObject("centerPoint")
    val boundaries = welleLorObj.optJSONObject("boundaries")

    return PreferencesWelleLor(
        id = welleLorObj.getString("name"),
        name = welleLorObj.getString("title"),
        timeZone = welleLorObj.getString("timeZone"),
        lang = PreferencesLanguage.valueOf(welleLorObj.getString("lang").uppercase()),
        boundaries = boundaries?.run {
            // "included" and "excluded" hold JSON arrays encoded as strings, so they are read with
            // getString and parsed again.
            PreferencesBoundaries(
                included = readPolygonArray(arrayData = getString("included")),
                excluded = readPolygonArray(arrayData = getString("excluded")),
            )
        },
        center = PreferencesLocation(
            lat = centerPoint.getDouble("lat"),
            lon = centerPoint.getDouble("lon"),
        )
    )
}

/**
 * Each array element is itself a string describing one polygon, and polygon order is kept.
 */
private fun readPolygonArray(arrayData: String): List<List<PreferencesLocation>> {
    return with(JSONArray(arrayData)) {
        buildList {
            for (i in 0 until length()) {
                add(readPolygon(polygonString = getString(i)))
            }
        }
    }
}

// Points are space separated "lon,lat" pairs; malformed points are skipped.
private fun readPolygon(polygonString: String): List<PreferencesLocation> {
    return polygonString
        .split(" ")
        .map {
            val locationData = it.split(",")
            // The first part is the longitude and the second is the latitude, so "46.7,24.6" gives
            // lat 24.6 and lon 46.7. Parts beyond two are ignored. A non-numeric part throws
            // NumberFormatException, which reaches the catch in the migrate lambda.
            if (locationData.size >= 2) PreferencesLocation(
                lat = locationData[1].toDouble(),
                lon = locationData[0].toDouble(),
            ) else null
        }
        .filterNotNull()
}

/**
 * The currency is always SAR, whatever was stored. Any language other than AR maps to EN.
 */
private fun PreferencesWelleLor.toStorageEntity(): StorageWelleLor {
    return StorageWelleLor.newBuilder()
        .setId(id)
        .setName(name)
        .setTimeZone(timeZone)
        .setCurrency(StorageCurrency.SAR)
        .setLang(
            if (lang == PreferencesLanguage.AR) StorageLanguage.AR else StorageLanguage.EN
        )
        .apply {
            setValue(this@toStorageEntity.boundaries?.toStorageEntity()) { setBoundaries(it) }
            // The center is required in the parsed model, so it is always set, unlike the optional
            // boundaries.
            setCenter(this@toStorageEntity.center.toStorageEntity())
        }
        .build()
}

private fun PreferencesBoundaries.toStorageEntity(): StorageBoundaries {
    return StorageBoundaries.newBuilder()
        .addAllIncluded(included.toStorageEntity())
        .addAllExcluded(excluded.toStorageEntity())
        .build()
}

/**
 * Each polygon becomes one StorageLocationList in the same order, so included and excluded polygon
 * lists keep their positions.
 */
private fun List<List<PreferencesLocation>>.toStorageEntity(): List<StorageLocationList> {
    return map { polygon ->
        StorageLocationList.newBuilder()
            .addAllLocations(
                polygon.map { it.toStorageEntity() }
            )
            .build()
    }
}

private fun PreferencesLocation.toStorageEntity(): StorageLocation {
    return StorageLocation.newBuilder()
        .setLat(lat)
        .setLon(lon)
        .build()
}
