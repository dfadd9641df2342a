/*
 * Converts an operation area from its JSON form into a TorsaRel and from a TorsaRel into its
 * protobuf form. parseArea reads the object and hands each boundary string to parsePolygons, which
 * splits it into polygons through parsePolygon. toProtoArea builds the message and maps points and
 * polygons with toProtoPoint and toProtoPolygons. Missing required keys, bad numbers and unknown
 * languages throw from parsing to the caller.
 */
package app.config2

import app.banner.DataPayload
import app.banner.FilterList
import app.banner.FilterRule
import app.banner.ProtoLanguage
import app.banner.SarMode
import com.ixbevex.toyou.android.utils.ifNotNull
import org.json.JSONArray
import org.json.JSONObject
import com.ixbevex.coreentity.entity.locale.Boundaries

internal fun parseArea(json: String): TorsaRel {
    val obj = JSONObject(json)

    val centerPoint = obj.getJSONObject("centerPoint")
    // The boundaries object is optional, and a missing one leaves the area's boundaries null. The
    // center point is required and throws when absent.
    val boundaries = obj.optJSONObject("boundaries")

    // The id is read from the "name" key and the name from "title". The language is uppercased
    // before valueOf, so "ar" gives AR and an unknown value throws.
    return TorsaRel(
        id = obj.getString("name"),
        name = obj.getString("title"),
        timeZone = obj.getString("timeZone"),
        lang = Language.valueOf(obj.getString("lang").uppercase()),
        boundaries = boundaries?.let {
            // The included and excluded values are each parsed as a JSON array of polygon strings.
            Boundaries(
                included = parsePolygons(it.getString("included")),
                excluded = parsePolygons(it.getString("excluded"))
            )
        },
        center = GeoPoint(
            lat = centerPoint.getDouble("lat"),
            lon = centerPoint.getDouble("lon")
        )
    )
}

// Points are space separated "lon,lat" pairs; incomplete pairs are skipped
private fun parsePolygon(json: String): List<GeoPoint> {
    // Splitting on single spaces turns doubled spaces into empty tokens, and these fall into the
    // null branch below.
    return json.split(" ").map {
        val parts = it.split(",")

        when {
            // The first field is the longitude and the second is the latitude, so "46.7,24.6"
            // gives lat 24.6 and lon 46.7. Extra fields are ignored, and a non-numeric field
            // throws.
            parts.size >= 2 -> GeoPoint(
                parts[1].toDouble(),
                parts[0].toDouble()
            )
            else -> null
        }
    }.filterNotNull()
}

private fun parsePolygons(json: String): List<List<GeoPoint>> {
    val polygons = mutableListOf<List<GeoPoint>>()
    val array = JSONArray(json)

    // Each array element becomes one polygon in array order, and an empty array gives an empty
    // list.
    for (i in 0 until array.length()) {
        val elem = array.getString(i)

        polygons.add(parsePolygon(elem))
    }

    return polygons
}

internal fun toProtoArea(area: TorsaRel): DataPayload {
    return buildProtoArea(area)
}

private fun buildProtoArea(area: TorsaRel): DataPayload {
    // The currency is always SAR, and any language other than AR is written as EN.
    return DataPayload
        .newBuilder()
        .setId2(area.id)
        .setName2(area.name)
        .setTimeZone(area.timeZone)
        .setCurrency(SarMode.SAR)
        .setLang(if (area.lang == Language.AR) ProtoLanguage.AR else ProtoLanguage.EN)
        .apply {
            val boundaries = area
                .boundaries
                ?.let { boundaries ->
                    val excluded = toProtoPolygons(boundaries.excluded)
                    val included = toProtoPolygons(boundaries.included)

                    return@let FilterList.newBuilder()
                        .addAllExcluded(excluded)
                        .addAllIncluded(included)
                        .build()
                }

            // The boundaries field is set only when the area has boundaries; otherwise it stays
            // unset.
            ifNotNull(boundaries) {
                setBoundaries(it)
            }
        }
        .setCenter(toProtoPoint(area.center))
        .build()
}

private fun toProtoPoint(point: GeoPoint): app.banner.GeoPoint {
    return app.banner.GeoPoint
        .newBuilder()
        .setLat(point.lat)
        .setLon(point.lon)
        .build()
}

/**
 * Each polygon becomes one FilterRule whose locations keep the points in their original order.
 */
private fun toProtoPolygons(polygons: List<List<GeoPoint>>): List<FilterRule> {
    return polygons.map { it.map(::toProtoPoint) }
        .map { points ->
            FilterRule
                .newBuilder()
                .addAllLocations(points)
                .build()
        }
}
