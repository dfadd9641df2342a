package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.squareup.moshi.JsonDataException
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in tokens as the backend sends them: expiry in seconds, the route claim inside the JWT. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthTokensAdapterTest {

    private val adapter = AuthTokensAdapter()
    private val payload = Base64.getEncoder().encodeToString("""{"sub":"7","route":"riyadh-2"}""".toByteArray())
    private val token = "Bearer head.$payload.sig"
    private val json = """{"authToken":"$token","refreshToken":"r1","authExpirationDate":1700000000,"refreshExpirationDate":1800000000}"""

    @Test
    fun readsMillisecondsAndTheRouteAndWritesSecondsBack() {
        val tokens = adapter.fromJson("""{"new":{"x":1},${json.drop(1)}""")

        assertEquals(AuthTokens(token, "r1", "riyadh-2", 1_700_000_000_000, 1_800_000_000_000), tokens)
        assertEquals(json, adapter.toJson(tokens))
    }

    @Test
    fun aUrlSafePayloadGivesItsRoute() {
        val urlSafe = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"sub":"7","name":"هدى","route":"riyadh-2"}""".toByteArray())

        assertEquals("riyadh-2", adapter.fromJson(json.replace(payload, urlSafe))!!.route)
    }

    @Test
    fun aTokenWithoutPayloadHasNoRoute() {
        val tokens = adapter.fromJson(json.replace(token, "opaque"))

        assertNull(tokens!!.route)
    }

    @Test
    fun missingFieldsFail() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson(json.replace("\"refreshToken\"", "\"other\"")) }
        assertThrows(JsonDataException::class.java) { adapter.fromJson(json.replace("\"authExpirationDate\"", "\"other\"")) }
    }
}
