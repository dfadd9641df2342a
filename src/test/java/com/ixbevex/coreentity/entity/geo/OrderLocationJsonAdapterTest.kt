package com.ixbevex.coreentity.entity.geo

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** An order's route point through the app's generated Moshi adapter, which Moshi finds by name. */
class OrderLocationJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(OrderLocation::class.java)

    @Test
    fun readsAndWritesLngAndSkipsUnknownNames() {
        val location = adapter.fromJson("""{"lat":24.71,"extra":{"a":[1]},"lng":46.67}""")

        assertEquals(OrderLocation(24.71, 46.67), location)
        assertEquals("""{"lat":24.71,"lng":46.67}""", adapter.toJson(location))
    }

    @Test
    fun missingOrNullCoordinatesFail() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"lat":24.71,"lon":46.67}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"lat":null,"lng":46.67}""") }
    }
}
